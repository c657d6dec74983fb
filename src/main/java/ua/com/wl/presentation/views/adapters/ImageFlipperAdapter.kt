/*
 * Supplies one inflated image view per string in images to an AdapterView, and uses each position
 * as its item id.
 */
package ua.com.wl.presentation.views.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.ImageOnlyBinding as ItemFlipperBinding
import ua.com.wl.utils.ImageLoader

class ImageFlipperAdapter(val context: Context?,
                          val images: List<String>) : BaseAdapter() {

    override fun getCount(): Int {
        return images.size
    }

    override fun getItem(position: Int): Any {
        return images[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A fresh binding is inflated on every call and convertView is ignored, which is why the
     * ViewHolder lint warning is suppressed.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return ItemFlipperBinding
                .inflate(LayoutInflater.from(context))
                .run {
                    // getOrNull passes null to the loader for a position outside the list instead
                    // of throwing.
                    ImageLoader.loadImage(imageView, images.getOrNull(position))
                    root
                }
    }
}
