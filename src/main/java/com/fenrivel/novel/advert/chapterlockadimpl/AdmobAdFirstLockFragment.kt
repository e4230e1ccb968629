/*
 * Shows the first chapter-lock prompt for AdMob rewarded ads above the reader. It has a main
 * button that requests an ad and a VIP button that opens the subscription page. initViews binds
 * the views into a ChapterLockViews holder, wires both buttons, paints each part from the reader
 * colors in the arguments and reports a popup show event. initActions then observes the
 * activity-scoped ListenerViewModel: config updates rewrite the texts, color updates repaint the
 * views, and loading updates toggle the loading layout. Ad results arrive through the
 * ChapterLockView callbacks, and every update helper reads viewHolder, so initViews must run
 * before any of them.
 */
package com.fenrivel.novel.advert.chapterlockadimpl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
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
import androidx.fragment.app.activityViewModels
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

/**
 * Serves as the ChapterLockView for a ChapterLockPresenter built with MediationType.ADMOB, so load
 * results requested from the main button come back to onLoadSuccess or onLoadFail here.
 */
class AdmobAdFirstLockFragment : AbsMvpFragment(), ChapterLockView {
    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * Stays null until initData loads it; updateButtonIcon starts it on the main button icon
     * whenever the loading drawable is shown.
     */
    private var loadingAnimation: Animation? = null

    /**
     * Obtained with activityViewModels, so every fragment of the hosting activity that asks for
     * ListenerViewModel gets this same instance.
     */
    private val viewModel: ListenerViewModel by activityViewModels()

    private val listenerViewModel: ListenerViewModel
        get() = viewModel

    private var viewHolder: ChapterLockViews? = null

    /**
     * Flipped on every click of the main button and passed to updateButtonIcon, so a color change
     * repaints the icon in whichever state, loading or plain, it was in.
     */
    private var loadingAnimating: Boolean = false

    /**
     * Each reference is nullable, so a view absent from the layout is skipped by the safe calls in
     * the update helpers.
     */
    class ChapterLockViews(
        val contentText: TextView?,
        val titleText: TextView?,
        val buttonIcon: AppCompatImageView?,
        val buttonName: TextView?,
        val buttonLayout: ConstraintLayout?,
        val gradientView: View?,
        val buttonArrow: AppCompatImageView?,
        val dialogLayout: LinearLayoutCompat?,
        val loadingLayout: LoadingFrameLayout?,
        val vipButtonIcon:  LoadingProgressBar?,
        val vipButtonName: TextView?,
        val vipButtonLayout: ConstraintLayout?,
        val vipButtonArrow: AppCompatImageView?,
    )

    override fun getContentViewLayoutId(): Int {
        return R.layout.muti_chapterlocked_lock_layout
    }

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return ChapterLockPresenter(context, MediationType.ADMOB)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so these values are null only when the
        // fragment has no arguments at all, and in that case every update helper returns without
        // painting.
        val readerBgColor: Int? = arguments?.getInt("readerBgColor")
        val readerTextColor: Int? = arguments?.getInt("readerTextColor")
        val readerTheme: Int? = arguments?.getInt("readerTheme")
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.initViews: readerBgColor=$readerBgColor  readerTextColor=$readerTextColor")

        viewHolder = ChapterLockViews(
            contentText =  view?.findViewById(R.id.dialog_content),
            titleText = view?.findViewById(R.id.dialog_title),
            buttonIcon =  view?.findViewById(R.id.button_icon),
            buttonName = view?.findViewById(R.id.button_name),
            buttonLayout = view?.findViewById(R.id.button_layout),
            gradientView = view?.findViewById(R.id.gradientv),
            buttonArrow = view?.findViewById(R.id.button_right_array),
            dialogLayout = view?.findViewById(R.id.dialog_layout),
            loadingLayout = view?.findViewById(R.id.loading_layout),
            vipButtonIcon =  view?.findViewById(R.id.button_icon_vip),
            vipButtonName = view?.findViewById(R.id.button_name_vip),
            vipButtonLayout = view?.findViewById(R.id.button_layout_vip),
            vipButtonArrow = view?.findViewById(R.id.button_right_array_vip),
        )

        // The cast assumes the presenter from createPresenter; each click asks it to load an ad
        // and then updates the icon, view model and analytics.
        this.viewHolder?.buttonLayout?.setOnClickListener {
            val presenter = this.presenter as ChapterLockPresenter
            presenter.loadAd()

            // The negation of the current flag is drawn before the flag is flipped at the next
            // toggle, so the first click shows the spinning loading icon and a second click
            // restores the plain icon.
            updateButtonIcon(readerBgColor,readerTextColor, readerTheme, !loadingAnimating)

            listenerViewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_BUTTON_CLICK_FIRST)

            loadingAnimating = !loadingAnimating
            // Each click reports two events: click_ad_enter with position, book id and chapter id,
            // and unlock_popup_click with book id, chapter id and chapter index.
            val clickParams = AnalyticsParams()
            clickParams.put("position", "403")
            clickParams.put("book_id", getBookId())
            clickParams.put("group_id", getChapterId())
            clickParams.put("position", "406")
            AnalyticsReporter.report("click_ad_enter", clickParams)
            val popupClickParams = AnalyticsParams()
            popupClickParams.put("book_id", getBookId())
            popupClickParams.put("group_id", getChapterId())
            popupClickParams.put("group_order", getChapterIndex())
            AnalyticsReporter.report("unlock_popup_click", popupClickParams)
        }

        // context is null once the fragment is detached, so the VIP page opens only while
        // attached, with "chapter_lock" as the source label.
        this.viewHolder?.vipButtonLayout?.setOnClickListener {

            context?.let {
                VipSubscribeDelegator.enterVipPage(it, "chapter_lock")
            }
        }

        // Applies the argument colors once at start, with the icon in its plain non-loading state;
        // the same helpers run again from colorLiveData in initActions.
        updateGradientView(readerBgColor, readerTextColor)
        updateButtonIcon(readerBgColor, readerTextColor, readerTheme, false)
        updateDialogContentColor(readerBgColor, readerTextColor)
        updateDialogTitleStyle(readerBgColor, readerTextColor)
        updateButtonNameStyle(readerBgColor, readerTextColor)
        updateButtonBackground(readerBgColor,readerTextColor)
        updateDialogLayoutColor(readerBgColor, readerTextColor)
        updateButtonArrow(readerBgColor, readerTextColor)
        updateVipButtonArrow(readerBgColor, readerTextColor)
        updateVipButtonIcon(readerBgColor, readerTextColor)
        updateVipButtonNameStyle(readerBgColor, readerTextColor)
        val showParams = AnalyticsParams()
        showParams.put("book_id", getBookId())
        showParams.put("group_id", getChapterId())
        showParams.put("group_order", getChapterIndex())
        AnalyticsReporter.report("unlock_popup_show", showParams)
    }

    /**
     * Loads the loading animation from resources with the fragment context; updateButtonIcon needs
     * this result before it can animate the icon.
     */
    override fun initData() {
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.initData: chapterId=${getChapterId()} ")
        //动画
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.chapterlock_loading_anim)

    }

    override fun initActions(rootView: View?) {
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.initActions: 84 ")
        // Observing with this fragment as owner limits delivery to the fragment's active lifecycle
        // and removes the observer when the fragment is destroyed.
        listenerViewModel.configLiveData.observe(this, {
            AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.initActions: config=${it} ")
            (presenter as ChapterLockPresenter).setConfig(it)
            var actionText:String? = null
            if (rootView != null && rootView.context != null) {
                // When extra or its adCount is null the count defaults to 20, so with adCount 5
                // the button label is formatted with 5, and otherwise with 20; an empty result
                // leaves the old label in place.
                actionText = rootView.context?.getString(R.string.read_ad_lockad_firstlock_adbtn, it.extra?.adCount ?: 20)
            }
            if (actionText?.isNotEmpty() == true) {
                this.viewHolder?.buttonName?.text = actionText
            }

            //修改文字
            var midText: String? = null
            if (rootView != null && rootView.context != null) {
                // The same count fills the body text, so the button label and the message always
                // show one number.
                midText = rootView.context?.getString(R.string.read_ad_lockad_firstlock, it.extra?.adCount ?: 20)
            }
            if (midText?.isNotEmpty() == true) {
                this.viewHolder?.contentText?.text = midText
            }
        })
        // Repaints every part with the new colors; the current loadingAnimating is passed so a
        // theme change keeps the spinner running if it was running.
        listenerViewModel.colorLiveData.observe(this, {
            AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.initActions: color=$it ")
            //修改渐变背景
            updateGradientView(it.bgColor, it.textColor)
            //修改按钮icon
            updateButtonIcon(it.bgColor, it.textColor, it.theme, loadingAnimating)
            //修改文本颜色
            updateDialogContentColor(it.bgColor, it.textColor)
            //修改标题
            updateDialogTitleStyle(it.bgColor, it.textColor)
            //修改按钮文字
            updateButtonNameStyle(it.bgColor, it.textColor)

            //修改按钮背景
            updateButtonBackground(it.bgColor, it.textColor)
            //修改主题背景
            updateDialogLayoutColor(it.bgColor, it.textColor)

            //修改vip按钮icon
            updateVipButtonIcon(it.bgColor, it.textColor)
            //修改vip按钮文字
            updateVipButtonNameStyle(it.bgColor, it.textColor)

            //修改按钮箭头
            updateButtonArrow(it.bgColor, it.textColor)

            updateVipButtonArrow(it.bgColor, it.textColor)
        })

        listenerViewModel.loadingLiveData.observe(this, {
            AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.loading: $it")
            // true shows the loading layout, false hides it with GONE so it takes no space.
            this.viewHolder?.loadingLayout?.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private fun updateDialogLayoutColor(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.updateButtonNameProperties:  ")
        // The text color is not used here, but a null in either color still skips the update, like
        // the other helpers.
        if (readerBgColor == null || readerTextColor == null) return
        this.viewHolder?.dialogLayout?.setBackgroundColor(readerBgColor)
    }

    private fun updateButtonBackground(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.updateButtonNameProperties:  ")
        if (readerBgColor == null || readerTextColor == null) return
        // Reuses the button's existing background, which has to be a GradientDrawable; both the 1
        // px stroke and the fill take the reader text color, so the main button is drawn in the
        // text color.
        val drawable = this.viewHolder?.buttonLayout?.background as GradientDrawable
        drawable.setStroke(1, readerTextColor)  //描边
        drawable.setColor(readerTextColor)  //内容背景
        this.viewHolder?.buttonLayout?.background  = drawable
    }

    private fun updateButtonNameStyle(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.updateButtonNameProperties:  ")
        if (readerTextColor != null && readerBgColor != null) {
            // Inverted against the button fill: the label takes the reader background color so it
            // stays readable on a text-colored button.
            this.viewHolder?.buttonName?.setTextColor(readerBgColor)
        }
        // On small screens the label is fixed at 12dp, whether or not the colors are present.
        if (ScreenUtils.isSmallScreen()) {
            AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.updateButtonNameProperties: 357 ")
            this.viewHolder?.buttonName?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
        }
    }

    private fun updateVipButtonNameStyle(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.i("ChapterLockAd", "HubAdFirstLockFragment.updateButtonNameProperties:  ")
        if (readerTextColor != null && readerBgColor != null) {
            // Unlike the main button, the VIP label uses the reader text color, matching its icon
            // and arrow.
            this.viewHolder?.vipButtonName?.setTextColor(readerTextColor)
        }
        if (ScreenUtils.isSmallScreen()) {
            AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.updateButtonNameVipProperties: 465 ")
            this.viewHolder?.vipButtonName?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
        }
    }

    private fun updateDialogTitleStyle(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (readerTextColor != null && readerBgColor != null) {
            this.viewHolder?.titleText?.setTextColor(readerTextColor)
        }
        if (ScreenUtils.isSmallScreen()) {
            AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.updateDialogTitleProperties: 313 ")
            // On small screens the title is set to 16dp, again independent of the color arguments.
            this.viewHolder?.titleText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
        }
    }

    private fun updateButtonIcon(readerBgColor: Int?, readerTextColor: Int?, readerTheme: Int?, loading: Boolean) {
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.updateDialogTitleProperties:  ")
        // A theme of -1 or a missing theme, color or icon view leaves the icon untouched.
        if (readerBgColor == null || readerTextColor == null || readerTheme == null || readerTheme == -1 || this.viewHolder?.buttonIcon == null) return
        this.viewHolder?.buttonIcon?.let { iconView ->
            try {
                var drawable = if (loading) {
                    // Themes 1 to 5 each pick their own loading drawable; any other value falls
                    // back to the light one, e.g. theme 7 draws the same icon as theme 1.
                    val d = when (readerTheme) {
                        1 -> com.fenrivel.novel.platform.baseres.R.drawable.icon24_loading_light1_reverse
                        2 -> com.fenrivel.novel.platform.baseres.R.drawable.icon24_loading_yellow_reverse
                        3 -> com.fenrivel.novel.platform.baseres.R.drawable.icon24_loading_green_reverse
                        4 -> com.fenrivel.novel.platform.baseres.R.drawable.icon24_loading_bule_reverse
                        5 -> com.fenrivel.novel.platform.baseres.R.drawable.icon24_loading_dark_reverse
                        else -> com.fenrivel.novel.platform.baseres.R.drawable.icon24_loading_light1_reverse
                    }
                    ContextCompat.getDrawable(iconView.context, d)
                }else{
                    ContextCompat.getDrawable(iconView.context, R.drawable.button_icon)
                }
                // mutate gives this view its own drawable state, so the tint does not change other
                // views that load the same resource; the icon is tinted with the background color
                // to stand out on the text-colored button.
                drawable?.let { source ->
                    val wrapped: Drawable = DrawableCompat.wrap(source.mutate())
                    DrawableCompat.setTint(wrapped, readerBgColor)
                    iconView.setImageDrawable(wrapped)
                }
                // The loading icon spins with the animation loaded in initData; the plain icon
                // clears any running animation so it sits still.
                if (loading) {
                    iconView.startAnimation(loadingAnimation)
                } else {
                    iconView.clearAnimation()
                }
            }catch (e: Throwable) {
                // Any failure is logged and the icon keeps whatever it showed before.
                AppLog.e("xyztest", "AdmobAdFirstLockFragment.updateButtonIconProperties: 322 ",e)
            }

        }
    }

    private fun updateVipButtonIcon(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.i("ChapterLockAd", "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (readerBgColor == null || readerTextColor == null) return
        this.viewHolder?.vipButtonIcon?.let { progressBar ->
            try {
                // Loading is stopped before the drawables are swapped and restarted afterwards, so
                // the new tinted drawable is the one that animates; one wrapped drawable serves as
                // both indeterminate and progress drawable.
                progressBar.stopLoading()
                var drawable =  ContextCompat.getDrawable(progressBar.context, R.drawable.chapter_lock_vip_button_icon)
                drawable?.let { source ->
                    val wrapped: Drawable = DrawableCompat.wrap(source.mutate())
                    DrawableCompat.setTint(wrapped, readerTextColor)
                    progressBar.isIndeterminate = true
                    progressBar.indeterminateDrawable = wrapped
                    progressBar.progressDrawable = wrapped
                    progressBar.startLoading()
                }
            }catch (e: Throwable) {
                AppLog.e("ChapterLockAd", "HubAdFirstLockFragment.updateButtonIconProperties: ",e)
            }

        }
    }

    private fun updateButtonArrow(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.i("ChapterLockAd", "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (readerBgColor == null || readerTextColor == null) return
        // The main arrow is tinted with the background color, like the main icon, so both contrast
        // with the text-colored fill.
        this.viewHolder?.buttonArrow?.let { arrowView ->
            try {
                    var drawable =  ContextCompat.getDrawable(arrowView.context, R.drawable.chapterlock_icon16_arrow_right)
                    drawable?.let { source ->
                        val wrapped: Drawable = DrawableCompat.wrap(source.mutate())
                        DrawableCompat.setTint(wrapped, readerBgColor)
                        arrowView.setImageDrawable(wrapped)
                    }
            }catch (e: Throwable) {
                AppLog.e("ChapterLockAd", "HubAdFirstLockFragment.updateButtonIconProperties: ",e)
            }

        }
    }

    private fun updateVipButtonArrow(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.i("ChapterLockAd", "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (readerBgColor == null || readerTextColor == null) return
        this.viewHolder?.vipButtonArrow?.let { arrowView ->
            try {
                var drawable =  ContextCompat.getDrawable(arrowView.context, R.drawable.chapterlock_icon16_arrow_right)
                drawable?.let { source ->
                    val wrapped: Drawable = DrawableCompat.wrap(source.mutate())
                    // The VIP arrow takes the text color, matching the VIP label and icon.
                    DrawableCompat.setTint(wrapped, readerTextColor)
                    arrowView.setImageDrawable(wrapped)
                }
            }catch (e: Throwable) {
                AppLog.e("ChapterLockAd", "HubAdFirstLockFragment.updateButtonIconProperties: ",e)
            }

        }
    }


    private fun updateDialogContentColor(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.updateDialogContentProperties: 121 ")
        if (readerTextColor == null || readerBgColor == null) return
        // The body text follows the reader text color but is skipped unless both colors are
        // present.
        this.viewHolder?.contentText?.setTextColor(readerTextColor)
    }

    private fun updateGradientView(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.updateGradientViewProperties: readerBgColor=$readerBgColor  readerTextColor=$readerTextColor")
        if (readerBgColor == null || readerTextColor == null) return
        // Keeps the RGB of the background and sets alpha to 0, e.g. 0xFFF5F0E6 gives 0x00F5F0E6,
        // so the gradient fades from transparent into the opaque reader background.
        val startColor = Color.argb(0, Color.red(readerBgColor), Color.green(readerBgColor), Color.blue(readerBgColor))
        val drawable = this.viewHolder?.gradientView?.background as GradientDrawable
        // Mutating first keeps the new colors on this view instead of every view sharing the same
        // background resource.
        drawable.mutate()
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.colors = intArrayOf(startColor, readerBgColor)
        this.viewHolder?.gradientView?.background = drawable
    }

    /**
     * The view model is told of the success before the ad is shown.
     */
    override fun onLoadSuccess(rewardAd: RewardAd) {
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.onLoadSuccess: 96 ")
        listenerViewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_LOAD_SUCCESS_FIRST)
        showRewardAd(rewardAd)
    }

    override fun onLoadFail(cause: String) {
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.onLoadFail: 102 ")
        // AdLoadManager.release runs before the view model hears of the failure.
        AdLoadManager.release()
        listenerViewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_LOAD_FAIL_FIRST)
    }

    private fun showRewardAd(ad: RewardAd) {
        AppLog.i("ChapterLockAd", "AdmobAdFirstLockFragment.showRewardAd: 115 ")
        activity?.let {
            // The ad is shown only while an activity is attached, with a RewardAdShowListener
            // built from this fragment and the same ad.
            ad.show(it, RewardAdShowListener(this,ad))
        }
    }

    fun getBookId(): String {
        // Returns "" when the arguments lack bookId and "-1" only when there are no arguments.
        return arguments?.getString("bookId", "") ?: "-1"
    }

    fun getChapterId(): String {
        // Same rule as getBookId: "" for a missing chapterId key, "-1" without arguments.
        return arguments?.getString("chapterId", "") ?: "-1"
    }

    fun getChapterIndex(): Int {
        // Returns -1 both when the key is missing and when there are no arguments.
        return arguments?.getInt("chapterIndex", -1) ?: -1
    }
}
