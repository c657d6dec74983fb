/*
 * Holds a city's id, name and native flag and passes it between Android components as a Parcel;
 * fields are written and read in the same order (id, name, flag), with the flag stored as 1 or 0.
 */
package ua.com.wl.dlp.data.db.entities.shop

import android.os.Parcel
import android.os.Parcelable

data class City(
        val id: Int,
        val name: String,
        val isNative: Boolean
) : Parcelable {

    companion object {
        const val TABLE_NAME = "cities"
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<City> = CityCreator()
    }

    class CityCreator : Parcelable.Creator<City> {
        override fun createFromParcel(source: Parcel) =
                City(source.readInt(), source.readString()!!, source.readInt() != 0)

        override fun newArray(size: Int) =
                arrayOfNulls<City?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(if (isNative) 1 else 0)
    }
}
