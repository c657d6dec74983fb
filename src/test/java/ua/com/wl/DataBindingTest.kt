/*
 * Inflates three layouts through DataBindingUtil under a Material Components theme and checks
 * which binding class each one resolves to. It then pushes one binding variable through to its
 * view.
 */
package ua.com.wl

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.MaterialAlertDialogBinding
import app.binding.OfferNoveltyItemBinding2
import app.databinding.PromotionsRetailBinding
import io.uployal.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A screen's layout inflated through DataBindingUtil gets its binding from the generated mapper, which asks the app's
 * mapper first and then the dlp one: fragment_promotions, which both name, is the app's; item_offer_novelty the dlp's.
 * A value set on a binding reaches its view once the bindings run.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    @Test
    fun eachLayoutGetsTheBindingItsMapperNames() {
        // Wraps the application context so the inflated views read their attributes from a
        // Material Components theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val inflater = LayoutInflater.from(context)

        // With a null parent and attach set to false, the call returns the binding of a detached
        // root view.
        val promotions = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_promotions, null, false)
        val novelty = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_offer_novelty, null, false)
        // Runs the binding expressions now instead of on the next frame, so a fault in them
        // surfaces inside this test.
        novelty.executePendingBindings()

        // An is check, so a subclass of the expected binding also passes.
        assertTrue(promotions is PromotionsRetailBinding)
        assertTrue(novelty is OfferNoveltyItemBinding2)

        val dialog = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.material_alert_dialog, null, false)
        (dialog as MaterialAlertDialogBinding).setBody("Wrong or expired code.")
        dialog.executePendingBindings()
        // Without the executePendingBindings call before this, the view would still hold the
        // layout's own text.
        assertEquals("Wrong or expired code.", dialog.bodyView.text.toString())
    }
}
