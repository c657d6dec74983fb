package profile.request

/**
 * A profile update built field by field from ProfileRequest's builder; the fields left unset are null, and the app's
 * Gson leaves nulls out, so only what was set changes (with the device's time zone and push token).
 */
fun profileRequest(block: ProfileRequest.ProfileRequestBuilder.() -> Unit): ProfileRequest =
    ProfileRequest.ProfileRequestBuilder().apply(block).let {
        ProfileRequest(it.firstName, it.patronymic, it.familyName, it.email, it.cityId, it.birthDate, it.gender,
            null, it.timezone, it.notificationToken)
    }
