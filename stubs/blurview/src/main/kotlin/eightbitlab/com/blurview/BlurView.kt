// Stand-in for the eightbitlab BlurView library (com.github.Dimezis:BlurView), which Maven Central does not serve and
// nothing served replaces: the view keeps what the screens set up (the root it blurs, the algorithm, the frame's
// clear drawable, the radius) and draws its own background over its children, without blurring what lies behind it.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/** How the background behind a BlurView is blurred; the screens pick one by API level. */
interface BlurAlgorithm

/** The RenderScript blur (below API 31). */
class RenderScriptBlur(context: Context) : BlurAlgorithm

/** The RenderEffect blur (API 31 and later). */
class RenderEffectBlur : BlurAlgorithm

/** What setupWith returns: the blur's settings, each returning the facade for chaining. */
interface BlurViewFacade {
    fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade
    fun setBlurRadius(radius: Float): BlurViewFacade
    fun setBlurEnabled(enabled: Boolean): BlurViewFacade
}

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BlurViewFacade {

    var blurRoot: ViewGroup? = null
        private set
    var algorithm: BlurAlgorithm? = null
        private set
    var frameClearDrawable: Drawable? = null
        private set
    var blurRadius: Float = 16f
        private set
    var blurEnabled: Boolean = true
        private set

    /** Remembers the root whose content would be blurred and the algorithm; the view draws as a plain frame. */
    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        this.blurRoot = rootView
        this.algorithm = algorithm
        setWillNotDraw(false)
        return this
    }

    /** Without a blur, the frame's clear drawable stands for the blurred content where the view has no background. */
    override fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade {
        this.frameClearDrawable = frameClearDrawable
        if (background == null && frameClearDrawable != null) {
            background = frameClearDrawable.constantState?.newDrawable()?.mutate() ?: frameClearDrawable
        }
        return this
    }

    /**
     * Only stored and redrawn: no blur uses this radius here, unlike BlurView, which blurs what
     * lies behind it by this radius.
     */
    override fun setBlurRadius(radius: Float): BlurViewFacade {
        blurRadius = radius
        invalidate()
        return this
    }

    /**
     * Only a stored flag: turning it off changes nothing drawn here, unlike BlurView, which stops
     * blurring.
     */
    override fun setBlurEnabled(enabled: Boolean): BlurViewFacade {
        blurEnabled = enabled
        invalidate()
        return this
    }
}
