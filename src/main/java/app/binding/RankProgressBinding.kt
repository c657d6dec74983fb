/*
 * Binds one rank entry to a row with a name label, a rank image, leading and trailing icons, a
 * percentage label and a progress wheel. setVariable stores the rank and raises dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock, works out
 * each view's visibility from the rank's next, previous, current and expanded flags, then applies
 * them all in one block. The image is greyed out unless the rank is previous or current.
 */
package app.binding

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import rank.RankResponse
import ua.com.wl.presentation.views.binding.BarcodeBindings.setBarcode
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel
import widgets.TextBindingAdapter

class RankProgressBinding : DividerBinding {
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2. It is only touched inside
     * synchronized(this).
     */
    var dirtyFlags: Long = -1L

    val leadingIcon: AppCompatImageView
    val percentageText: MaterialTextView
    val shapeImage: ShapeableImageView
    val trailingIcon: AppCompatImageView

    /** The progress wheel is the base's right divider slot (bindings[1]). */
    val progressWheel: View get() = rightDivider

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

    /**
     * Slot 6 becomes the base class's left divider, used as the name label, and slot 1 becomes the
     * right divider, the progress wheel. The 0 passed to the base and the seven mapped slots come
     * before the field assignments, and slots 2 to 5 are stored in this class's own fields.
     */
    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(bindingComponent, root, 0, bindings[6] as AppCompatTextView, bindings[1] as ProgressWheel) {
        (leftDivider as AppCompatTextView).setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.shapeImage = bindings[2] as ShapeableImageView
        this.shapeImage.setTag(null)
        this.leadingIcon = bindings[3] as AppCompatImageView
        this.leadingIcon.setTag(null)
        this.trailingIcon = bindings[4] as AppCompatImageView
        this.trailingIcon.setTag(null)
        this.percentageText = bindings[5] as MaterialTextView
        this.percentageText.setTag(null)
        (progressWheel as ProgressWheel).setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Schedules the first bind so every view gets a visibility before any rank is set.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 8 is accepted. Any other id changes nothing and returns false.
        if (8 == variableId) {
            viewModel = variable as RankResponse?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(8)
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            // Reading and clearing in one locked step keeps a rank set during binding from being
            // lost, because its bit and rebind request come afterwards.
            dirtyFlags = 0L
        }
        val rankItem = viewModel as RankResponse?
        var viewModelName: String? = null
        var viewModelIsNextRank: Boolean
        var viewModelIsPreviousRank: Boolean
        var viewModelIsExpanded: Boolean
        var viewModelIsCurrentRank: Boolean
        var isNotExpanded: Boolean
        var percentageTextProgress: String?
        var viewModelThumbIcon: String?
        var viewModelProgress: Float
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            if (rankItem != null) {
                viewModelIsNextRank = rankItem.isNextRank
                viewModelIsPreviousRank = rankItem.isPreviousRank
                viewModelThumbIcon = rankItem.thumbIcon
                viewModelProgress = rankItem.progress
                viewModelIsExpanded = rankItem.isExpanded
                viewModelIsCurrentRank = rankItem.isCurrentRank
                viewModelName = rankItem.name
            } else {
                viewModelThumbIcon = null
                viewModelIsNextRank = false
                viewModelIsPreviousRank = false
                viewModelIsExpanded = false
                viewModelProgress = 0.0f
                viewModelIsCurrentRank = false
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                // Most bits ORed from here on only record branch choices. Later code reads just
                // two of them: 0x200 (not expanded) and 0x80000 (not expanded and not current).
                dirtyFlagsLocal = dirtyFlagsLocal or (if (viewModelIsNextRank) 0x200000L else 0x100000L)
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or (if (viewModelIsPreviousRank) 0x8000L else 0x4000L)
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or (if (viewModelIsCurrentRank) 0x800L else 0x400L)
            }
            // The percentage string is formatted with the raw progress float. It is 0 when no rank
            // is bound.
            percentageTextProgress = percentageText.resources.getString(R.string.rank_percentage_progress, viewModelProgress)
            isNotExpanded = !viewModelIsExpanded
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                if (isNotExpanded) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x200L
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x100L
                }
            }
        } else {
            viewModelThumbIcon = null
            percentageTextProgress = null
            viewModelIsNextRank = false
            viewModelIsPreviousRank = false
            isNotExpanded = false
            viewModelIsExpanded = false
            viewModelIsCurrentRank = false
            viewModelProgress = 0.0f
        }
        var isNotCurrentRank: Boolean
        // isNotCurrentRank is only computed when the rank is not expanded, and the later block
        // forces it false for an expanded rank. Its final value is therefore: not expanded and not
        // current.
        if ((dirtyFlagsLocal and 0x200L) != 0L) {
            isNotCurrentRank = !viewModelIsCurrentRank
        } else {
            isNotCurrentRank = false
        }
        val hiddenVisibility = 4
        var percentageVisibility: Int
        var leadingIconVisibility: Int
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            // The leading icon is VISIBLE (0) for a current or previous rank, and GONE (8)
            // otherwise.
            val showLeadingIcon = if (viewModelIsCurrentRank) true else viewModelIsPreviousRank
            if (viewModelIsPreviousRank) {
                // From here on viewModelIsCurrentRank also covers a previous rank.
                // isNotCurrentRank above was already taken from the original value.
                viewModelIsCurrentRank = true
            }
            // The percentage shows only for an expanded next rank. Otherwise it is INVISIBLE (4),
            // which still reserves its space.
            val showPercentage = if (viewModelIsNextRank) viewModelIsExpanded else false
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or (if (showLeadingIcon) 0x20000L else 0x10000L)
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or (if (viewModelIsCurrentRank) 0x8L else 0x4L)
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or (if (showPercentage) 0x80L else 0x40L)
            }
            percentageVisibility = if (showPercentage) 0 else 4
            leadingIconVisibility = if (showLeadingIcon) 0 else 8
        } else {
            percentageVisibility = 0
            viewModelIsCurrentRank = false
            leadingIconVisibility = 0
        }
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            if (!isNotExpanded) {
                isNotCurrentRank = false
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                if (isNotCurrentRank) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x80000L
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x40000L
                }
            }
        } else {
            isNotCurrentRank = false
        }
        var progressWheelVisibility: Int
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            // The wheel is VISIBLE when the rank is expanded, current or previous, and INVISIBLE
            // otherwise. Example: a collapsed previous rank shows the wheel, and a collapsed next
            // rank hides it.
            if (viewModelIsCurrentRank) {
                viewModelIsExpanded = true
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or (if (viewModelIsExpanded) 0x20L else 0x10L)
            }
            progressWheelVisibility = if (viewModelIsExpanded) 0 else hiddenVisibility
        } else {
            progressWheelVisibility = 0
        }
        var showTrailingIcon: Boolean
        // Bit 0x80000 is set only when isNotCurrentRank was true. The trailing icon therefore
        // shows only for a rank that is collapsed and neither current nor previous. Example: a
        // collapsed next rank shows it, and the same rank expanded hides it with GONE.
        if ((dirtyFlagsLocal and 0x80000L) != 0L) {
            showTrailingIcon = !viewModelIsPreviousRank
        } else {
            showTrailingIcon = false
        }
        var trailingIconVisibility: Int
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            if (!isNotCurrentRank) {
                showTrailingIcon = false
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or (if (showTrailingIcon) 0x2000L else 0x1000L)
            }
            trailingIconVisibility = if (showTrailingIcon) 0 else 8
        } else {
            trailingIconVisibility = 0
        }
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            // All view writes happen here together, so every view reflects the same snapshot of
            // the rank.
            TextBindingAdapter.setText(leftDivider as AppCompatTextView, viewModelName)
            // Desaturate the image for ranks that are neither previous nor current
            val imageView: ImageView = shapeImage
            // With no item bound, the rank counts as neither previous nor current.
            val grayScaleItem = rankItem
            // Saturation 0 makes the colour matrix fully grey and 1 leaves colours unchanged. This
            // reads the bound rank directly rather than the local flags, which were changed above.
            val saturation = if (grayScaleItem?.isPreviousRank != true && grayScaleItem?.isCurrentRank != true) 0.0f else 1.0f
            val matrix = ColorMatrix()
            matrix.setSaturation(saturation)
            imageView.setColorFilter(ColorMatrixColorFilter(matrix))
            setBarcode(shapeImage, viewModelThumbIcon)
            leadingIcon.visibility = leadingIconVisibility
            trailingIcon.visibility = trailingIconVisibility
            // The percentage text is set even when hidden, so its content is ready if the rank
            // later expands.
            TextBindingAdapter.setText(percentageText, percentageTextProgress)
            percentageText.visibility = percentageVisibility
            (progressWheel as ProgressWheel).visibility = progressWheelVisibility
            (progressWheel as ProgressWheel).progressValue = viewModelProgress
        }
    }
}
