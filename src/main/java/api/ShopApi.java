package api;

import chain.StoreChain;
import chain.StoreChainItem;
import kotlin.coroutines.Continuation;
import mc.f_2;
import mc.i_2;
import mc.s_2;
import mc.t_2;
import api.response.ApiResult;
import api.response.PagedResult;
import shop.DeliveryPriceInfo;
import shop.HappyHour;
import shop.ReceiptReward;
import shop.Shop;
import shop.ShopItem;
import shop.ShopItemWrapper;
import shopdata.ShopDto;

import retrofit2.Response;

/**
 * Shop and store-chain endpoints; it also inherits getCities from CityApi.
 */
public interface ShopApi extends CityApi {

    /**
     * A single chain comes wrapped in ApiResult.
     */
    @f_2("/api/mobile/v2/store-chain/{chain_id}/")
    Object getChain(@s_2("chain_id") int chainId, Continuation<? super Response<ApiResult<StoreChain>>> cont);

    /**
     * Happy hours come back as a bare PagedResult, without an ApiResult wrapper.
     */
    @f_2("/api/mobile/v2/shop/{shop_id}/happy-hours/")
    Object getHappyHours(@s_2("shop_id") int shopId,
                         Continuation<? super Response<PagedResult<HappyHour>>> cont);

    /**
     * city filters chains, while shop_city and shop_order_by filter and sort the shops inside each
     * chain.
     */
    @f_2("/api/mobile/v2/store-chain/")
    Object getChains(@t_2("city") Integer cityId, @t_2("shop_city") Integer shopCityId,
                     @t_2("shop_is_pending") Boolean shopIsPending, @t_2("order_by") String orderBy,
                     @t_2("shop_order_by") String shopOrderBy, @t_2("page") Integer page,
                     @t_2("page_size") Integer pageSize,
                     Continuation<? super Response<ApiResult<PagedResult<StoreChainItem<ShopItem>>>>> cont);

    /**
     * The position is sent in the Geo-Position header, not in the query string.
     */
    @f_2("/api/mobile/v2/shop/")
    Object getShops(@t_2("city") Integer cityId, @t_2("shop_chain") Integer chainId,
                    @t_2("is_pending") Boolean isPending, @t_2("page") Integer page,
                    @t_2("page_size") Integer pageSize, @t_2("order_by") String orderBy,
                    @t_2("query") String query, @i_2("Geo-Position") String pos,
                    Continuation<? super Response<ApiResult<PagedResult<ShopItemWrapper<ShopDto>>>>> cont);

    /**
     * The reward-receipt and reward-regular calls return bare paged lists of different item types.
     */
    @f_2("/api/mobile/v2/shop/{shop_id}/reward-receipt/")
    Object getRewardReceipt(@s_2("shop_id") int shopId, Continuation<? super Response<PagedResult<ReceiptReward>>> cont);

    @f_2("/api/mobile/v2/shop/{shop_id}/reward-regular/")
    Object getRewardRegular(@s_2("shop_id") int shopId, Continuation<? super Response<PagedResult<DeliveryPriceInfo>>> cont);

    @f_2("/api/mobile/v2/shop/{shop_id}/")
    Object getShop(@s_2("shop_id") int shopId, Continuation<? super Response<ApiResult<Shop>>> cont);
}
