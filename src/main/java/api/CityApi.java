package api;

import city.City;
import kotlin.coroutines.Continuation;
import mc.f_2;
import mc.k_2;
import mc.t_2;
import api.response.ApiResult;
import api.response.PagedResult;

import retrofit2.Response;

/**
 * City list; a null page or page size leaves that query parameter out.
 */
public interface CityApi {

    /**
     * Carries the "Unauthorized: permit" marker, so the list can load before sign-in.
     */
    @f_2("/api/mobile/v2/business/city/")
    @k_2("Unauthorized: permit")
    Object getCities(@t_2("page") Integer page, @t_2("page_size") Integer pageSize,
                     Continuation<? super Response<ApiResult<PagedResult<City>>>> cont);
}
