/*
 * Draws a bottom navigation bar whose top edge dips into a cradle around a floating action button,
 * and makes that button select a chosen menu item. The constructor reads the cradle sizes and the
 * button's item id from styled attributes. It then builds a MaterialShapeDrawable whose top edge
 * is a CradleEdgeTreatment and tints it with the fill colour of the default background. Selections
 * pass through a wrapper set on the base class to whatever listener callers set later. After each
 * layout, until a button is found, the view looks for a button anchored to it in a
 * CoordinatorLayout.
 */
package ua.com.wl.presentation.views.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.bottomnavigation.BottomNavigationView as BottomNavigationBase
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.shape.EdgeTreatment as EdgeShape
import com.google.android.material.shape.MaterialShapeDrawable as ShapedDrawable
import com.google.android.material.shape.ShapeAppearanceModel as ShapeModel
import com.google.android.material.shape.ShapePath as EdgePath
import io.uployal.pro.R.styleable as CoroutineUtils
import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.sqrt

class CurvedBottomNavigationView(
    context: Context,
    attrs: AttributeSet?
) : BottomNavigationBase(context, attrs, 0) {
    companion object {
        const val DEFAULT_ITEM_INDEX = 0
    }

    /**
     * Set by onLayout to the anchored button; while it stays null, the search runs again on every
     * layout.
     */
    var fab: FloatingActionButton? = null
    var itemSelectedListener: NavigationBarView.OnItemSelectedListener? = null
    val fabItemId: Int
    /**
     * True only when the styled attributes give a non-zero resource id for the button's item.
     */
    var hasFabItem = false
    val fabMargin: Float
    val cradleRadius: Float
    val cradleVerticalOffset: Float
    val cornerRadius: Float

    init {
        val attributes: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            CoroutineUtils.curvedNavigationAttrs,
            0,
            0
        )
        fabItemId = attributes.getResourceId(4, 0)
        if (fabItemId != 0) {
            hasFabItem = true
        }

        // dimensions missing from the attributes default to 0
        fabMargin = attributes.getDimension(3, 0f)
        cradleRadius = attributes.getDimension(0, 0f)
        cradleVerticalOffset = attributes.getDimension(2, 0f)
        cornerRadius = attributes.getDimension(1, 0f)
        // Recycled only after every value is read, because the TypedArray must not be used
        // afterwards.
        attributes.recycle()

        val cradleTopEdge = CradleEdgeTreatment(
            cradleRadius,
            cradleVerticalOffset,
            cornerRadius
        )
        // The edge draws no cradle while fabMargin is 0, so a layout without that attribute gets a
        // flat top edge.
        cradleTopEdge.fabMargin = fabMargin

        val shapeBuilder = ShapeModel.Builder()
        shapeBuilder.setTopEdge(cradleTopEdge)
        val shape = shapeBuilder.build()
        // create a new Drawable with the new BottomNavigationView shape
        val materialShapeDrawable = ShapedDrawable(shape)
        materialShapeDrawable.setElevation(4.0f)
        materialShapeDrawable.setPaintStyle(Paint.Style.FILL_AND_STROKE)
        materialShapeDrawable.setShadowCompatibilityMode(0)
        materialShapeDrawable.initializeElevationOverlay(context)
        // extract fillColor from default background to set as background tint
        val colorState = if (background is ShapedDrawable) {
            (background as? ShapedDrawable)?.fillColor
        } else {
            null
        }
        // set the background of the BottomNavigationView
        if (colorState != null) {
            // Skipped when the default background was not a shape drawable or had no fill colour,
            // so the new drawable keeps its own colour.
            DrawableCompat.setTintList(materialShapeDrawable, colorState)
        }
        ViewCompat.setBackground(this, materialShapeDrawable)

        // forwards selections to the listener given to setOnItemSelectedListener
        super.setOnItemSelectedListener(NavigationBarView.OnItemSelectedListener { item ->
            itemSelectedListener?.onNavigationItemSelected(item) ?: true
        })
    }

    /**
     * Only stores the listener; the wrapper set in init stays registered with the base class, and
     * while nothing is stored it returns true, so the item is still selected.
     */
    override fun setOnItemSelectedListener(listener: NavigationBarView.OnItemSelectedListener?) {
        itemSelectedListener = listener
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (fab == null) {
            val parent = parent

            // Only a CoordinatorLayout parent can report views anchored to this one; any other
            // parent gives an empty list, and no button is found.
            val view =
                if (parent is CoordinatorLayout) parent.getDependents(this) else null
            var dependent: View? = null
            // The first FloatingActionButton or ExtendedFloatingActionButton among the dependents
            // ends the search.
            for (anchor in view.orEmpty()) {
                if (anchor is FloatingActionButton || anchor is ExtendedFloatingActionButton) {
                    dependent = anchor
                    break
                }
            }

            if (dependent != null) {
                val dependentFab = dependent as? FloatingActionButton
                if (dependentFab != null) {
                    fab = dependentFab
                    // Once set, a click on the button selects fabItemId.
                    dependentFab.setOnClickListener(SelectItemClickListener(this))
                }
            }
        }
    }

    /**
     * Traces the top edge from x = 0 to length at y = 0, with a circular cradle at the centre and
     * rounded joins on each side; interpolation from 0 to 1 opens the cradle from flat to full
     * depth.
     */
    class CradleEdgeTreatment(
        val cradleRadius: Float,
        val cradleVerticalOffset: Float,
        val cornerRadius: Float
    ) :
        EdgeShape() {
        var fabMargin: Float = 0.toFloat()

        init {

            // Rejects negative offsets; NaN also fails the comparison and is rejected, while 0
            // passes.
            if (!(cradleVerticalOffset >= 0)) {
                throw IllegalArgumentException("Cradle vertical offset must be positive")
            }
        }

        override fun getEdgePath(
            length: Float,
            center: Float,
            interpolation: Float,
            shapePath: EdgePath
        ) {
            // With no margin the edge is a single straight line, whatever the radius.
            if (fabMargin == 0.0f) {
                shapePath.lineTo(length, 0f)
                return
            }

            // For example, radius 28 and margin 8 give a width of 64 and a midpoint of 32.
            val diameter = cradleRadius * 2f + fabMargin // fab horizontal margin
            val midpoint = diameter / 2f

            //center of cradle x-axis
            val cradleCenterOffset = length / 2f
            // Blends from midpoint at interpolation 0 to cradleVerticalOffset at 1; with offset 0
            // and interpolation 1 this gives 0.
            val verticalOffset =
                (1.0f - interpolation) * midpoint + cradleVerticalOffset * interpolation

            //cradle arc corner radius
            val arcCornerRadius = cornerRadius * interpolation
            val arcEndPointOffset = verticalOffset + arcCornerRadius

            // no cradle once the vertical offset exceeds the midpoint by 1 or more
            if (verticalOffset - midpoint >= 1) {
                shapePath.lineTo(length, 0f)
                return
            }

            //Use Trigonometry to compute the tangent angle from triangle
            val opposite =
                sqrt((midpoint + arcCornerRadius).pow(2) - arcEndPointOffset * arcEndPointOffset)
            val tangent = atan((opposite / arcEndPointOffset).toDouble())
            // atan(39.19 / 8) ≈ 78.46 degrees, so connectionArcSweep is ≈ 11.54.
            val angle = Math.toDegrees(tangent).toFloat()
            // For length 360 the centre is 180, so the joins fall at ≈ 140.81 and ≈ 219.19, and
            // the straight run ends at ≈ 132.81.
            val leftIntersection = cradleCenterOffset - opposite
            val rightIntersection = cradleCenterOffset + opposite
            val leftCornerStartPoint = leftIntersection - arcCornerRadius
            val connectionArcSweep = 90 - angle
            val cornerSize = arcCornerRadius * 2f

            // The left corner turns down by angle from 270 degrees. The centre arc starts at 180 −
            // connectionArcSweep (≈ 168.46) and has a negative sweep (≈ −156.92) that passes the
            // bottom of the circle. The right corner mirrors the left one.
            shapePath.lineTo(leftCornerStartPoint, 0f)

            //Arc -> left_edge
            shapePath.addArc(
                leftCornerStartPoint,
                0f,
                leftIntersection + arcCornerRadius,
                cornerSize,
                270f,
                angle
            )
            //Arc -> center_arc
            shapePath.addArc(
                cradleCenterOffset - midpoint,
                -midpoint - verticalOffset,
                cradleCenterOffset + midpoint,
                midpoint - verticalOffset,
                180 - connectionArcSweep,
                2 * connectionArcSweep - 180
            )
            //Arc -> right_edge
            shapePath.addArc(
                rightIntersection - arcCornerRadius,
                0f,
                rightIntersection + arcCornerRadius,
                cornerSize,
                270 - angle,
                angle
            )
            //Line to
            shapePath.lineTo(length, 0f)
        }
    }


}
