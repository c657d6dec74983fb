/*
 * Declares the Retrofit suspend endpoints that fetch a news article, list news filtered by city or
 * shop, and record that a news item was viewed.
 */
package api;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import app.promotion.Article;
import app.promotion.Promotion;
import api.response.ApiResult;
import api.response.PagedResult;
import views.BalanceChangeResponse;

import retrofit2.Response;

public interface NewsApi {

    @GET("/api/mobile/v2/news/{article_id}/")
    Object getArticle(@Path("article_id") int articleId, Continuation<? super Response<ApiResult<Article>>> cont);

    /**
     * Either filter can be null, and Retrofit then leaves it out of the query.
     */
    @GET("/api/mobile/v2/news/")
    Object getNews(@Query("city") Integer cityId, @Query("shop") Integer shopId,
                   @Query("page") Integer page, @Query("page_size") Integer pageSize,
                   Continuation<? super Response<ApiResult<PagedResult<Promotion>>>> cont);

    /**
     * Recording a view returns a BalanceChangeResponse, so a view can carry a balance change back
     * to the caller.
     */
    @POST("/api/mobile/v2/news/{item_id}/view/")
    Object recordNewsView(@Path("item_id") int newsId, Continuation<? super Response<ApiResult<BalanceChangeResponse>>> cont);
}
