/*
 * Extends the status response with a generic results payload, which Gson fills from the results
 * key.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

/**
 * APIレスポンス＋データ部まで含めたオブジェクト。
 */
public final class ApiResult<T> extends ApiResponse {

    /**
     * データ部。
     */
    @SerializedName(value="results")
    private T results;

    public final T getResults() {
        return results;
    }
}
