/*
 * Bundles six mutable properties, each defaulting to a freshly built object. The defaults include
 * the system's default notification sound URI, CapturePolicy.ALLOW_BY_ALL, a "CHANNEL_GENERAL"
 * entry titled "GENERAL CHANNEL" and an empty ArrayList.
 */
package ua.vallevel.notificator.data

import android.media.RingtoneManager

/**
 * Default arguments are evaluated per construction, so instances never share a default list.
 */
class m_2(

    var a: a_2 = a_2(
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
        null,
        null,
        CapturePolicy.ALLOW_BY_ALL
    ),
    var b: f_2 = f_2(
        0,
        0,
        0
    ),
    var c: d = d(
        0,
        null,
        null,
        null,
        null,
        null,
        e_2.b_2.b,
        ArrayList()
    ),
    var d: b_2 = b_2(
        1,
        h_2.a_2.c,
        c_2("CHANNEL_GENERAL", "GENERAL CHANNEL", null),
        null
    ),
    var e: k_2 = k_2(
        true,
        null,
        null
    ),
    var f: g_2 = g_2(
        0,
        false,
        null,
        null,
        null
    )
)
