/*
 * Shows a bottom-sheet dialog that cannot be cancelled, recolored with reader colors passed in
 * arguments. onCreate sets the custom theme. onCreateDialog then builds the BottomSheetDialog and
 * calls applyReaderColors, which inflates the layout, stores its views in a LockDialogViews holder
 * and runs the update methods that tint each view. Both bottomSheetDialog and views are state that
 * later steps read. Tapping the button layout swaps the button icon to a loading drawable and
 * dismisses the dialog.
 */
package com.fenrivel.novel.advert.chapterlockadimpl.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ContentLoadingProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ss.android.agilelogger.ALog
import com.fenrivel.novel.advert.chapterlockadimpl.R
import app.core.base.log.Logger2

/**
 * 广告 dialog 的Fragment
 */
class AdDialogFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateDialog; applyReaderColors and onStart rely on it already being set.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    // 对话框视图持有者
    var views: LockDialogViews? = null

    /**
     * 对话框里面的视图
     */
    class LockDialogViews(
        val content: TextView?,
        val title: TextView?,
        val buttonIcon: ContentLoadingProgressBar?,
        val buttonName: TextView?,
        val buttonLayout: ConstraintLayout?,
        val gradientView: View?,
        val dialogLayout: LinearLayoutCompat?
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger2.d(TAG, "AdDialogFragment.onAttach: 41 ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog, because the style and theme are read
        // when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)// 使用自定义的底部弹窗主题
        Logger2.d(TAG, "AdDialogFragment.onCreate: 36 ")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreate(savedInstanceState)
        Logger2.d(TAG, "AdDialogFragment.onCreateDialog: 23 ")
        // An exception from creating the dialog or from applyReaderColors, such as a failed
        // GradientDrawable cast, is caught and logged here, so a partly styled dialog is still
        // returned if the assignment succeeded.
        try {
            bottomSheetDialog =
                super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            applyReaderColors() // 应用阅读器颜色（背景、文本颜色）
        } catch (e: Exception) {
            ALog.e(TAG, "AdDialogFragment.onCreateDialog: 31 ", e)
        }
        return bottomSheetDialog!!
    }

    override fun onStart() {
        super.onStart()
        Logger2.d(TAG, "AdDialogFragment.onStart: 49 ")
        // Applied again on every start, in addition to the call in applyReaderColors.
        bottomSheetDialog!!.setCancelable(false) // 禁用点击外部取消
    }


    /**
     * 应用阅读器的主题颜色，更新对话框视图
     * 从 arguments 中读取阅读器背景颜色和文本颜色，
     * 用于动态设置对话框视图的背景色、文本颜色和按钮颜色
     */
    fun applyReaderColors() {
        // 从arguments中获取传递的阅读器背景颜色和文本颜色
        val readerBgColor = arguments?.getInt("readerBgColor")
        // Bundle.getInt returns 0 for a missing key, so these are null only when arguments itself
        // is null; then every update method skips its work, while a missing key gives color 0.
        val readerTextColor = arguments?.getInt("readerTextColor")
        // 去掉背景变暗
        bottomSheetDialog?.window?.setDimAmount(0f)
        // 获取对话框视图
        val view: View = View.inflate(context, R.layout.chapterlocked_lock_layout, null)
        // A lookup returns null if the id is absent from the layout; the holder keeps such nulls.
        views = LockDialogViews(
            view.findViewById(R.id.dialog_content),
            view.findViewById(R.id.dialog_title),
            view.findViewById(R.id.button_icon),
            view.findViewById(R.id.button_name),
            view.findViewById(R.id.button_layout),
            view.findViewById(R.id.gradientv),
            view.findViewById(R.id.dialog_layout)
        )
        // 设置对话框的内容视图
        bottomSheetDialog?.setContentView(view)
        // 配置底部弹出框，不允许滑动关闭
        bottomSheetDialog?.setCancelable(false)
        // 设置按钮点击事件，点击后关闭对话框
        views?.buttonLayout?.setOnClickListener {
            // recovery=true swaps the icon to loading_anim just before dismissal, using the colors
            // read when the dialog was built.
            updateLoadingIndicator(readerBgColor, readerTextColor, true)
            bottomSheetDialog?.dismiss()
        }
        // 更新渐变背景
        updateGradientViewProperties(readerBgColor, readerTextColor)
        // Sets the initial button_icon drawable, tinted with the background color.
        updateLoadingIndicator(readerBgColor, readerTextColor, false)
        // 更新对话框内容属性
        updateDialogContentProperties(readerBgColor, readerTextColor)

        // 更新对话框标题属性
        updateDialogTitleProperties(readerBgColor, readerTextColor)

        // 更新按钮名称属性
        updateButtonNameProperties(readerBgColor, readerTextColor)

        // 更新按钮背景属性
        updateButtonLayoutProperties(readerBgColor, readerTextColor)

        // 更新对话框布局属性（背景色）
        updateDialogLayoutProperties(readerBgColor, readerTextColor)
    }

    private fun updateGradientViewProperties(readerBgColor: Int?, readerTextColor: Int?) {
        Logger2.d(TAG, "AdDialogFragment.updateGradientViewProperties: readerBgColor=${readerBgColor}  readerTextColor=${readerTextColor}")

        if (readerBgColor != null && readerTextColor != null) {
            // The gradientv background must be a GradientDrawable or this cast throws, and the
            // exception reaches the catch in onCreateDialog.
            val drawable: GradientDrawable = views?.gradientView?.background as GradientDrawable
            // 0x00ffffff has alpha 0, so the gradient runs from fully transparent into the reader
            // background; its direction comes from the drawable's own orientation.
            drawable.setColors(
                intArrayOf(
                    0x00ffffff, readerBgColor
                )
            )
            views?.gradientView?.background = drawable
        }
    }


    /**
     * 更新对话框内容的属性
     * 此方法根据提供的参数来设置对话框内容的文本颜色
     *
     * @param readerBgColor 阅读器背景颜色，用于条件判断
     * @param readerTextColor 文本颜色，当阅读器背景颜色和文本颜色都不为空时，设置内容文本颜色
     */
    private fun updateDialogContentProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        Logger2.d(TAG, "AdDialogFragment.updateDialogContentProperties: 121 ")

        if (readerBgColor != null && readerTextColor != null) {
            views?.content?.setTextColor(readerTextColor)
        }
    }


    /**
     * 更新对话框标题的属性
     * 此方法根据提供的参数来设置对话框标题的文本颜色
     *
     * @param readerBgColor 阅读器背景颜色，用于条件判断
     * @param readerTextColor 文本颜色，当阅读器背景颜色和文本颜色都不为空时，设置标题文本颜色
     */
    private fun updateDialogTitleProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        Logger2.d(TAG, "AdDialogFragment.updateDialogTitleProperties:  ")

        if (readerBgColor != null && readerTextColor != null) {
            views?.title?.setTextColor(readerTextColor)
        }
    }

    /**
     * 循环闪动的指示器，这是按钮上面的加载
     */
    fun updateLoadingIndicator(
        readerBgColor: Int?,
        readerTextColor: Int?,
        recovery: Boolean = false
    ) {
        Logger2.d(TAG, "AdDialogFragment.updateDialogTitleProperties:  ")

        if (readerBgColor != null && readerTextColor != null) {
            views?.buttonIcon?.let { indicator ->
                indicator.hide()
                val drawableRes =
                    if (recovery) {
                        R.drawable.loading_anim
                    } else {
                        R.drawable.button_icon
                    }
                // mutate() gives this drawable its own state, so the tint does not change other
                // drawables loaded from the same resource.
                ContextCompat.getDrawable(indicator.context, drawableRes)?.let { baseDrawable ->
                    val wrapped = DrawableCompat.wrap(baseDrawable.mutate()).apply {
                        DrawableCompat.setTint(this, readerBgColor)
                    }
                    // Indeterminate mode is forced, so the tinted drawable is the one drawn;
                    // progressDrawable gets the same object.
                    indicator.isIndeterminate = true
                    indicator.indeterminateDrawable = wrapped
                    indicator.progressDrawable = wrapped
                    indicator.show()
                }
            }
        }
    }

    /**
     * 更新按钮名称的属性
     * 此方法根据提供的参数来设置按钮名称的文本颜色
     *
     * @param readerBgColor 阅读器背景颜色，当阅读器背景颜色和文本颜色都不为空时，用作按钮文本颜色
     * @param readerTextColor 文本颜色，用于条件判断
     */
    private fun updateButtonNameProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        Logger2.d(TAG, "AdDialogFragment.updateButtonNameProperties:  ")

        if (readerBgColor != null && readerTextColor != null) {
            // The button text takes the background color while updateButtonLayoutProperties fills
            // the button with the text color, so the button shows the reader colors swapped.
            views?.buttonName?.setTextColor(readerBgColor)
        }
    }

    /**
     * 更新按钮布局的属性
     * 此方法根据提供的参数来设置按钮布局的边框颜色和背景颜色
     *
     * @param readerBgColor 阅读器背景颜色，用于条件判断
     * @param readerTextColor 文本颜色，当阅读器背景颜色和文本颜色都不为空时，设置按钮布局颜色
     */
    private fun updateButtonLayoutProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        Logger2.d(TAG, "AdDialogFragment.updateButtonNameProperties:  ")

        if (readerBgColor != null && readerTextColor != null) {
            // As with the gradient view, the button_layout background must be a GradientDrawable
            // for this cast to succeed.
            val drawable: GradientDrawable = views?.buttonLayout?.background as GradientDrawable

            // The 1-pixel stroke uses the same color as the fill.
            drawable.setStroke(1, readerTextColor)
            drawable.setColor(readerTextColor)
            views?.buttonLayout?.background = drawable
        }
    }



    /**
     * 更新对话框布局的属性
     * 此方法根据提供的参数来设置对话框布局的背景颜色
     *
     * @param readerBgColor 阅读器背景颜色，当阅读器背景颜色和文本颜色都不为空时，设置对话框布局背景颜色
     * @param readerTextColor 文本颜色，用于条件判断
     */
    private fun updateDialogLayoutProperties(readerBgColor: Int?, readerTextColor: Int?) {
        Logger2.d(TAG, "AdDialogFragment.updateButtonNameProperties:  ")

        if (readerBgColor != null && readerTextColor != null) {
            views?.dialogLayout?.setBackgroundColor(readerBgColor)
        }
    }

    companion object {
        private const val TAG = "ChapterLockAd"
    }
}
