/*
 * Abstract holder of the map layout's views. Each view passed to the constructor is a @JvmField
 * val, so Java code and the implementing binding read them as plain final fields rather than
 * through getters. The count given to ViewDataBinding sizes its table of observed local fields.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ua.com.wl.presentation.screens.establishments.map.MapFragmentVM

/**
 * The map screen's layout binding (fragment_map): the views the fragment and its implementation,
 * [FragmentMapBinding], reach by name, and the bound view model. Two local fields: the selected
 * shop (0) and the view model (1).
 */
abstract class MapFragmentBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    /** Opens directions to the selected shop. */
    @JvmField val listContainer: LinearLayoutCompat,
    /** filter_button: the shops filter. */
    @JvmField val btnList: FloatingActionButton,
    /** location_button: the camera to the device's location. */
    @JvmField val btnNearMe: FloatingActionButton,
    /** The selected shop's logo. */
    @JvmField val locationImage: AppCompatImageView,
    /** The selected shop's card; opens the shop. */
    @JvmField val infoCard: MaterialCardView,
) : ViewDataBinding(bindingComponent, root, 2) {

    @JvmField
    protected var mViewModel: MapFragmentVM? = null
}
