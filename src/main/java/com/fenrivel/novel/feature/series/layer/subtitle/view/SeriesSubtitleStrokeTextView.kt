/*
 * Draws the subtitle text twice on each frame: first as an outline in the stroke color and width,
 * then filled in the chosen text color. The paint and the view's text color are put back
 * afterward. StrokeRenderer's hooks wrap the whole draw, and size, radius and shadow changes are
 * passed on to it. A one-shot callback runs after the first draw that has non-empty text.
 */
package com.fenrivel.novel.feature.series.layer.subtitle.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView
import e.books.reading.apps.R
import strokeview.StrokeHost
import strokeview.StrokeRenderer
import uikit.dp2px

class SeriesSubtitleStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TypefaceTextView(context, attrs, defStyleAttr), StrokeHost {
    private val strokeHelper: StrokeRenderer = StrokeRenderer(this, context, attrs)
    /**
     * Caches the fill color, because onDraw briefly switches the view's color to the stroke color;
     * the setTextColor override keeps this in sync.
     */
    private var textColor: Int = currentTextColor
    private var strokeColor: Int = Color.BLACK
    /**
     * Defaults to 2dp, and the stroke_width attribute read in init can replace it.
     */
    private var strokeWidth: Float = BaseApplication.getAppContext().dp2px(2).toFloat()
    private var onNextTextDrawn: (() -> Unit)? = null

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.StrokeTextView, defStyleAttr, 0
        )
        strokeColor = typedArray.getColor(R.styleable.StrokeTextView_stroke_color, strokeColor)
        strokeWidth = typedArray.getDimension(R.styleable.StrokeTextView_stroke_width, strokeWidth)
        typedArray.recycle()
    }

    fun setOnNextTextDrawnListener(callback: (() -> Unit)?) {
        onNextTextDrawn = callback
    }

    /**
     * This does not invalidate, so the new width shows from the next draw.
     */
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
    }

    override fun draw(canvas: Canvas) {
        strokeHelper.beforeDraw(canvas)
        super.draw(canvas)
        strokeHelper.afterDraw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        val paint: Paint = getPaint()
        val style: Paint.Style = paint.style
        // This local shadows the field: it saves the paint's own width for restoring, while
        // this.strokeWidth is the configured outline width.
        val strokeWidth: Float = paint.strokeWidth
        val currentTextColor: Int = getCurrentTextColor()
        val strokeJoin: Paint.Join = paint.strokeJoin
        val strokeMiter = paint.strokeMiter
        paint.style = Paint.Style.STROKE
        //设置边框颜色
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeMiter = 10f
        paint.strokeWidth = this.strokeWidth
        // Calls super to bypass the override, so the cached fill color is not replaced by the
        // stroke color.
        super.setTextColor(strokeColor)
        super.onDraw(canvas)

        //画出内容颜色
        paint.style = Paint.Style.FILL
        // The fill pass draws with no stroke width, so the outline from the first pass stays
        // visible around the glyphs.
        paint.strokeWidth = 0f
        super.setTextColor(textColor)
        super.onDraw(canvas)

        //记得把状态恢复到最初的样子
        paint.style = style
        paint.strokeWidth = strokeWidth
        paint.strokeJoin = strokeJoin
        paint.strokeMiter = strokeMiter
        // Restores whatever color the view reported before drawing, not necessarily textColor.
        super.setTextColor(currentTextColor)

        val text = getText()
        if (!text.isNullOrEmpty()) {
            val callback = onNextTextDrawn
            if (callback != null) {
                // The callback is cleared before it is invoked, so it runs only once even if it
                // triggers another draw.
                onNextTextDrawn = null
                callback.invoke()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        strokeHelper.onSizeChanged(w, h)
    }

    fun setRadius(radius: Float) {
        strokeHelper.setRadius(radius)
    }

    override fun setTextColor(color: Int) {
        textColor = color
        super.setTextColor(color)
    }

    override fun setShadow(
        radius: Float,
        color: Int
    ) {
        strokeHelper.setShadow(radius, color)
    }
}
