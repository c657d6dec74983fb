/*
 * A Kotlin DSL for a profile update: the block calls the setters below on a fresh builder, and
 * profileRequest reads the builder's fields into one ProfileRequest.
 */
package profile

import profile.request.ProfileRequest
import profile.request.ProfileRequest.ProfileRequestBuilder
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/**
 * A profile update holding only what the block sets (the rest goes as null, which the server leaves as it is), with
 * the builder's notification token and time zone.
 */
fun profileRequest(block: ProfileRequestBuilder.() -> Unit): ProfileRequest = ProfileRequestBuilder().apply(block).run {
    // The eighth constructor argument is always null here; the rest come from the builder in this
    // fixed order.
    ProfileRequest(firstName, patronymic, familyName, email, cityId, birthDate, gender, null, timezone, notificationToken)
}

/**
 * Each setter runs its lambda once, at call time; calling one twice keeps the last value.
 */
fun ProfileRequestBuilder.firstName(value: () -> String?) {
    firstName = value()
}

fun ProfileRequestBuilder.familyName(value: () -> String?) {
    familyName = value()
}

fun ProfileRequestBuilder.email(value: () -> String?) {
    email = value()
}

fun ProfileRequestBuilder.gender(value: () -> Gender?) {
    gender = value()
}

fun ProfileRequestBuilder.birthDate(value: () -> String?) {
    birthDate = value()
}
