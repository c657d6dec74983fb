package parsing

import com.google.gson.Gson

/**
 * The Gson the Room JSON list converters use.
 */
val gson: Gson = Gson()
