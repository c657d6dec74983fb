package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import app.offer.Offer

object OfferDiffCallback : DiffUtil.ItemCallback<Offer>() {

	override fun areContentsTheSame(oldItem: Offer, newItem: Offer): Boolean {
		// preOrderCounter is compared along with equality, so a differing hash counts as changed
		// content even when the other fields are equal.
		return oldItem == newItem && oldItem.preOrderCounter == newItem.preOrderCounter
	}

	override fun areItemsTheSame(oldItem: Offer, newItem: Offer): Boolean {
		return oldItem.id == newItem.id
	}
}
