/*
 * Draws the tab bar background, moving between two TabTone values. updateTransition stores the
 * start tone, the end tone and a clamped fraction, then asks for a redraw. draw blends the two
 * tones' colours through ColorInterpolator and fills the bounds, adding a vertical fade when the
 * end tone is GRADIENT_BLACK.
 */
package com.fenrivel.novel.pages.main

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import colors.ColorInterpolator

/**
 * The bottom tab bar's background: white, black, or black fading in from the top, and the blend
 * between two of them while the bar changes tone.
 */
class TabAppearance(
    private val barHeightPx: Int,
    private val whiteBgColor: Int,
    private val blackBgColor: Int
) : Drawable() {

    enum class TabTone { WHITE, BLACK, GRADIENT_BLACK }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var from = TabTone.WHITE
    private var to = TabTone.WHITE
    private var fraction = 1f

    /**
     * GRADIENT_BLACK uses the black colour too; only draw tells it apart from BLACK.
     */
    fun colorOf(tone: TabTone): Int = if (tone == TabTone.WHITE) whiteBgColor else blackBgColor

    /** The solid colour shown now. */
    fun currentColor(): Int = ColorInterpolator.blend(colorOf(from), colorOf(to), fraction)

    fun updateTransition(from: TabTone, to: TabTone, fraction: Float) {
        this.from = from
        this.to = to
        this.fraction = fraction.coerceIn(0f, 1f)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val color = currentColor()
        val gradient = to == TabTone.GRADIENT_BLACK
        paint.shader = if (gradient) {
            // The fade covers the bottom barHeightPx pixels, with a minimum of 1 so the two
            // gradient points differ. For example, bounds ending at 200 with a 56 px bar fade from
            // y 144 to y 200, and CLAMP repeats the top colour above that.
            val top = bounds.bottom - maxOf(barHeightPx, 1)
            // The top colour keeps the blended RGB with its alpha byte set to 0x99; the bottom
            // colour is the blended colour itself.
            LinearGradient(0f, top.toFloat(), 0f, bounds.bottom.toFloat(), color and 0x00FFFFFF or 0x99000000.toInt(), color, Shader.TileMode.CLAMP)
        } else {
            null
        }
        paint.color = color
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
