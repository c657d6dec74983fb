package api.response;

import json.JsonKey;
import kotlin.text.k_2;

/**
 * APIレスポンス定義
 */
public class ApiResponse {

    private static final String OK   = "OK";

    /**
     * 全体の状態。
     * @see #isOk()
     */
    @JsonKey(value="type", alternate="status")
    private String status;

    /**
     * 状態が{@link #OK}かどうかを判定する。
     * @return {@link #status}が{@link #OK}の場合に{@code true}
     */
    public final boolean isOk() {
        // Compares status with "OK"; a null status gives false here.
        return k_2.T(status, OK);
    }

}
