/*
 * Holds a user's phone number, SMS code, city id, name and email, and writes them to a Parcel by
 * hand. UserCreator reads them back in the same order, and CREATOR exposes it as the static field
 * Android looks up when unparcelling.
 */
package ua.com.wl.dlp.core.navigation_models

import android.os.Parcel
import android.os.Parcelable

data class User(
    val phoneNumber: String?,
    val smsCode: String?,
    val cityId: Int?,
    val name: String?,
    val email: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
        out.writeString(smsCode)
        // A leading 0/1 marks whether a city id follows
        if (cityId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cityId)
        }
        out.writeString(name)
        out.writeString(email)
    }

    class UserCreator : Parcelable.Creator<User> {

        /**
         * Reads must mirror writeToParcel's order; for the city, the flag comes first, so 1 then
         * 42 yields 42, while a lone 0 yields null.
         */
        override fun createFromParcel(parcel: Parcel): User = User(
            phoneNumber = parcel.readString(),
            smsCode = parcel.readString(),
            cityId = if (parcel.readInt() == 0) null else parcel.readInt(),
            name = parcel.readString(),
            email = parcel.readString(),
        )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * JvmField turns CREATOR into a real static field, which Android reads by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = UserCreator()
    }
}
