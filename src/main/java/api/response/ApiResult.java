package api.response;

import json.JsonKey;

/**
 * APIレスポンス＋データ部まで含めたオブジェクト。
 */
public final class ApiResult<T> extends ApiResponse {

    /**
     * データ部。
     */
    @JsonKey(value="results")
    private T results;

    /**
     * Returns the "results" data; null when that key was absent.
     */
    public final T getResults() {
        return results;
    }
}
