package numbers

/** A number as the bindings hand it to an integer-valued view property (a progress, a count). */
object NumberParser {

    /** The whole part; a null number is 0. */
    @JvmStatic
    fun toInt(value: Number?): Int = value?.toInt() ?: 0
}
