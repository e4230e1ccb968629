/*
 * Book cover view that paints a filled border ring over its children. The ring's width, colour and
 * corner radius come from the styled attributes, and the base class's setBorder is given a width
 * of 0. On each size change the ring path is rebuilt as an outer rounded rect with an inner one
 * cut out. dispatchDraw paints that path after the children.
 */
package com.fenrivel.novel.pages.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import e.books.reading.apps.R

class SmoothRotatedBookCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BookCoverView(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
    }
    /**
     * Even-odd fill turns the area covered by both rounded rects into a hole, so only the ring
     * between them is filled.
     */
    private val coverPath = Path().apply { fillType = Path.FillType.EVEN_ODD }
    private val outerRect = RectF()
    private val innerRect = RectF()
    private val borderWidth: Float
    private val borderColor: Int
    private val cornerRadius: Float

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.layout_width,
                android.R.attr.layout_height,
                R.attr.xz,
                R.attr.a5b,
                R.attr.ak_,
                R.attr.aka,
                R.attr.ake,
                R.attr.akf,
                R.attr.akk,
                R.attr.akm,
                R.attr.ako
            ),
            defStyleAttr,
            0
        )
        // Indices follow the requested array: 10 is ako (border width), 9 is akm (colour) and 8 is
        // akk (radius).
        borderWidth = array.getDimension(10, 0f)
        borderColor = array.getColor(9, 0)
        cornerRadius = array.getDimension(8, 0f)
        array.recycle()
        setBorder(0f, borderColor)
        fillPaint.color = borderColor
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (cornerRadius > 0) {
            // The base corner radius is applied only when a positive radius was given.
            setCornersRadius(cornerRadius)
        }
        buildCoverPath(w.toFloat(), h.toFloat())
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (borderWidth > 0f) {
            // The ring is drawn after super.dispatchDraw so that it covers the edges of the
            // children.
            canvas.drawPath(coverPath, fillPaint)
        }
    }

    private fun buildCoverPath(w: Float, h: Float) {
        coverPath.reset()
        coverPath.fillType = Path.FillType.EVEN_ODD
        // A zero size or no border leaves the path empty, so dispatchDraw has nothing to paint.
        if (w <= 0f || h <= 0f || borderWidth <= 0f) return

        outerRect.set(0f, 0f, w, h)
        innerRect.set(borderWidth, borderWidth, w - borderWidth, h - borderWidth)
        coverPath.addRoundRect(outerRect, cornerRadius, cornerRadius, Path.Direction.CW)
        // The inner corners shrink by the border width so the ring keeps an even thickness at the
        // corners: radius 12 and border 4 give 8. A border wider than the radius gives square
        // inner corners.
        val innerCornerRadius = (cornerRadius - borderWidth).coerceAtLeast(0f)
        coverPath.addRoundRect(innerRect, innerCornerRadius, innerCornerRadius, Path.Direction.CW)
    }
}
