package api.response;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * APIレスポンス定義
 */
public class ApiResponse {

    private static final String OK   = "OK";

    /**
     * 全体の状態。
     * @see #isOk()
     */
    @SerializedName(value="type", alternate="status")
    private String status;

    /**
     * 状態が{@link #OK}かどうかを判定する。
     * @return {@link #status}が{@link #OK}の場合に{@code true}
     */
    public final boolean isOk() {
        // Compares status with "OK"; a null status gives false here.
        return Intrinsics.areEqual(status, OK);
    }

}
