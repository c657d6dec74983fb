package api;

import charity.CharityItem;
import charity.DonateResult;
import charity.SocialProject;
import charityrequests.DonateRequest;
import kotlin.coroutines.Continuation;
import mc.a_2;
import mc.f_2;
import mc.o_2;
import mc.s_2;
import mc.t_2;
import api.response.ApiResult;
import api.response.PagedResult;

import retrofit2.Response;

/**
 * Charity projects: single lookup, filtered list and donation.
 */
public interface CharityApi {

    @f_2("/api/mobile/v2/charity/{charity_id}/")
    Object getCharity(@s_2("charity_id") int charityId, Continuation<? super Response<ApiResult<SocialProject>>> cont);

    /**
     * status__in is a single string, so a caller must combine several statuses into it.
     */
    @f_2("/api/mobile/v2/charity/")
    Object getCharities(@t_2("status__in") String statusIn, @t_2("city") Integer cityId,
                        @t_2("page") Integer page, @t_2("page_size") Integer pageSize,
                        Continuation<? super Response<ApiResult<PagedResult<CharityItem>>>> cont);

    /**
     * The charity id goes in the path, and the donation details go in DonateRequest.
     */
    @o_2("/api/mobile/v2/charity/{charity_id}/donate/")
    Object donateToCharity(@s_2("charity_id") int charityId, @a_2 DonateRequest dto,
                           Continuation<? super Response<ApiResult<DonateResult>>> cont);
}
