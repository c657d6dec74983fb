/*
 * Two aliases of one field: setting fcmToken or firebaseToken overwrites the same
 * notificationToken, so the last one set is sent.
 */
package profile

import profile.request.ProfileRequest.ProfileRequestBuilder

/** The push token the request carries, under the names the workers set it by (the builder's notificationToken). */
var ProfileRequestBuilder.fcmToken: String
    get() = notificationToken
    set(value) {
        notificationToken = value
    }

var ProfileRequestBuilder.firebaseToken: String
    get() = notificationToken
    set(value) {
        notificationToken = value
    }
