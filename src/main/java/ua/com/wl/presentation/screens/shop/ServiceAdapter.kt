/*
 * Shows shop services as list rows: onCreateViewHolder inflates item_shop_service for every view
 * type. ServiceViewHolder declares no members of its own, so binding a ShopService to
 * BoundObjectBinding is left entirely to BaseViewHolder.
 */
package ua.com.wl.presentation.screens.shop

import android.view.View
import android.view.ViewGroup
import app.binding.BoundObjectBinding
import extensions.inflate
import io.uployal.pro.R
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService
import ua.com.wl.presentation.views.adapters.DataListAdapter
import viewholders.BaseViewHolder

class ServiceAdapter : DataListAdapter<ShopService, ServiceAdapter.ServiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val itemView = parent.inflate(R.layout.item_shop_service)
        return ServiceViewHolder(itemView)
    }

    inner class ServiceViewHolder(itemView: View)
        : BaseViewHolder<BoundObjectBinding, ShopService>(itemView)
}
