/*
 * One click listener that branches on kind. Kind 0 treats target as an image view and payload as
 * the card view model, and shows a barcode dialog bound to that view model. Any other kind treats
 * target as a shop location and payload as a view, and launches Google Maps navigation. Target and
 * payload must match the kind, or the casts throw at click time.
 */
package ua.com.wl.presentation.views.binding

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.binding.BarcodeCardBindingBase
import io.uployal.pro.R
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.presentation.screens.card.CardFragmentVM

class ClickDispatcher(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Shows the card barcode in a dialog.
            0 -> {
                val imageView = target as AppCompatImageView
                val viewModel = payload as CardFragmentVM?
                val context = imageView.context
                // The dialog uses the transparent-background theme and is not kept, so each click
                // shows a new one.
                val dialog = Dialog(context, R.style.Theme_dialog_TransparentBackground)
                val inflater = LayoutInflater.from(context)
                val binding = BarcodeCardBindingBase.inflate(inflater)
                binding.setVm(viewModel)
                dialog.setContentView(binding.root)
                dialog.show()
            }

            // Starts Google Maps navigation to the shop location.
            else -> {
                val location = target as ShopLocation?
                val anchorView = payload as View
                val latitude = location?.latitude
                val longitude = location?.longitude

                // Navigation starts only when both coordinates are non-null and non-empty. A null
                // location gives null for both, so the click does nothing.
                if (
                    !latitude.isNullOrEmpty() &&
                    !longitude.isNullOrEmpty()
                ) {
                    val uri = Uri.parse("google.navigation:q=$latitude,$longitude")
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        setPackage("com.google.android.apps.maps")
                    }

                    ContextCompat.startActivity(anchorView.context, intent, null)
                }
            }
        }

    }
}
