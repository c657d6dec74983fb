package api;

import business.info.BusinessInfoResponse;
import consumer.ConsumerReferralsResponse;
import consumer.InviteResponse;
import kotlin.coroutines.Continuation;
import mc.a_2;
import mc.f_2;
import mc.k_2;
import mc.n;
import mc.o_2;
import mc.t_2;
import app.profile.ProfileResponse;
import app.profile.QrCodeResponse;
import profile.request.ProfileRequest;
import rank.RankResponse;
import referralrequests.ReferLeadRequest;
import api.response.ApiResult;
import api.response.PagedResult;
import api.response.ResultList;

import retrofit2.Response;

/**
 * Consumer profile, referral, ranking and group endpoints.
 */
public interface ConsumerApi {

    @f_2("/api/mobile/v2/consumer/referral/")
    Object getReferrals(@t_2("page") Integer page, @t_2("page_size") Integer pageSize,
                        Continuation<? super Response<ApiResult<PagedResult<ConsumerReferralsResponse>>>> cont);

    /**
     * Business info is marked "Unauthorized: permit", unlike the other calls in this interface.
     */
    @f_2("/api/mobile/v2/business/info/")
    @k_2("Unauthorized: permit")
    Object getBusinessInfo(Continuation<? super Response<ApiResult<BusinessInfoResponse>>> cont);

    @f_2("/api/mobile/v2/consumer/profile/")
    Object getProfile(Continuation<? super Response<ApiResult<ProfileResponse>>> cont);

    @f_2("/api/mobile/v2/consumer/qr-code/")
    Object getQrCode(Continuation<? super Response<ApiResult<QrCodeResponse>>> cont);

    @n("/api/mobile/v2/consumer/profile/")
    Object updateProfile(@a_2 ProfileRequest request, Continuation<? super Response<ApiResult<ProfileResponse>>> cont);

    /**
     * Returns PagedResult directly, with no ApiResult wrapper, unlike most v2 calls.
     */
    @f_2("/api/mobile/v2/rank/")
    Object getRanking(@t_2("language") String language, Continuation<? super Response<PagedResult<RankResponse>>> cont);

    /**
     * Group items are left untyped as Object; callers must cast them.
     */
    @f_2("/api/mobile/v2/consumer/group/")
    Object getGroups(Continuation<? super Response<ResultList<Object>>> cont);

    @o_2("/api/mobile/v2/consumer/refer-lead/")
    Object referLead(@a_2 ReferLeadRequest request, Continuation<? super Response<ApiResult<InviteResponse>>> cont);
}
