/*
 * Draws the short-series player's progress bar: an inner SeriesProhibitVerticalScrollSeekBar plus
 * a separate thumb image inside a FrameLayout, which the companion updateThumbPosition moves and
 * rotates. init inflates the layout, sets the thumb to the compact size, and gives this view to
 * the change and thumb-draw listeners. setDraggable switches between a thin style and a thicker
 * style with a drawable thumb. startDrag and stopDrag hide and show the whole view, and progress
 * reads and writes go straight to the inner bar.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomSeekBar
import com.belnevio.read.component.shortvideo.impl.R
import series.video.player.component.api.docker.widget.callback.SeekBarCallback
import video.series.base.component.shortvideo.impl.layer.progress.SeriesSeekBarChangeListener
import host.biz.extension.component.app.display.overlay.drawer.SeekBarThumbListener as SeriesThumbDrawListener
import video.series.base.component.shortvideo.impl.util.DimenUtils
import video.series.base.component.shortvideo.impl.util.DimensionUtils
import video.series.base.component.shortvideo.impl.view.ViewSizeUtils

/*
 * 短剧播放器：进度条
 */
@SuppressLint("ViewConstructor")
open class ShortSeriesSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ICustomSeekBar(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Width of the thumb container, used to centre it on the touch x; this is 216 px at
         * density 3.
         */
        @JvmField
        val THUMB_LAYOUT_SIZE = DimenUtils.dpToPx(72)

        @JvmField
        val COMPACT_THUMB_SIZE = DimenUtils.dpToPx(4)

        @JvmField
        val REGULAR_THUMB_SIZE = DimenUtils.dpToPx(6)

        /**
         * Takes the thumb's x on the bar, then moves the container and spins the thumb image.
         */
        @JvmStatic
        fun updateThumbPosition(seekBar: ShortSeriesSeekBar, x: Float) {
            // For example, at density 3 with the compact 12 px thumb and x = 300, the container x
            // is 300 − 108 + 6 − 1.5 = 196.5.
            seekBar.thumbLayout.x = x - THUMB_LAYOUT_SIZE / 2f +
                    (seekBar.thumbSize / 2f) - DimenUtils.dpToPxF(0.5f)
            // the thumb rolls along the bar: one full turn per circumference travelled
            val rotateAngle = if (seekBar.thumbCircumference > 0f) {
                (x / seekBar.thumbCircumference) * 360 +
                        (x % seekBar.thumbCircumference / seekBar.thumbCircumference) * 360
            } else {
                0f
            }
            // With a circumference of 37 and x = 300, the angle is 300/37·360 ≈ 2918.9 plus
            // (4/37)·360 ≈ 38.9, about 2957.8 degrees; a zero circumference gives 0 instead of
            // dividing by zero.
            seekBar.thumbView.rotation = rotateAngle
        }
    }

    /**
     * Set through setCustomSeekBarCallback; setDraggable also checks it to force the thin style.
     */
    var seekBarCallback: SeekBarCallback? = null
    /**
     * Current thumb edge length in pixels; setDraggable changes it, and updateThumbPosition reads
     * it to centre the container.
     */
    var thumbSize: Int = 0
    /**
     * Computed once in init from the compact size; thumbSize / 2 is integer division, so a 12 px
     * thumb gives 2π·6 ≈ 37.7, truncated to 37.
     */
    private var thumbCircumference: Int = 0
    lateinit var seekBar: SeriesProhibitVerticalScrollSeekBar
    private lateinit var thumbLayout: FrameLayout
    lateinit var thumbView: ImageView

    init {
        inflate(context, R.layout.layout_short_series_seek_bar, this)
        // Each !! throws during construction if the layout lacks that id.
        seekBar = findViewById(R.id.sb_seek_bar)!!
        thumbLayout = findViewById(R.id.thumb_layout)!!
        thumbView = findViewById(R.id.iv_thumb_icon)!!
        seekBar.isTrackTouchForbidden = false
        seekBar.thumbHorizontalPadding = DimensionUtils.getScreenWidth(context)
        seekBar.thumbVerticalPadding = DimenUtils.dpToPx(30)
        thumbSize = COMPACT_THUMB_SIZE
        thumbCircumference = (2 * Math.PI * (thumbSize / 2)).toInt()
        (thumbView.layoutParams as FrameLayout.LayoutParams).apply {
            width = thumbSize
            height = thumbSize
        }
        seekBar.setThumbCircleRadius(thumbSize / 2f)
        seekBar.setOnSSSeekBarChangeListener(SeriesSeekBarChangeListener(this))
        seekBar.setOnDrawThumbListener(SeriesThumbDrawListener(this))
    }

    override fun startDrag() {
        // The whole view, not just the thumb, is hidden while dragging and shown again afterwards.
        this.visibility = GONE
    }

    override fun stopDrag() {
        this.visibility = VISIBLE
    }

    override fun setProgress2(progress: Float) {
        seekBar.progress = progress
    }

    override fun getPlayProgress(): Float = seekBar.progress

    override fun setCustomSeekBarCallback(callback: SeekBarCallback?) {
        this.seekBarCallback = callback
    }

    override fun setDraggable(draggable: Boolean) {
        // The thin style applies when draggable is true or the callback asks for it; a null
        // callback counts as false.
        if (draggable || seekBarCallback?.shouldUseThinStyle() == true) {
            seekBar.run {
                setBackgroundProgressColor(ContextCompat.getColor(context, R.color.color_FFFFFF_10))
                setSecondaryProgressColor(ContextCompat.getColor(context, R.color.color_FFFFFF_10))
                setProgressColor(ContextCompat.getColor(context, R.color.color_FFFFFF_30))
                setProgressHeight(DimenUtils.dpToPxF(1.5f))
                setLeftRightRoundRadius(DimenUtils.dpToPxF(1.5f))
                thumbSize = COMPACT_THUMB_SIZE
                ViewSizeUtils.setSize(thumbView, thumbSize, thumbSize)
            }
        } else {
            // Only this branch sets the thumb drawable, so the image remains after switching back
            // to the thin style.
            seekBar.run {
                setBackgroundProgressColor(ContextCompat.getColor(context, R.color.color_FFFFFF_10))
                setSecondaryProgressColor(ContextCompat.getColor(context, R.color.color_FFFFFF_10))
                setProgressColor(ContextCompat.getColor(context, R.color.color_FFFFFF_50))
                // Uses a 4 dp track with a 3 dp corner radius and a 6 dp thumb, where the thin
                // style uses 1.5 dp for both track and radius.
                setProgressHeight(DimenUtils.dpToPx(4).toFloat())
                setLeftRightRoundRadius(DimenUtils.dpToPxF(3f))
                thumbSize = REGULAR_THUMB_SIZE
                ViewSizeUtils.setSize(thumbView, thumbSize, thumbSize)
                thumbView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.video_rec_book_seek_bar_thumb
                    )
                )
            }
        }
    }

    override fun setSeekBarCanDragOnProgressZero(seekBarCanDragOnProgressZero: Boolean) {
        // Passes through whether the bar may be dragged while progress is zero.
        seekBar.setCanProgressZeroDrag(seekBarCanDragOnProgressZero)
    }
}
