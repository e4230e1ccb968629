/*
 * Draws a grayscale noise texture over its whole area, blended differently for day and night mode.
 * A noise bitmap matching the view size is rebuilt on each size change from a fixed seed, so the
 * pattern repeats. onDraw then paints that bitmap with alpha and blend settings on one shared
 * paint, and resets those settings after each pass. A configuration change only forces a redraw,
 * because night mode is read again on every draw.
 */
package com.fenrivel.novel.pages.base.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.util.AttributeSet
import android.view.View

class NoiseTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val noisePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var noiseBitmap: Bitmap? = null

    init {
        // A plain View skips onDraw unless this flag is cleared, so without this call no noise
        // would appear.
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The old bitmap is recycled to free its pixels before it is replaced. A zero width or
        // height leaves no bitmap, and onDraw then returns early.
        noiseBitmap?.recycle()
        noiseBitmap = if (w > 0 && h > 0) createNoiseBitmap(w, h) else null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = noiseBitmap ?: return
        val isNightMode = (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // On Android 10 and later, day mode first draws a full-alpha soft-light pass. Both modes
        // then add a color-dodge pass at alpha 51 of 255. Older versions draw a single screen pass
        // at alpha 34 at night and 26 by day.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!isNightMode) {
                noisePaint.alpha = 255
                noisePaint.blendMode = BlendMode.SOFT_LIGHT
                canvas.drawBitmap(bitmap, 0f, 0f, noisePaint)
            }
            noisePaint.alpha = 51
            noisePaint.blendMode = BlendMode.COLOR_DODGE
            canvas.drawBitmap(bitmap, 0f, 0f, noisePaint)
            // The blend mode is cleared so that later draws with this paint do not inherit it.
            noisePaint.blendMode = null
        } else {
            noisePaint.alpha = if (isNightMode) 34 else 26
            noisePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
            canvas.drawBitmap(bitmap, 0f, 0f, noisePaint)
            noisePaint.xfermode = null
        }
        noisePaint.alpha = 255
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        invalidate()
    }

    private fun createNoiseBitmap(width: Int, height: Int): Bitmap {
        var seed = 1380273481

        // xorshift32 step; the fixed seed keeps the noise pattern the same on every build
        fun nextRandomByte(): Int {
            seed = seed xor (seed shl 13)
            seed = seed xor (seed ushr 17)
            seed = seed xor (seed shl 5)
            return seed and 0xFF
        }

        // One ARGB int is stored per pixel, so memory grows with the view area: a 1000x500 view
        // needs 500000 ints.
        val size = width * height
        val colors = IntArray(size)
        for (i in 0 until size) {
            // Averaging three random bytes pulls values toward the middle of 0..255. For example,
            // 10, 200 and 90 give 100, which softens the contrast of the noise.
            val c = (nextRandomByte() + nextRandomByte() + nextRandomByte()) / 3
            colors[i] = Color.rgb(c, c, c)
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888)
    }
}
