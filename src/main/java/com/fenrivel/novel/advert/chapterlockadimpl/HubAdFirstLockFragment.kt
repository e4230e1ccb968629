/*
 * Shows a chapter-lock panel that offers a rewarded ad to unlock a chapter, next to a VIP
 * subscription entry, and tints it to match the reader's colors. The fragment arguments supply the
 * book, the chapter and the starting reader colors. initViews binds the views into a LockViews
 * holder, styles them and reports a popup-show event, while initActions observes an
 * activity-scoped ListenerViewModel for config text, color changes and loading visibility. A tap
 * on the ad button asks ChapterLockPresenter to load an ad, and the presenter answers through
 * onLoadSuccess, which shows the ad, or onLoadFail. Each outcome is also sent to the view model as
 * an action.
 */
package com.fenrivel.novel.advert.chapterlockadimpl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import app.core.base.util.ScreenUtils
import app.core.business.ad.mediation.MediationType
import common.novel.biz.feature.ad.model.RewardAd
import lib.novel.base.event.EventParams as AnalyticsParams
import lib.novel.base.log.Logger as AppLog
import lib.novel.base.report.EventReporter as AnalyticsReporter
import lib.novel.biz.advert.chapterlock.AdLoadManager
import lib.novel.biz.advert.chapterlock.ChapterLockPresenter
import lib.novel.biz.advert.chapterlock.ChapterLockView
import lib.novel.biz.advert.chapterlock.RewardAdShowListener
import com.bytedance.frameworks.app.fragment.AbsMvpFragment
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.fenrivel.baselib.widget.LoadingFrameLayout
import com.fenrivel.novel.advert.adutils.loadingview.LoadingProgressBar
import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator
import com.fenrivel.novel.platform.baseres.R as BaseResR
import java.lang.ref.WeakReference

/**
 * Acts as the ChapterLockView for its presenter, so load and reward results arrive here as
 * callbacks.
 */
class HubAdFirstLockFragment : AbsMvpFragment(), ChapterLockView {

    /**
     * Tracks whether the ad button currently shows the spinning loading icon; it flips on every
     * tap and is passed to color refreshes so re-theming keeps the current icon state.
     */
    private var buttonToggled: Boolean = false
    /**
     * Held weakly so this fragment does not keep the ad alive on its own; onDestroy destroys it
     * only if it is still reachable.
     */
    private var rewardAdRef: WeakReference<RewardAd>? = null
    private var loadingAnimation: Animation? = null
    /**
     * Scoped to the activity's ViewModelStore and factory, so fragments in the same activity share
     * one ListenerViewModel, created on first access of viewModel.
     */
    private val viewModelLazy: Lazy<ListenerViewModel> = createViewModelLazy(
        ListenerViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Bundle.getString with a default returns "" when the key is missing; "-1" is produced only
     * when the fragment has no arguments at all.
     */
    private val bookId: String
        get() = arguments?.getString("bookId", "") ?: "-1"

    private val chapterId: String
        get() = arguments?.getString("chapterId", "") ?: "-1"

    /**
     * Falls back to -1 both when the key is missing and when there are no arguments.
     */
    private val chapterIndex: Int
        get() = arguments?.getInt("chapterIndex", -1) ?: -1

    /**
     * Null only when there are no arguments; a missing key yields 0 from Bundle.getInt, which the
     * update methods treat as a real color.
     */
    private val readerBgColor: Int?
        get() = arguments?.getInt("readerBgColor")

    private val readerTextColor: Int?
        get() = arguments?.getInt("readerTextColor")

    private val readerTheme: Int?
        get() = arguments?.getInt("readerTheme")

    private val viewModel: ListenerViewModel
        get() = viewModelLazy.value

    private var viewHolder: LockViews? = null

    override fun getContentViewLayoutId(): Int {
        return R.layout.muti_chapterlocked_lock_layout
    }

    /**
     * Observers use the fragment as lifecycle owner, so they stop delivering once it is destroyed.
     */
    override fun initActions(view: View?) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.initActions: 84 ")
        // Each config emission is handed to the presenter before the labels are rebuilt from it.
        viewModel.configLiveData.observe(this) { config ->
            AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.initActions: config=$config ")
            (presenter as ChapterLockPresenter).setConfig(config)

            // The ad count is formatted into the button label, falling back to 20 when
            // config.extra or its adCount is null; an empty result leaves the existing text in
            // place.
            view?.context?.getString(R.string.read_ad_lockad_firstlock_adbtn, config.extra?.adCount ?: 20)?.let {
                if (it.isNotEmpty()) {
                    viewHolder?.buttonNameText?.text = it
                }
            }

            view?.context?.getString(R.string.read_ad_lockad_firstlock, config.extra?.adCount ?: 20)?.let {
                if (it.isNotEmpty()) {
                    viewHolder?.contentText?.text = it
                }
            }
        }
        // Re-runs every styling step with the emitted colors, which is how the panel follows theme
        // changes after it is first shown.
        viewModel.colorLiveData.observe(this) { color ->
            AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.initActions: color=$color ")
            updateGradientView(color.bgColor, color.textColor)
            updateButtonIcon(color.bgColor, color.textColor, color.theme, buttonToggled)
            updateDialogContentText(color.bgColor, color.textColor)
            updateDialogTitleText(color.bgColor, color.textColor)
            updateButtonNameText(color.bgColor, color.textColor)
            updateButtonBackground(color.bgColor, color.textColor)
            updateButtonBackgroundColor(color.bgColor, color.textColor)
            updateLoadingIcon(color.bgColor, color.textColor)
            updateButtonNameVipText(color.bgColor, color.textColor)
            updateButtonRightArrow(color.bgColor, color.textColor)
            updateButtonRightArrowVip(color.bgColor, color.textColor)
        }
        // The loading overlay's visibility follows the emitted flag directly.
        viewModel.loadingLiveData.observe(this) { loading ->
            AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.loading: $loading")
            viewHolder?.loadingLayout?.isVisible = loading
        }
    }

    override fun initData() {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.initData: chapterId=${chapterId} ")
        // Loaded once here and reused by updateButtonIcon each time the loading icon starts.
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.chapterlock_loading_anim)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.initViews: readerBgColor=${readerBgColor}  readerTextColor=${readerTextColor}")
        val buttonLayout = view?.findViewById<ConstraintLayout>(R.id.button_layout)
        // Every view is looked up nullably, so a missing id leaves that field null and the update
        // methods skip it through safe calls.
        viewHolder = LockViews(
            view?.findViewById(R.id.dialog_content),
            view?.findViewById(R.id.dialog_title),
            view?.findViewById(R.id.button_icon),
            view?.findViewById(R.id.button_name),
            buttonLayout,
            view?.findViewById(R.id.gradientv),
            view?.findViewById(R.id.dialog_layout),
            view?.findViewById(R.id.loading_layout),
            view?.findViewById(R.id.button_icon_vip),
            view?.findViewById(R.id.button_name_vip),
            view?.findViewById(R.id.button_layout_vip),
            view?.findViewById(R.id.button_right_array),
            view?.findViewById(R.id.button_right_array_vip)
        )
        // 广告按钮点击事件
        buttonLayout?.setOnClickListener {
            (presenter as ChapterLockPresenter).loadAd()
            // 切换图标为Loading状态
            updateButtonIcon(readerBgColor, readerTextColor, readerTheme, !buttonToggled)
            // The icon is switched using the negated flag before the flag itself is flipped, so
            // odd-numbered taps show the spinner and even-numbered taps restore the static icon.
            viewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_BUTTON_CLICK_FIRST)
            buttonToggled = !buttonToggled

            // Builds the ad-entry click event with the book id as book_id and the chapter id as
            // group_id.
            val clickParams = AnalyticsParams()
            clickParams.put("position", "403")
            clickParams.put("book_id", bookId)
            clickParams.put("group_id", chapterId)
            clickParams.put("position", "406")
            AnalyticsReporter.report("click_ad_enter", clickParams)

            // A second event is reported for the same tap, additionally carrying the chapter index
            // as group_order.
            val popupClickParams = AnalyticsParams()
            popupClickParams.put("book_id", bookId)
            popupClickParams.put("group_id", chapterId)
            popupClickParams.put("group_order", chapterIndex)
            AnalyticsReporter.report("unlock_popup_click", popupClickParams)
        }
        // Opens the VIP page with "chapter_lock" as its source, but only while the fragment still
        // has a context.
        viewHolder?.buttonLayoutVip?.setOnClickListener {
            context?.let {
                VipSubscribeDelegator.enterVipPage(it, "chapter_lock")
            }
        }
        // 初始化样式
        updateGradientView(readerBgColor, readerTextColor)
        // The initial styling uses the colors from the arguments with the button in its
        // non-loading state; later changes come from colorLiveData.
        updateButtonIcon(readerBgColor, readerTextColor, readerTheme, false)
        updateDialogContentText(readerBgColor, readerTextColor)
        updateDialogTitleText(readerBgColor, readerTextColor)
        updateButtonNameText(readerBgColor, readerTextColor)
        updateButtonBackground(readerBgColor, readerTextColor)
        updateButtonBackgroundColor(readerBgColor, readerTextColor)
        updateLoadingIcon(readerBgColor, readerTextColor)
        updateButtonNameVipText(readerBgColor, readerTextColor)
        updateButtonRightArrow(readerBgColor, readerTextColor)
        updateButtonRightArrowVip(readerBgColor, readerTextColor)

        // Reported once per initViews call, that is, each time the view is created.
        val popupShowParams = AnalyticsParams()
        popupShowParams.put("book_id", bookId)
        popupShowParams.put("group_id", chapterId)
        popupShowParams.put("group_order", chapterIndex)
        AnalyticsReporter.report("unlock_popup_show", popupShowParams)
    }

    // 渐变遮罩：从透明过渡到阅读器背景色
    private fun updateGradientView(readerBgColor: Int?, readerTextColor: Int?) {
        // Skips all work unless both colors are present.
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.updateGradientViewProperties: readerBgColor=$readerBgColor  readerTextColor=$readerTextColor")
        if (readerBgColor != null && readerTextColor != null) {
            val gradientDrawable = viewHolder?.gradientView?.background as GradientDrawable
            // mutate keeps the color change from leaking into other views that share the same
            // drawable resource state.
            gradientDrawable.mutate()
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            // Keeps the RGB of the background but sets alpha to 0; for example 0xFFF5E6C8 becomes
            // 0x00F5E6C8, so the gradient fades from clear to the opaque background.
            val transparentColor = Color.argb(
                0,
                Color.red(readerBgColor),
                Color.green(readerBgColor),
                Color.blue(readerBgColor),
            )
            gradientDrawable.colors = intArrayOf(transparentColor, readerBgColor)
            viewHolder?.gradientView?.background = gradientDrawable
        }
    }

    // 按钮图标，点击后切换为按主题着色的加载动画
    private fun updateButtonIcon(readerBgColor: Int?, readerTextColor: Int?, themeIndex: Int?, buttonToggled: Boolean) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        // All three inputs are required, including the theme index that picks the loading
        // drawable.
        if (readerBgColor == null || readerTextColor == null || themeIndex == null) return
        try {
            val iconDrawable = viewHolder?.buttonIcon?.context?.let { ctx ->
                val resId = if (buttonToggled) {
                    // Themes 1 to 5 each map to their own loading drawable; any other value, such
                    // as 0 or 6, falls back to the theme 1 drawable.
                    when(themeIndex) {
                        1 -> BaseResR.drawable.icon24_loading_light1_reverse
                        2 -> BaseResR.drawable.icon24_loading_yellow_reverse
                        3 -> BaseResR.drawable.icon24_loading_green_reverse
                        4 -> BaseResR.drawable.icon24_loading_bule_reverse
                        5 -> BaseResR.drawable.icon24_loading_dark_reverse
                        else -> BaseResR.drawable.icon24_loading_light1_reverse
                    }
                } else {
                    R.drawable.button_icon
                }
                ContextCompat.getDrawable(ctx, resId)
            }?.let { drawable ->
                drawable.mutate().let { DrawableCompat.wrap(it) }.also {
                    // Tinted with the background color so the icon stands out against the button,
                    // whose fill is the text color.
                    DrawableCompat.setTint(it, readerBgColor)
                }
            }
            iconDrawable?.let { viewHolder?.buttonIcon?.setImageDrawable(it) }
            // Starts the animation loaded in initData when loading and clears it otherwise, so the
            // spinner stops when the static icon returns.
            if (buttonToggled) {
                viewHolder?.buttonIcon?.startAnimation(loadingAnimation)
            } else {
                viewHolder?.buttonIcon?.clearAnimation()
            }
        } catch (e: Throwable) {
            // Any failure while fetching, tinting or animating is logged rather than thrown,
            // leaving the previous icon in place.
            AppLog.e("devtest", "HubAdFirstLockFragment.updateButtonIconProperties: 322 ", e)
        }
    }

    // 动态调整dialog图片颜色
    private fun updateLoadingIcon(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (readerBgColor == null || readerTextColor == null) return
        try {
            // Works on the VIP progress bar: loading is stopped, the drawable is replaced with one
            // tinted in the text color, and loading is restarted, so each color change restarts
            // the animation.
            viewHolder?.buttonIconVip?.let { progressBar ->
                progressBar.stopLoading()

                ContextCompat.getDrawable(progressBar.context, R.drawable.chapter_lock_vip_button_icon)
                    ?.let { drawable ->
                        DrawableCompat.wrap(drawable.mutate()).also {
                            DrawableCompat.setTint(it, readerTextColor)
                        }
                    }?.also { d ->
                        progressBar.isIndeterminate = true
                        // The same drawable is used for both the indeterminate and progress
                        // states, so the look does not depend on which mode the bar draws.
                        progressBar.indeterminateDrawable = d
                        progressBar.progressDrawable = d
                        progressBar.startLoading()
                    }
            }
        } catch (e: Throwable) {
            AppLog.e("ChapterLockAd", "HubAdFirstLockFragment.updateButtonIconProperties: ", e)
        }
    }

    // 动态调整dialog图片颜色
    private fun updateButtonRightArrow(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (readerBgColor == null || readerTextColor == null) return
        try {
            val iconDrawable = viewHolder?.buttonRightArrow?.context?.let { ctx ->
                ContextCompat.getDrawable(ctx, R.drawable.chapterlock_icon16_arrow_right)
            }?.let { drawable ->
                drawable.mutate().let { DrawableCompat.wrap(it) }.also {
                    // The ad button's arrow takes the background color, matching the icon and
                    // label on the text-colored button.
                    DrawableCompat.setTint(it,readerBgColor)
                }
            }
            iconDrawable?.let { viewHolder?.buttonRightArrow?.setImageDrawable(it) }
        } catch (e: Throwable) {
            AppLog.e("ChapterLockAd", "HubAdFirstLockFragment.updateButtonIconProperties: ", e)
        }
    }

    // 动态调整dialog图片颜色
    private fun updateButtonRightArrowVip(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (readerBgColor == null || readerTextColor == null) return
        try {
            val iconDrawable = viewHolder?.buttonRightArrowVip?.context?.let { ctx ->
                ContextCompat.getDrawable(ctx, R.drawable.chapterlock_icon16_arrow_right)
            }?.let { drawable ->
                drawable.mutate().let { DrawableCompat.wrap(it) }.also {
                    // The VIP arrow uses the text color instead, since the VIP button does not get
                    // the text-colored fill.
                    DrawableCompat.setTint(it,readerTextColor)
                }
            }
            iconDrawable?.let { viewHolder?.buttonRightArrowVip?.setImageDrawable(it) }
        } catch (e: Throwable) {
            AppLog.e("ChapterLockAd", "HubAdFirstLockFragment.updateButtonIconProperties: ", e)
        }
    }

    // 动态调整对话框文本色
    private fun updateDialogContentText(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.updateDialogContentProperties: 121 ")
        if (readerBgColor == null || readerTextColor == null) return
        // Only the text color is applied; the background color is checked but unused here.
        viewHolder?.contentText?.setTextColor(readerTextColor)
    }

    // 动态调整标题的文本色
    private fun updateDialogTitleText(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (readerBgColor != null && readerTextColor != null) {
            viewHolder?.titleText?.setTextColor(readerTextColor)
        }
        // 按开关修改字体大小
        if (ScreenUtils.isSmallScreen()){
            viewHolder?.titleText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
        }
    }

    // 动态调整按钮文字颜色
    private fun updateButtonNameText(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.updateButtonNameProperties:  ")
        if (readerBgColor != null && readerTextColor != null) {
            // The ad button label takes the background color so it reads against the text-colored
            // fill set in updateButtonBackground.
            viewHolder?.buttonNameText?.setTextColor(readerBgColor)
        }
        // 按开关修改字体大小
        if (ScreenUtils.isSmallScreen()){
            viewHolder?.buttonNameText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
        }
    }

    // VIP按钮文字颜色
    private fun updateButtonNameVipText(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.updateButtonNameProperties:  ")
        if (readerBgColor != null && readerTextColor != null) {
            viewHolder?.buttonNameVip?.setTextColor(readerTextColor)
        }
        // 按开关修改字体大小
        if (ScreenUtils.isSmallScreen()){
            // Small screens get 12dip for the VIP label, matching the ad button label.
            viewHolder?.buttonNameVip?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
        }
    }

    // 动态调整按钮背景颜色
    private fun updateButtonBackground(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.updateButtonNameProperties:  ")
        if (readerBgColor == null || readerTextColor == null) return
        val backgroundDrawable = viewHolder?.buttonLayout?.background as GradientDrawable
        // Stroke and fill both use the text color; the stroke width is in pixels.
        backgroundDrawable.setStroke(1, readerTextColor)
        backgroundDrawable.setColor(readerTextColor)
        viewHolder?.buttonLayout?.background = backgroundDrawable
    }

    // 动态调整对话框背景颜色
    private fun updateButtonBackgroundColor(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.updateButtonNameProperties:  ")
        if (readerBgColor == null || readerTextColor == null) return
        // The dialog body takes the reader background so it merges with the page below the
        // gradient.
        viewHolder?.dialogLayout?.setBackgroundColor(readerBgColor)
    }

    /**
     * Holds the looked-up views; every field is nullable, and the holder itself stays null until
     * initViews runs, so the safe-call update paths do nothing before then.
     */
    class LockViews(
        val contentText: TextView?,
        val titleText: TextView?,
        val buttonIcon: AppCompatImageView?,
        val buttonNameText: TextView?,
        val buttonLayout: ConstraintLayout?,
        val gradientView: View?,
        val dialogLayout: LinearLayoutCompat?,
        val loadingLayout: LoadingFrameLayout?,
        val buttonIconVip: LoadingProgressBar?,
        val buttonNameVip: TextView?,
        val buttonLayoutVip: ConstraintLayout?,
        val buttonRightArrow: AppCompatImageView?,
        val buttonRightArrowVip: AppCompatImageView?,
    )

    override fun onLoadSuccess(rewardAd: RewardAd) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.onLoadSuccess: 96 ")
        /**
         * The ad is kept weakly before showing so onDestroy can release it later.
         */
        this.rewardAdRef = WeakReference(rewardAd)
        viewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_LOAD_SUCCESS_FIRST)
        /**
         * The ad is shown straight away once loaded, without a further tap.
         */
        showRewardAd(rewardAd)
    }

    override fun onLoadFail(cause: String) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.onLoadFail: 102 ")
        // The load manager is released before the failure action is sent to the view model.
        AdLoadManager.release()
        viewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_LOAD_FAIL_FIRST)
    }

    override fun createPresenter(context: Context?): MvpPresenter<*>? {
        // The presenter is built with the activity; the code elsewhere casts presenter to
        // ChapterLockPresenter, so it must stay that type.
        return ChapterLockPresenter(requireActivity(), MediationType.HUB)
    }

    /**
     * Exceptions from showing the ad are caught and logged so a failed show does not escape into
     * the presenter's callback.
     */
    private fun showRewardAd(rewardAd: RewardAd) {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.showRewardAd: 115 ")
        try {
            AppLog.i(
                    "ChapterLockAd",
                    "HubAdFirstLockFragment.showAd: " + "call show now "
            )
            val activity = requireActivity()
            if (activity != null) {
                // The listener receives both this fragment and the ad being shown.
                rewardAd.show(activity, RewardAdShowListener(this, rewardAd))
            } else {
                AppLog.i("ChapterLockAd", "HubHubAdLockFragment.showRewardAd: activity is null ")
            }
        } catch (t: Throwable) {
            AppLog.e("ChapterLockAd", "HubAdFirstLockFragment.showAd: 128 ", t)
        }
    }

    override fun onUserEarnedReward() {
        AppLog.d("ChapterLockAd", "HubAdFirstLockFragment.onUserEarnedReward: 133 ")
    }
    override fun onRewardFail(errCode: Int) {
        AppLog.i(
                "ChapterLockAd",
                "HubHubAdLockFragment.onRewardFail: errCode=$errCode "
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the loaded ad only if the weak reference has not already been cleared.
        rewardAdRef?.get()?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
