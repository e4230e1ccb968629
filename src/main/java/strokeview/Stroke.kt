/*
 * Clips a text view's drawing to a rounded rectangle and sets its text shadow. The host forwards
 * size changes to onSizeChanged and wraps its drawing between beforeDraw and afterDraw. Between
 * those calls the renderer keeps the rounded path, rebuilt from the latest size and radius, and
 * the canvas save count.
 */
package strokeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.TextView

/** A text view drawn with an outline, a rounded clip and a shadow. */
interface StrokeHost {
    fun setShadow(radius: Float, color: Int)
}

/** Draws a StrokeHost's rounded corners (clip around its drawing) and its text shadow. */
class StrokeRenderer(private val host: StrokeHost, context: Context, attrs: AttributeSet?) {
    private val path = Path()
    private val bounds = RectF()
    private var radius = 0f
    private var width = 0
    private var height = 0
    /**
     * -1 means beforeDraw saved nothing, so afterDraw must not restore.
     */
    private var saveCount = -1

    fun setRadius(radius: Float) {
        this.radius = radius
        // The path is rebuilt here and in onSizeChanged, so it always matches the latest radius
        // and size.
        updatePath()
        (host as? TextView)?.invalidate()
    }

    /**
     * Both shadow offsets are 0, so the shadow spreads evenly around the glyphs. A host that is
     * not a TextView gets nothing.
     */
    fun setShadow(radius: Float, color: Int) {
        (host as? TextView)?.setShadowLayer(radius, 0f, 0f, color)
    }

    fun onSizeChanged(w: Int, h: Int) {
        width = w
        height = h
        updatePath()
    }

    fun beforeDraw(canvas: Canvas) {
        // With no radius, or no size yet, nothing is clipped. Width and height stay 0 until
        // onSizeChanged runs.
        if (radius <= 0f || width == 0 || height == 0) {
            saveCount = -1
            return
        }
        saveCount = canvas.save()
        canvas.clipPath(path)
    }

    fun afterDraw(canvas: Canvas) {
        // Restores only a save made by beforeDraw, then resets, so an unpaired afterDraw does
        // nothing.
        if (saveCount >= 0) {
            canvas.restoreToCount(saveCount)
            saveCount = -1
        }
    }

    private fun updatePath() {
        path.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW)
    }
}
