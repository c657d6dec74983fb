package api;

import kotlin.coroutines.Continuation;
import mc.f_2;
import mc.o_2;
import mc.s_2;
import mc.t_2;
import app.promotion.Article;
import news.Promotion;
import api.response.ApiResult;
import api.response.PagedResult;
import views.BalanceChangeResponse;

import retrofit2.Response;

/**
 * News articles, news lists filtered by city or shop, and view recording.
 */
public interface NewsApi {

    @f_2("/api/mobile/v2/news/{article_id}/")
    Object getArticle(@s_2("article_id") int articleId, Continuation<? super Response<ApiResult<Article>>> cont);

    @f_2("/api/mobile/v2/news/")
    Object getNews(@t_2("city") Integer cityId, @t_2("shop") Integer shopId,
                   @t_2("page") Integer page, @t_2("page_size") Integer pageSize,
                   Continuation<? super Response<ApiResult<PagedResult<Promotion>>>> cont);

    /**
     * Recording a view returns a BalanceChangeResponse, so a view can change the balance.
     */
    @o_2("/api/mobile/v2/news/{item_id}/view/")
    Object recordNewsView(@s_2("item_id") int newsId, Continuation<? super Response<ApiResult<BalanceChangeResponse>>> cont);
}
