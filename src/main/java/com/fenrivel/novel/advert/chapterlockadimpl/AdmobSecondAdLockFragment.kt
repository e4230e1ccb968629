/*
 * Shows the chapter-lock panel that offers a reward ad through AdMob and a VIP subscription entry,
 * styled to the reader's current colours. Setup reads colours and theme from the fragment
 * arguments and paints every view once. After that, an activity-scoped ListenerViewModel pushes
 * config, colour and loading changes in, and the fragment reports clicks and load results back out
 * as actions. ChapterLockPresenter loads the ad and calls back onLoadSuccess to show it, or
 * onLoadFail, which grants a timed privilege instead. The isAdShowing flag is shared by the click
 * handler and the colour observer, so a restyle keeps the button's spinner state.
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bytedance.frameworks.app.fragment.AbsMvpFragment
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.fenrivel.baselib.widget.LoadingFrameLayout
import com.fenrivel.novel.advert.adutils.loadingview.LoadingProgressBar
import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade
import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator
import com.fenrivel.novel.platform.baseres.R as BaseResR
import app.core.base.util.ScreenUtils
import app.core.business.ad.mediation.MediationType
import com.fenrivel.novel.advert.userprivilegeapi.TemporaryPrivilege
import common.novel.biz.feature.ad.model.RewardAd
import lib.novel.base.event.EventParams as AnalyticsParams
import lib.novel.base.log.Logger as AppLog
import lib.novel.base.report.EventReporter as AnalyticsReporter
import lib.novel.biz.advert.chapterlock.AdLockConfig
import lib.novel.biz.advert.chapterlock.AdLoadManager
import lib.novel.biz.advert.chapterlock.ChapterLockPresenter
import lib.novel.biz.advert.chapterlock.ChapterLockView
import lib.novel.biz.advert.chapterlock.RewardAdShowListener
import services.ServiceLocator

class AdmobSecondAdLockFragment : AbsMvpFragment(), ChapterLockView {

    /**
     * Null until initViews builds it; every styling method reaches views through safe calls, so a
     * call before that point leaves the UI untouched.
     */
    var views: AdmobSecondAdLockViews? = null

    /**
     * Holds the views found once in initViews, so the styling methods need no repeated lookups;
     * every entry is nullable because findViewById may find nothing.
     */
    class AdmobSecondAdLockViews(
        val dialogContent: TextView?,
        val dialogTitle: TextView?,
        val buttonIcon: AppCompatImageView?,
        val buttonName: TextView?,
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

    /**
     * Scoped to the host activity, so every fragment in that activity shares this instance and its
     * LiveData and actions.
     */
    val listenerViewModel by activityViewModels<ListenerViewModel>()

    /**
     * Flipped on every tap of the ad button, so it alternates starting at false; the colour
     * observer passes it on so a restyle keeps the spinner or the plain icon.
     */
    var isAdShowing = false
    /**
     * Set in initData and started on the ad-button icon by updateButtonIcon when animating is
     * true.
     */
    var loadingAnimation: Animation? = null

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * ChapterLockPresenter is created with the ADMOB mediation type; later code casts presenter
     * back to ChapterLockPresenter, so this must keep returning that type.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return ChapterLockPresenter(context, MediationType.ADMOB)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.muti_chapterlocked_lock_layout
    }

    /**
     * Registers three observers tied to this fragment's lifecycle; each casts the untyped value to
     * what it expects, so a value of another type throws inside the observer.
     */
    override fun initActions(view: View?) {
        AppLog.info("ChapterLockAd", "AdmobSecondAdLockFragment.initActions: 84 ")
        listenerViewModel.configLiveData.observe(
            this,
            Observer { o ->
                (o as AdLockConfig).apply {
                    // Forwards each config to the presenter, which loads the ad with it when the
                    // button is tapped.
                    AppLog.info("ChapterLockAd", "AdmobSecondAdLockFragment.initActions: config=$this ")
                    (presenter as ChapterLockPresenter).setConfig(this)
                }
            }
        )
        listenerViewModel.colorLiveData.observe(
            this,
            Observer { o ->
                (o as ListenerViewModel.ColorState).apply {
                    AppLog.info(
                        "ChapterLockAd",
                        "AdmobSecondAdLockFragment.initActions: color=$this "
                    )
                    // Repeats the same eleven styling calls as initViews, always passing
                    // background first and text second; the methods rely on that order for which
                    // colour lands where.
                    updateGradientView(bgColor, textColor)
                    updateButtonIcon(bgColor, textColor, theme, isAdShowing)
                    updateDialogContentColor(bgColor, textColor)
                    updateDialogTitleStyle(bgColor, textColor)
                    updateButtonTextStyle(bgColor, textColor)
                    updateButtonBackground(bgColor, textColor)
                    updateBackgroundColor(bgColor, textColor)
                    updateLoadingIcon(bgColor, textColor)
                    updateVipButtonTextStyle(bgColor, textColor)
                    updateRightArrowIcon(bgColor, textColor)
                    updateRightArrowVipIcon(bgColor, textColor)
                }

            }
        )
        listenerViewModel.loadingLiveData.observe(
            this,
            Observer { o ->
                val showLoading = o as Boolean
                AppLog.info("ChapterLockAd", "AdmobSecondAdLockFragment.loading: $showLoading")
                // Only the visibility changes; a value pushed before initViews has set views is
                // dropped.
                views?.loadingLayout?.isVisible = showLoading
            }
        )
    }

    /**
     * Loads the spinner animation that updateButtonIcon starts.
     */
    override fun initData() {
        AppLog.info("ChapterLockAd", "AdmobSecondAdLockFragment.initData: chapterId=${getChapterId()} ")
        loadingAnimation =
            AnimationUtils.loadAnimation(context, R.anim.chapterlock_loading_anim)
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so these are null only when the fragment has
        // no arguments at all; then every styling method skips its colour work.
        val readerBgColor = arguments?.getInt("readerBgColor")
        val readerTextColor = arguments?.getInt("readerTextColor")
        val readerTheme = arguments?.getInt("readerTheme")
        AppLog.info(
            "ChapterLockAd",
            "AdmobSecondAdLockFragment.initViews: readerBgColor=$readerBgColor  readerTextColor=$readerTextColor"
        )
        val buttonLayout = view?.findViewById<ConstraintLayout>(R.id.button_layout)
        // The ad button layout is looked up once more so the click listener can be set on the same
        // reference.
        val views =
            AdmobSecondAdLockViews(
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
                view?.findViewById(R.id.button_right_array_vip),
            )
        this.views = views

        // Starts an ad load, swaps the icon, tells the shared ViewModel about the click and
        // reports two analytics events. The colours come from the arguments captured here, not
        // from the latest colour pushed through colorLiveData.
        buttonLayout?.setOnClickListener {
            val presenter = presenter as ChapterLockPresenter
            presenter.loadAd()
            // Passes !isAdShowing before the flag is flipped, so the icon shows the new state: the
            // first tap starts the spinner, the second tap restores the plain icon.
            updateButtonIcon(readerBgColor, readerTextColor, readerTheme, !isAdShowing)
            listenerViewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_BUTTON_CLICK_SECOND)
            isAdShowing = !isAdShowing

            AnalyticsReporter.report(
                "click_ad_enter",
                AnalyticsParams().put("position", "403").put("book_id", getBookId())
                    .put("group_id", getChapterId()).put("position", "406")
            )
            AnalyticsReporter.report(
                "unlock_popup_click",
                AnalyticsParams().put("book_id", getBookId())
                    .put("group_id", getChapterId())
                    .put("group_order", getChapterIndex())
            )
        }
        // Opens the VIP page with the chapter_lock source; nothing happens while the fragment has
        // no context.
        views.buttonLayoutVip?.setOnClickListener{
            context?.let {
                VipSubscribeDelegator.enterVipPage(it, "chapter_lock")
            }
        }

        // Initial paint from the argument colours. The right-arrow icons are styled after the show
        // event is reported.
        updateGradientView(readerBgColor, readerTextColor)
        updateButtonIcon(readerBgColor, readerTextColor, readerTheme, false)
        updateDialogContentColor(readerBgColor, readerTextColor)
        updateDialogTitleStyle(readerBgColor, readerTextColor)
        updateButtonTextStyle(readerBgColor, readerTextColor)
        updateButtonBackground(readerBgColor, readerTextColor)
        updateBackgroundColor(readerBgColor, readerTextColor)
        updateLoadingIcon(readerBgColor, readerTextColor)
        updateVipButtonTextStyle(readerBgColor, readerTextColor)

        AnalyticsReporter.report(
            "unlock_popup_show",
            AnalyticsParams().put("book_id", getBookId())
                .put("group_id", getChapterId())
                .put("group_order", getChapterIndex())
        )


        updateRightArrowIcon(readerBgColor, readerTextColor)
        updateRightArrowVipIcon(readerBgColor, readerTextColor)
    }


    /**
     * Paints the gradient strip as a linear fade from transparent to the reader background. For
     * example, background 0xFFF5E6C8 gives the colours 0x00F5E6C8 and 0xFFF5E6C8. The masks pull
     * out the red, green and blue bytes and Color.argb rebuilds them with alpha 0. The view's
     * background must be a GradientDrawable, or the cast throws.
     */
    fun updateGradientView(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.info(
            "ChapterLockAd",
            "AdmobSecondAdLockFragment.updateGradientViewProperties: readerBgColor=$readerBgColor  readerTextColor=$readerTextColor"
        )
        if (readerBgColor != null && readerTextColor != null) {
            (views?.gradientView?.background as GradientDrawable).apply {
                // Mutating first gives this view its own drawable state, so the colour change does
                // not spread to other users of the same resource.
                mutate()
                gradientType = GradientDrawable.LINEAR_GRADIENT
                // Fades from a fully transparent variant of the background colour to the opaque one
                colors = intArrayOf(
                    Color.argb(
                        0x0,
                        readerBgColor.and(0x00ff0000).ushr(16),
                        readerBgColor.and(0x0000ff00).ushr(8),
                        readerBgColor.and(0x000000ff)
                    ),
                    readerBgColor
                )
                views?.gradientView?.background = this
            }
        }
    }

    /**
     * Callers pass the background colour first, so the icon is tinted with the reader background.
     * The first parameter name does not reflect this. With animating true it shows the theme's
     * reversed loading drawable and starts loadingAnimation; otherwise it shows the plain button
     * icon and clears any animation. A null argument skips everything, and any thrown error is
     * logged instead of escaping.
     */
    fun updateButtonIcon(
        textColor: Int?,
        readerBgColor: Int?,
        readerTheme: Int?,
        animating: Boolean
    ) {
        AppLog.info("ChapterLockAd", "AdmobAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (textColor != null && readerBgColor != null && readerTheme != null) {
            try {
                views?.buttonIcon?.apply {
                    val left = if (animating) {
                        ContextCompat.getDrawable(
                            context,
                            when (readerTheme) {
                                // Themes 1 to 5 each pick a loading icon; any other value falls
                                // back to the same icon as theme 1.
                                1 -> {
                                    BaseResR.drawable.icon24_loading_light1_reverse
                                }
                                2 -> {
                                    BaseResR.drawable.icon24_loading_yellow_reverse
                                }
                                3 -> {
                                    BaseResR.drawable.icon24_loading_green_reverse
                                }
                                4 -> {
                                    BaseResR.drawable.icon24_loading_bule_reverse
                                }
                                5 -> {
                                    BaseResR.drawable.icon24_loading_dark_reverse
                                }
                                else -> {
                                    BaseResR.drawable.icon24_loading_light1_reverse
                                }
                            }
                        )
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.button_icon)
                    }
                    // Wrapping a mutated copy lets the tint apply to this view only.
                    left?.let {
                        DrawableCompat.wrap(left.mutate())
                            .apply { DrawableCompat.setTint(this, textColor) }
                            .let { setImageDrawable(it) }
                    }
                    if (animating) {
                        startAnimation(loadingAnimation)
                    } else {
                        clearAnimation()
                    }
                }
            } catch (e: Throwable) {
                AppLog.error(
                    "ChapterLockAd",
                    "AdmobSecondAdLockFragment.updateButtonIconProperties: 322 ",
                    e
                )
            }

        }
    }

    /**
     * Callers pass the text colour second, so the VIP progress bar is tinted with the reader text
     * colour. The same tinted drawable serves as both the indeterminate and the progress drawable.
     */
    fun updateLoadingIcon(textColor: Int?, readerBgColor: Int?) {
        AppLog.info("ChapterLockAd", "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (textColor != null && readerBgColor != null) {
            try {
                views?.buttonIconVip?.apply {
                    // Loading is stopped before the drawables are replaced and started again
                    // afterwards, so each colour change restarts the bar with the new drawable.
                    this.stopLoading()

                    val left = ContextCompat.getDrawable(context, R.drawable.chapter_lock_vip_button_icon)
                    left?.let {
                        DrawableCompat.wrap(left.mutate())
                            .apply { DrawableCompat.setTint(this, readerBgColor) }.let {
                                this.isIndeterminate = true
                                this.setIndeterminateDrawable(it)
                                this.progressDrawable = it
                                this.startLoading()
                            }
                    }
                }
            } catch (e: Throwable) {
                AppLog.error("ChapterLockAd", "HubAdFirstLockFragment.updateButtonIconProperties: ", e)
            }
        }
    }

    /**
     * Callers pass background first and text second, so the ad button is filled and stroked, 1
     * pixel wide, in the reader text colour.
     */
    fun updateButtonBackground(textColor: Int?, readerBgColor: Int?) {
        AppLog.info("ChapterLockAd", "AdmobSecondAdLockFragment.updateButtonNameProperties:  ")
        if (textColor != null && readerBgColor != null) {
            (views?.buttonLayout?.background as GradientDrawable).apply {
                setStroke(1, readerBgColor)
                setColor(readerBgColor)
                views?.buttonLayout?.background = this
            }
        }
    }

    /**
     * Button text takes the first argument, the reader background colour, so it stands out against
     * the button filled in the text colour.
     */
    fun updateButtonTextStyle(textColor: Int?, readerBgColor: Int?) {
        AppLog.info("ChapterLockAd", "AdmobSecondAdLockFragment.updateButtonNameProperties:  ")
        if (textColor != null && readerBgColor != null) {
            views?.buttonName?.apply {
                setTextColor(textColor)
            }
        }
        // The smaller size on small screens is applied even when the colours are null.
        if (ScreenUtils.isSmallScreen()) {
            views?.buttonName?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
        }
    }

    /**
     * The VIP button text takes the second argument, the reader text colour.
     */
    fun updateVipButtonTextStyle(textColor: Int?, readerBgColor: Int?) {
        AppLog.info("ChapterLockAd", "HubAdFirstLockFragment.updateButtonNameProperties:  ")
        if (textColor != null && readerBgColor != null) {
            views?.buttonNameVip?.apply {
                setTextColor(readerBgColor)
            }
        }
        if (ScreenUtils.isSmallScreen()) {
            views?.buttonNameVip?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
        }
    }

    /**
     * The title takes the reader text colour; small screens also get 16dp text.
     */
    fun updateDialogTitleStyle(textColor: Int?, readerBgColor: Int?) {
        AppLog.info("ChapterLockAd", "AdmobSecondAdLockFragment.updateDialogTitleProperties:  ")
        if (textColor != null && readerBgColor != null) {
            views?.dialogTitle?.apply {
                setTextColor(readerBgColor)
            }
        }
        if (ScreenUtils.isSmallScreen()) {
            views?.dialogTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
        }
    }

    /**
     * Content text takes the second argument, the reader text colour.
     */
    fun updateDialogContentColor(textColor: Int?, readerBgColor: Int?) {
        AppLog.info("ChapterLockAd", "AdmobSecondAdLockFragment.updateDialogContentProperties: 121 ")
        if (textColor != null && readerBgColor != null) {
            views?.dialogContent?.apply {
                setTextColor(readerBgColor)
            }
        }
    }

    /**
     * The ad button arrow is tinted with the first argument, the reader background colour, to
     * match the button text on the filled button.
     */
    fun updateRightArrowIcon(textColor: Int?, readerBgColor: Int?) {
        AppLog.info("ChapterLockAd", "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (textColor != null && readerBgColor != null) {
            try {
                views?.buttonRightArrow?.apply {
                    val left = ContextCompat.getDrawable(context, R.drawable.chapterlock_icon16_arrow_right)
                    left?.let {
                        DrawableCompat.wrap(left.mutate())
                            .apply { DrawableCompat.setTint(this, textColor) }
                            .let { setImageDrawable(it) }
                    }
                }
            } catch (e: Throwable) {
                AppLog.error("ChapterLockAd", "HubAdFirstLockFragment.updateButtonIconProperties: ", e)
            }
        }
    }
    /**
     * The VIP arrow is tinted with the second argument, the reader text colour, to match the VIP
     * button text.
     */
    fun updateRightArrowVipIcon(textColor: Int?, readerBgColor: Int?) {
        AppLog.info("ChapterLockAd", "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (textColor != null && readerBgColor != null) {
            try {
                views?.buttonRightArrowVip?.apply {
                    val left = ContextCompat.getDrawable(context, R.drawable.chapterlock_icon16_arrow_right)
                    left?.let {
                        DrawableCompat.wrap(left.mutate())
                            .apply { DrawableCompat.setTint(this, readerBgColor) }
                            .let { setImageDrawable(it) }
                    }
                }
            } catch (e: Throwable) {
                AppLog.error("ChapterLockAd", "HubAdFirstLockFragment.updateButtonIconProperties: ", e)
            }
        }
    }

    /**
     * The dialog panel takes the first argument, which callers pass as the reader background
     * colour.
     */
    fun updateBackgroundColor(textColor: Int?, readerBgColor: Int?) {
        AppLog.info("ChapterLockAd", "AdmobSecondAdLockFragment.updateButtonNameProperties:  ")
        if (textColor != null && readerBgColor != null) {
            views?.dialogLayout?.apply {
                setBackgroundColor(textColor)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The presenter calls this when the ad has loaded. It notifies the shared ViewModel first,
     * then shows the ad with a listener bound to this fragment and this ad.
     */
    override fun onLoadSuccess(rewardAd: RewardAd) {
        AppLog.info("ChapterLockAd", "AdmobSecondAdLockFragment.onLoadSuccess: 96 ")
        listenerViewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_LOAD_SUCCESS_SECOND)

        AppLog.info("ChapterLockAd", "AdmobSecondAdLockFragment.showRewardAd: 115 ")
        // A detached fragment still sends the success action but never shows the ad.
        val activity = activity ?: return
        rewardAd.show(
            activity, RewardAdShowListener(this, rewardAd)
        )
    }


    /**
     * Grants a timed privilege whose length comes from the presenter's minutes. If the privilege
     * service is not registered, nothing is granted and no error is raised.
     */
    fun addTemporaryPrivilege(){
        AppLog.warn("AdmobSecondAdLockFragment", "addTemporaryPrivilege")
        val dressTimeMin = (presenter as ChapterLockPresenter).getPrivilegeMinutes()

        ServiceLocator.getService(IUserPrivilegeFacade::class)?.apply {
            // Times are in whole seconds: with 30 minutes, expireTime is 1800 and the end time is
            // now plus 1800.
            val now = System.currentTimeMillis() / 1000
            val expireTime = dressTimeMin * 60L
            TemporaryPrivilege(
                "1001011",
                "ID_TEMPORARY_CHAPTER_LOCK_AD",
                now, expireTime, now + expireTime
            ).let { this.addTemporaryTimePrivilege(it, false) }
        }
    }


    /**
     * Without arguments this returns "-1"; with arguments but no bookId key, getString returns the
     * "" default instead.
     */
    fun getBookId(): String {
        return arguments?.getString("bookId", "") ?: "-1"
    }

    fun getChapterId(): String {
        return arguments?.getString("chapterId", "") ?: "-1"
    }

    /**
     * Returns -1 both when there are no arguments and when the key is missing.
     */
    fun getChapterIndex(): Int {
        return arguments?.getInt("chapterIndex", -1) ?: -1
    }

    /**
     * A failed load still unlocks through the temporary privilege. It then releases the shared
     * AdLoadManager, has the presenter announce the reward benefits, and finally sends the failure
     * action.
     */
    override fun onLoadFail(cause: String) {
        AppLog.info("ChapterLockAd", "AdmobSecondAdLockFragment.onLoadFail: 102 ")
        addTemporaryPrivilege()

        AdLoadManager.release()
        (presenter as ChapterLockPresenter).noticeRewardBenefits()
        listenerViewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_LOAD_FAIL_SECOND)

    }

}
