/*
 * Fills all four sound fields: the default notification Uri, the vibration pattern, the LED value
 * and the ALLOW_BY_ALL capture policy.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.a_2

internal object SoundConfigInit : (a_2.a_3) -> Unit {
    override operator fun invoke(sound: a_2.a_3) {
        sound.a = RingtoneUriLambda()
        sound.b = VibrationPatternLambda()
        sound.c = LedConfigLambda()
        sound.d = CapturePolicyLambda()
    }
}
