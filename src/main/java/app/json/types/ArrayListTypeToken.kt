/*
 * Returns the reflective Gson Type for ArrayList<T>, captured through an anonymous TypeToken
 * subclass.
 */
package app.json.types

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList

abstract class ArrayListTypeToken<T> {
    fun arrayListType(): Type {
        return object : TypeToken<ArrayList<T>>() {}.type
    }
}
