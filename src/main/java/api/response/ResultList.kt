package api.response

import com.google.gson.annotations.SerializedName

/**
 * Универсальный список результатов API.
 */
open class ResultList<T>(
    @SerializedName(value = "data", alternate = ["results"]) val items: List<T>
)
