/*
 * Declares Retrofit suspend endpoints for store chains, shops, happy hours and reward rules.
 * Because it extends CityApi, a ShopApi instance also provides getCities. Single objects and lists
 * usually come wrapped in ApiResult, but happy hours and both reward lists decode straight into
 * PagedResult.
 */
package api;

import chain.StoreChain;
import chain.StoreChainItem;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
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

public interface ShopApi extends CityApi {

    @GET("/api/mobile/v2/store-chain/{chain_id}/")
    Object getChain(@Path("chain_id") int chainId, Continuation<? super Response<ApiResult<StoreChain>>> cont);

    @GET("/api/mobile/v2/shop/{shop_id}/happy-hours/")
    Object getHappyHours(@Path("shop_id") int shopId,
                         Continuation<? super Response<PagedResult<HappyHour>>> cont);

    /**
     * city and shop_city are separate filters, and shop_is_pending with shop_order_by apply to the
     * shops nested in each chain; any null argument is left out.
     */
    @GET("/api/mobile/v2/store-chain/")
    Object getChains(@Query("city") Integer cityId, @Query("shop_city") Integer shopCityId,
                     @Query("shop_is_pending") Boolean shopIsPending, @Query("order_by") String orderBy,
                     @Query("shop_order_by") String shopOrderBy, @Query("page") Integer page,
                     @Query("page_size") Integer pageSize,
                     Continuation<? super Response<ApiResult<PagedResult<StoreChainItem<ShopItem>>>>> cont);

    /**
     * pos goes out as the Geo-Position header, not as a query value; Retrofit skips a header whose
     * value is null.
     */
    @GET("/api/mobile/v2/shop/")
    Object getShops(@Query("city") Integer cityId, @Query("shop_chain") Integer chainId,
                    @Query("is_pending") Boolean isPending, @Query("page") Integer page,
                    @Query("page_size") Integer pageSize, @Query("order_by") String orderBy,
                    @Query("query") String query, @Header("Geo-Position") String pos,
                    Continuation<? super Response<ApiResult<PagedResult<ShopItemWrapper<ShopDto>>>>> cont);

    /**
     * Receipt and regular rewards are two separate endpoints, and each returns a bare PagedResult.
     */
    @GET("/api/mobile/v2/shop/{shop_id}/reward-receipt/")
    Object getRewardReceipt(@Path("shop_id") int shopId, Continuation<? super Response<PagedResult<ReceiptReward>>> cont);

    @GET("/api/mobile/v2/shop/{shop_id}/reward-regular/")
    Object getRewardRegular(@Path("shop_id") int shopId, Continuation<? super Response<PagedResult<DeliveryPriceInfo>>> cont);

    @GET("/api/mobile/v2/shop/{shop_id}/")
    Object getShop(@Path("shop_id") int shopId, Continuation<? super Response<ApiResult<Shop>>> cont);
}
