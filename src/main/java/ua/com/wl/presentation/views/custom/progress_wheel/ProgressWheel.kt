/*
 * Draws a circular progress indicator with a filled inner circle, a progress arc starting at
 * startingDegree, a remaining arc that closes the ring, and an optional prefix, text and suffix
 * label in the centre. Properties start from theme-based defaults and are then overridden by XML
 * attributes in the init block. Every property setter calls invalidate. The overridden invalidate
 * rebuilds all four Paint objects from the current properties before requesting a redraw, so
 * onDraw paints with the latest colours, widths and text size. onMeasure relies on measureSize,
 * which falls back to 100 dp when the parent does not fix the size.
 */
package ua.com.wl.presentation.views.custom.progress_wheel

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import fi.NavActions

import io.uployal.pro.R

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ProgressWheel(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    // region variable
    val progressRect = RectF()
    val remainingRect = RectF()

    /**
     * These are lateinit because initPaints assigns them, both from the init block and from every
     * invalidate, and it replaces them with new objects each time.
     */
    lateinit var textPaint: Paint
    lateinit var innerPaint: Paint
    lateinit var progressPaint: Paint
    lateinit var remainingPaint: Paint
    /**
     * A null text hides the whole label, even when prefix or suffix is set, because onDraw only
     * builds the label inside text?.let.
     */
    var text: String? = null
        set(value) {
            field = value
            invalidate()
        }
    var prefix: String? = null
        set(value) {
            field = value
            invalidate()
        }
    var suffix: String? = null
        set(value) {
            field = value
            invalidate()
        }
    var progressValue: Float = 0.0f
        set(value) {
            // Only the upper bound is clamped. With maxValue 50, setting 80 stores 50, which gives
            // a full 360° arc.
            if (value > maxValue) field = maxValue.toFloat()
            else field = value
            invalidate()
        }
    var maxValue: Int = 100
        set(value) {
            // Zero or negative values are ignored, which keeps the division in progressAngle from
            // ever dividing by zero.
            if (value > 0) {
                field = value
                invalidate()
            }
        }
    var startingDegree: Float = 270.0f
        set(value) {
            field = value
            invalidate()
        }
    var innerColor: Int = NavActions.resolveAttr(context, R.attr.colorPrimary)
        set(value) {
            field = value
            invalidate()
        }
    var progressColor: Int = NavActions.resolveAttr(context, R.attr.colorAccent)
        set(value) {
            field = value
            invalidate()
        }
    var remainingColor: Int = NavActions.resolveAttr(context, R.attr.colorPrimaryDark)
        set(value) {
            field = value
            invalidate()
        }
    /**
     * This is 10 dp converted to pixels using the system display density, so it is 30 px at
     * density 3.
     */
    var progressStrokeWidth: Float = Resources.getSystem().displayMetrics.density * 10.0f
        set(value) {
            field = value
            invalidate()
        }
    var remainingStrokeWidth: Float = Resources.getSystem().displayMetrics.density * 10.0f
        set(value) {
            field = value
            invalidate()
        }
    var textSize: Float = NavActions.resolveAttr(context, android.R.attr.textSize).toFloat()
        set(value) {
            field = value
            invalidate()
        }
    var textColor: Int = NavActions.resolveAttr(context, android.R.attr.textColor)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * This is the sweep of the progress arc in degrees. For example, 25 of 100 gives 25 / 100 *
     * 360 = 90°.
     */
    private val progressAngle: Float
        get() = progressValue / maxValue * 360f
    // endregion

    // region init block
    init {
        val defaultValue = 0

        context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressWheel, defaultValue, defaultValue).let { typedArray ->
            maxValue = typedArray.getInt(R.styleable.ProgressWheel_pw_maxValue, maxValue)
            progressValue = typedArray.getFloat(R.styleable.ProgressWheel_pw_progressValue, progressValue)
            startingDegree = typedArray.getFloat(R.styleable.ProgressWheel_pw_startingDegree, startingDegree)
            innerColor = typedArray.getColor(R.styleable.ProgressWheel_pw_innerColor, innerColor)
            progressColor = typedArray.getColor(R.styleable.ProgressWheel_pw_progressColor, progressColor)
            remainingColor = typedArray.getColor(R.styleable.ProgressWheel_pw_remainingColor, remainingColor)
            progressStrokeWidth = typedArray.getDimension(R.styleable.ProgressWheel_pw_progressStrokeWidth, progressStrokeWidth)
            remainingStrokeWidth = typedArray.getDimension(R.styleable.ProgressWheel_pw_remainingStrokeWidth, remainingStrokeWidth)
            // text, prefix and suffix have no fallback, so a missing attribute leaves them null.
            text = typedArray.getString(R.styleable.ProgressWheel_pw_text)
            prefix = typedArray.getString(R.styleable.ProgressWheel_pw_prefix)
            suffix = typedArray.getString(R.styleable.ProgressWheel_pw_suffix)
            textSize = typedArray.getDimension(R.styleable.ProgressWheel_pw_textSize, textSize)
            textColor = typedArray.getColor(R.styleable.ProgressWheel_pw_textColor, textColor)

            // The TypedArray is recycled only after every attribute has been read, since it must
            // not be used once recycled.
            typedArray.recycle()
        }

        initPaints()
    }
    // endregion

    // region override functions
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            measureSize(widthMeasureSpec),
            measureSize(heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Both arcs' bounds are inset by the wider stroke on every side. This lets the two arcs
        // share one circle path and keeps both strokes inside the view.
        val largestStrokeWidth = max(progressStrokeWidth, remainingStrokeWidth)

        progressRect.set(largestStrokeWidth, largestStrokeWidth, width - largestStrokeWidth, height - largestStrokeWidth)
        remainingRect.set(largestStrokeWidth, largestStrokeWidth, width - largestStrokeWidth, height - largestStrokeWidth)

        // This radius reaches the inner edge of the thinner arc, so the inner circle stays within
        // the arcs.
        val defaultCircle: Float = width / 2f - largestStrokeWidth
        // For example, with width 200 px and strokes of 30 and 12 px, defaultCircle is 100 - 30 =
        // 70 and cutAngle is 70 - 18 / 2 = 61.
        val cutAngle = defaultCircle - abs(progressStrokeWidth - remainingStrokeWidth) / 2f

        //Draw inner circle
        canvas?.drawCircle(width / 2f, height / 2f, cutAngle, innerPaint)
        //Draw progress arc
        canvas?.drawArc(progressRect, startingDegree, progressAngle, false, progressPaint)
        //Draw remaining
        canvas?.drawArc(remainingRect, startingDegree + progressAngle, 360 - progressAngle, false, remainingPaint)

        //Draw text
        text?.let {
            // A null prefix or suffix becomes an empty string, so only the parts that are set
            // appear.
            val textFull = "${prefix ?: ""}$it${suffix ?: ""}"
            if (textFull.isNotEmpty()) {
                // ascent is negative, so this sum is the offset of the glyphs' middle from the
                // baseline. With ascent -30, descent 8 and width 200, the offset is -22 and the
                // baseline y is (200 + 22) / 2 = 111.
                val verticalOffset = textPaint.descent() + textPaint.ascent()
                // The x position centres the measured width of the full label horizontally.
                canvas?.drawText(textFull, (width - textPaint.measureText(textFull)) / 2f, (width - verticalOffset) / 2f, textPaint)
            }
        }
    }
    // endregion

    // region private functions
    private fun initPaints() {
        textPaint = Paint().apply {
            color = textColor
            // The qualified this is needed because, inside apply, textSize would refer to the
            // Paint's own property.
            textSize = this@ProgressWheel.textSize
            isAntiAlias = true
        }

        innerPaint = Paint().apply {
            color = innerColor
            isAntiAlias = true
        }

        progressPaint = Paint().apply {
            color = progressColor
            // STROKE draws only the arc line at strokeWidth. innerPaint keeps the default fill
            // style, so the inner circle is solid.
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = progressStrokeWidth
        }

        remainingPaint = Paint().apply {
            color = remainingColor
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = remainingStrokeWidth
        }
    }
    // endregion

    override fun invalidate() {
        // Rebuilding the paints here is what makes setter changes show up; a plain View.invalidate
        // would redraw with the old paints.
        initPaints()
        super.invalidate()
    }

    companion object {
        fun measureSize(measureSpec: Int): Int {
            // EXACTLY keeps the parent's size, AT_MOST caps it at 100 dp, and any other mode uses
            // 100 dp. For example, at density 2 with AT_MOST 300, the result is min(200, 300) =
            // 200.
            var result = MeasureSpec.getSize(measureSpec)
            val measureSpecMode = MeasureSpec.getMode(measureSpec)
            val defaultWidth =
                (100 * Resources.getSystem().displayMetrics.density).toInt()

            when (measureSpecMode) {
                MeasureSpec.EXACTLY -> Unit
                MeasureSpec.AT_MOST -> result = min(defaultWidth, result)
                else -> result = defaultWidth
            }

            return result
        }
    }
}
