/*
 * Shows a chapter-lock panel in the reader with two buttons: one loads and shows a rewarded ad
 * through ChapterLockPresenter, the other opens the VIP subscription page. The panel's colours
 * come first from the fragment arguments in initViews, then again each time the activity-shared
 * ListenerViewModel emits a colour state. The presenter calls back into the ChapterLockView
 * methods: a successful load shows the ad at once, and a failed load grants a temporary privilege
 * before releasing AdLoadManager. Each step is reported to the view model as a second-lock action,
 * and popup shows and clicks are sent to the analytics reporter.
 */
package com.fenrivel.novel.advert.chapterlockadimpl

import android.app.Activity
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bytedance.frameworks.app.fragment.AbsMvpFragment
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.fenrivel.baselib.widget.LoadingFrameLayout
import com.fenrivel.novel.advert.adutils.loadingview.LoadingProgressBar
import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade
import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator
import services.ServiceLocator
import app.core.base.util.ScreenUtils
import app.core.business.ad.mediation.MediationType
import com.fenrivel.novel.advert.userprivilegeapi.TemporaryPrivilege
import common.novel.biz.feature.ad.model.RewardAd
import lib.novel.base.event.EventParams as ReportArgs
import lib.novel.base.log.Logger as AppLog
import lib.novel.base.report.EventReporter as AnalyticsReporter
import lib.novel.biz.advert.chapterlock.AdLockConfig
import lib.novel.biz.advert.chapterlock.AdLoadManager
import lib.novel.biz.advert.chapterlock.ChapterLockPresenter
import lib.novel.biz.advert.chapterlock.ChapterLockView
import lib.novel.biz.advert.chapterlock.RewardAdShowListener
import java.lang.ref.WeakReference

class HubAdSecondLockFragment : AbsMvpFragment(), ChapterLockView {

    /**
     * Stays null until initViews runs, so every update method reaches views through safe calls and
     * does nothing before then.
     */
    private var viewHolder: ViewHolder? = null
    /**
     * Flips on each main-button click and decides whether the button icon shows the loading image
     * with its animation or the static icon. Colour updates pass the current value, so a theme
     * change keeps the icon's state.
     */
    private var animating: Boolean = false

    /**
     * Scoped to the host activity, so the config, colour and loading data and the sent actions are
     * shared with anything else in the same activity that uses this model.
     */
    val viewModel: ListenerViewModel by activityViewModels()
    /**
     * Held weakly so the fragment does not keep the loaded ad alive. onDestroy can only destroy it
     * while it is still reachable.
     */
    private var rewardAdRef: WeakReference<RewardAd>? = null
    /**
     * Loaded in initData and started on the button icon while it is in its pressed state.
     */
    private var loadingAnimation: Animation? = null


    override fun getContentViewLayoutId(): Int {
        return R.layout.muti_chapterlocked_lock_layout
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass teardown. If the ad was already collected, or no ad ever
        // loaded, nothing is destroyed.
        rewardAdRef?.get()?.destroy()
    }

    override fun createPresenter(context: Context): MvpPresenter<*> =
        ChapterLockPresenter(requireActivity(), MediationType.HUB)

    /**
     * Bundle.getInt falls back to -1 when the key is absent, and the elvis operator gives -1 when
     * there are no arguments at all.
     */
    private fun getChapterIndex(): Int {
        return arguments?.getInt("chapterIndex", -1) ?: -1
    }

    /**
     * With a bundle but no key this returns an empty string; only a missing bundle gives "-1". The
     * chapter id getter below behaves the same way.
     */
    private fun getBookId(): String {
        return arguments?.getString("bookId", "") ?: "-1"
    }

    private fun getChapterId(): String {
        return arguments?.getString("chapterId", "") ?: "-1"
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there is no arguments
     * bundle. Every update method skips its colour work on null. The text-colour and theme getters
     * work the same way.
     */
    private fun getReaderBgColor(): Int? {
        return arguments?.getInt("readerBgColor")
    }

    private fun getReaderTextColor(): Int? {
        return arguments?.getInt("readerTextColor")
    }

    private fun getReaderTheme(): Int? {
        return arguments?.getInt("readerTheme")
    }

    override fun onLoadFail(cause: String) {
        // Order matters here: the temporary privilege is computed from the presenter before it is
        // marked failed, and AdLoadManager is released before the view model hears about the
        // failure.
        AppLog.d("ChapterLockAd", "HubAdSecondLockFragment.onLoadFail: 102 ")
        addTemporaryPrivilege()
        (presenter as ChapterLockPresenter).setLoadFailed(true)
        AdLoadManager.release()
        viewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_LOAD_FAIL_SECOND)
    }


    override fun onLoadSuccess(rewardAd: RewardAd) {
        AppLog.d("ChapterLockAd", "HubAdSecondLockFragment.onLoadSuccess: 96 ")
        // The ad is stored before it is shown so that onDestroy can still destroy it if the
        // fragment goes away mid-show.
        rewardAdRef = WeakReference(rewardAd)
        viewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_LOAD_SUCCESS_SECOND)
        showRewardAd(rewardAd)
    }

    fun showRewardAd(rewardAd: RewardAd) {
        AppLog.d("ChapterLockAd", "HubAdSecondLockFragment.showRewardAd: 115 ")
        // requireActivity throws when the fragment is not attached. That exception, like any
        // thrown by show, is caught here and only logged.
        runCatching {
            AppLog.i("ChapterLockAd", "HubAdSecondLockFragment.showAd: call show now ")
            val activity: Activity? = requireActivity()
            if (activity != null) {
                // The listener receives both this view and the ad, so reward and failure results
                // come back through onUserEarnedReward and onRewardFail.
                rewardAd.show(activity, RewardAdShowListener(this, rewardAd))
            } else {
                AppLog.i("ChapterLockAd", "HubHubAdLockFragment.showRewardAd: activity is null ")
            }
        }.onFailure {
            AppLog.e("ChapterLockAd", "HubAdSecondLockFragment.showAd: 128 ", it)
        }
    }

    override fun onUserEarnedReward() {
        AppLog.d("ChapterLockAd", "HubAdSecondLockFragment.onUserEarnedReward: 133 ")
        // The earned reward is recorded before the shared ad state is released.
        AdLoadManager.onRewardEarned()
        AdLoadManager.release()
    }

    override fun onRewardFail(errCode: Int) {
        AppLog.i("ChapterLockAd", "HubHubAdLockFragment.onRewardFail: errCode=$errCode ")
    }

    override fun initActions(view: View?) {
        AppLog.d("ChapterLockAd", "HubAdSecondLockFragment.initActions: 84 ")
        // Observers are tied to this fragment's lifecycle, so they stop once it is destroyed. Each
        // config update is forwarded to the presenter, which uses it for later loads.
        viewModel.configLiveData.observe(this, object : Observer<AdLockConfig> {
            override fun onChanged(config: AdLockConfig) {
                AppLog.d("ChapterLockAd", "HubAdSecondLockFragment.initActions: config=$config ")
                (presenter as ChapterLockPresenter).setConfig(config)
            }
        })
        viewModel.colorLiveData.observe(this, object : Observer<ListenerViewModel.ColorState> {
            override fun onChanged(color: ListenerViewModel.ColorState) {
                AppLog.d("ChapterLockAd", "HubAdSecondLockFragment.initActions: color=$color ")
                // Reapplies the same styling that initViews applies from the arguments, this time
                // using the emitted colours.
                updateGradientViewProperties(color.bgColor, color.textColor)
                updateButtonIconProperties(
                    color.bgColor, color.textColor, color.theme, animating
                )
                updateDialogContentProperties(color.bgColor, color.textColor)
                updateDialogTitleProperties(color.bgColor, color.textColor)
                updateButtonNameColorProperties(color.bgColor, color.textColor)
                updateButtonBackgroundProperties(color.bgColor, color.textColor)
                updateDialogBackgroundProperties(color.bgColor, color.textColor)
                updateProgressIconProperties(color.bgColor, color.textColor)
                updateButtonNameVipProperties(color.bgColor, color.textColor)
                updateRightArrowProperties(color.bgColor, color.textColor)
                updateRightArrowVipProperties(color.bgColor, color.textColor)

            }
        })
        viewModel.loadingLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(loading: Boolean) {
                AppLog.d("ChapterLockAd", "HubAdSecondLockFragment.loading: $loading")
                // Only the loading overlay's visibility follows this flag; the button icon's
                // loading state is driven separately by animating.
                viewHolder?.loadingLayout?.visibility =
                    if (loading) View.VISIBLE else View.GONE
            }
        })

    }

    override fun initData() {
        AppLog.d("ChapterLockAd", "HubAdSecondLockFragment.initData: chapterId=${getChapterId()} ")
        // Needs a context, so it returns a usable animation only while the fragment is attached.
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.chapterlock_loading_anim)
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        AppLog.d(
            "ChapterLockAd",
            "HubAdSecondLockFragment.initViews: readerBgColor=${getReaderBgColor()}  readerTextColor=${getReaderTextColor()}"
        )
        // The ViewHolder arguments are positional and must match the constructor order. A null
        // root view leaves every field null, and then all later updates do nothing.
        viewHolder = ViewHolder(
            view?.findViewById(R.id.dialog_content),
            view?.findViewById(R.id.dialog_title),
            view?.findViewById(R.id.button_icon),
            view?.findViewById(R.id.button_name),
            view?.findViewById(R.id.button_layout),
            view?.findViewById(R.id.gradientv),
            view?.findViewById(R.id.dialog_layout),
            view?.findViewById(R.id.loading_layout),
            view?.findViewById(R.id.button_icon_vip),
            view?.findViewById(R.id.button_name_vip),
            view?.findViewById(R.id.button_layout_vip),
            view?.findViewById(R.id.button_right_array),
            view?.findViewById(R.id.button_right_array_vip),
        )
        // One click starts an ad load and toggles the icon. Example: animating is false, so the
        // icon is redrawn with isPressed = true (loading image, animation started), and then
        // animating becomes true. A second click passes false and restores the static icon.
        viewHolder?.buttonLayout?.setOnClickListener {
            // Colours are read again from the arguments, not from the last colour state the view
            // model emitted.
            performClick(getReaderBgColor(), getReaderTextColor(), getReaderTheme())
            updateButtonIconProperties(
                getReaderBgColor(), getReaderTextColor(), getReaderTheme(), !animating
            )
            viewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_BUTTON_CLICK_SECOND)
            animating = !animating
            // "position" is first set to 403 and then replaced by 406
            val clickArgs = ReportArgs()
            clickArgs.put("position", "403")
            clickArgs.put("book_id", getBookId())
            clickArgs.put("group_id", getChapterId())
            clickArgs.put("position", "406")
            AnalyticsReporter.report("click_ad_enter", clickArgs)
            val popupClickArgs = ReportArgs()
            popupClickArgs.put("book_id", getBookId())
            popupClickArgs.put("group_id", getChapterId())
            // group_order is the chapter index and is -1 when it was not passed.
            popupClickArgs.put("group_order", getChapterIndex())
            AnalyticsReporter.report("unlock_popup_click", popupClickArgs)
        }


        viewHolder?.buttonLayoutVip?.setOnClickListener {
            // Runs only while a context is available, that is, while the fragment is attached.
            // "chapter_lock" is passed as the entry source.
            context?.let { VipSubscribeDelegator.enterVipPage(it, "chapter_lock") }

        }
        // Initial styling from the arguments. Each call returns early on null colours, except for
        // the small-screen text sizing.
        updateGradientViewProperties(getReaderBgColor(), getReaderTextColor())
        updateButtonIconProperties(getReaderBgColor(), getReaderTextColor(), getReaderTheme(), false)
        updateDialogContentProperties(getReaderBgColor(), getReaderTextColor())
        updateDialogTitleProperties(getReaderBgColor(), getReaderTextColor())
        updateButtonNameColorProperties(getReaderBgColor(), getReaderTextColor())
        updateButtonBackgroundProperties(getReaderBgColor(), getReaderTextColor())
        updateDialogBackgroundProperties(getReaderBgColor(), getReaderTextColor())
        updateProgressIconProperties(getReaderBgColor(), getReaderTextColor())
        updateButtonNameVipProperties(getReaderBgColor(), getReaderTextColor())
        updateRightArrowProperties(getReaderBgColor(), getReaderTextColor())
        updateRightArrowVipProperties(getReaderBgColor(), getReaderTextColor())

        val showArgs = ReportArgs()
        showArgs.put("book_id", getBookId())
        showArgs.put("group_id", getChapterId())
        showArgs.put("group_order", getChapterIndex())
        // Reported once for each time initViews runs, with the same ids as the click events.
        AnalyticsReporter.report("unlock_popup_show", showArgs)
    }

    private fun performClick(bgColor: Int?, textColor: Int?, theme: Int?) {
        (presenter as ChapterLockPresenter).loadAd()


    }

    private fun updateGradientViewProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        AppLog.d(
            "ChapterLockAd",
            "HubAdSecondLockFragment.updateGradientViewProperties: readerBgColor=$readerBgColor  readerTextColor=$readerTextColor"
        )
        // The gradient needs only the background colour, but it is skipped whenever either colour
        // is missing.
        if (readerBgColor == null || readerTextColor == null) return

        val drawable = viewHolder?.gradientView?.background as GradientDrawable
        drawable.also { gradient ->
            gradient.mutate()
            gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
            // fades from a fully transparent background color to the opaque one
            gradient.colors = intArrayOf(
                Color.argb(
                    0,
                    readerBgColor and 0x00FF0000 shr 16,
                    readerBgColor and 0x0000FF00 shr 8,
                    readerBgColor and 0x000000FF
                ),
                readerBgColor
            )
            viewHolder?.gradientView?.background = gradient
        }
    }


    private fun updateButtonIconProperties(
        readerBgColor: Int?,
        readerTextColor: Int?,
        readerTheme: Int?,
        isPressed: Boolean
    ) {
        AppLog.d(
            "ChapterLockAd",
            "HubAdSecondLockFragment.updateDialogTitleProperties:  "
        )

        // Unlike the other update methods, this one also needs the theme, and it returns when the
        // theme is null.
        if (readerBgColor == null || readerTextColor == null || readerTheme == null) return
        runCatching {
            viewHolder?.buttonIcon?.apply {
                (if (isPressed) {
                    // Only theme values 2, 3, 4 and 5 pick their own reverse loading drawable; any
                    // other value, including the 0 that a missing argument gives, uses the light
                    // one.
                    when (readerTheme) {
                        2 -> ContextCompat.getDrawable(
                            context,
                            com.fenrivel.novel.platform.baseres.R.drawable.icon24_loading_yellow_reverse
                        )

                        3 -> ContextCompat.getDrawable(
                            context,
                            com.fenrivel.novel.platform.baseres.R.drawable.icon24_loading_green_reverse
                        )

                        4 -> ContextCompat.getDrawable(
                            context,
                            com.fenrivel.novel.platform.baseres.R.drawable.icon24_loading_bule_reverse
                        )

                        5 -> ContextCompat.getDrawable(
                            context,
                            com.fenrivel.novel.platform.baseres.R.drawable.icon24_loading_dark_reverse
                        )

                        else -> ContextCompat.getDrawable(
                            context,
                            com.fenrivel.novel.platform.baseres.R.drawable.icon24_loading_light1_reverse
                        )
                    }
                } else {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.button_icon
                    )
                })?.let {
                    // The drawable is mutated before wrapping, so the tint stays on this instance.
                    // The icon is tinted with the background colour so it shows against the
                    // button, which is filled with the text colour.
                    val icon = DrawableCompat.wrap(it.mutate())
                    DrawableCompat.setTint(icon, readerBgColor)
                    setImageDrawable(icon)
                }

                // Animation follows the same flag as the drawable choice, so the loading image
                // spins and the static icon is still.
                if (isPressed) {
                    startAnimation(loadingAnimation)
                } else {
                    clearAnimation()
                }
            }

        }.onFailure {
            AppLog.e("devtest", "HubAdSecondLockFragment.updateButtonIconProperties: 322 ", it)
        }
    }

    private fun updateDialogContentProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        AppLog.d("ChapterLockAd", "HubAdSecondLockFragment.updateDialogContentProperties: 121 ")
        if (readerBgColor == null || readerTextColor == null) return
        viewHolder?.dialogContent?.setTextColor(readerTextColor)
    }

    private fun updateDialogTitleProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        AppLog.d(
            "ChapterLockAd",
            "HubAdSecondLockFragment.updateDialogTitleProperties:  "
        )

        // Text colour is applied only when both colours are present, but the small-screen size
        // below is applied regardless.
        if (readerBgColor != null && readerTextColor != null) {
            viewHolder?.dialogTitle?.setTextColor(
                readerTextColor,
            )
        }
        // The size is set in dp, so it scales with density and not with the user's font scale.
        if (ScreenUtils.isSmallScreen()) {
            viewHolder?.dialogTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
    }

    private fun updateButtonNameColorProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        AppLog.d(
            "ChapterLockAd",
            "HubAdSecondLockFragment.updateButtonNameProperties:  "
        )
        // the button is filled with the text color, so its label uses the background color
        if (readerBgColor != null && readerTextColor != null) {
            viewHolder?.buttonName?.setTextColor(readerBgColor)
        }
        if (ScreenUtils.isSmallScreen()) {
            viewHolder?.buttonName?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }

    private fun updateButtonNameVipProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        AppLog.d(
            "ChapterLockAd",
            "HubAdSecondLockFragment.updateButtonNameProperties:  "
        )

        if (readerBgColor != null && readerTextColor != null) {
            // The VIP label uses the text colour, the reverse of the main button label.
            viewHolder?.buttonNameVip?.setTextColor(readerTextColor)
        }
        if (ScreenUtils.isSmallScreen()) {
            viewHolder?.buttonNameVip?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }

    private fun updateButtonBackgroundProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        AppLog.d(
            "ChapterLockAd",
            "HubAdSecondLockFragment.updateButtonNameProperties:  "
        )
        if (readerBgColor == null || readerTextColor == null) return
        // The fill and stroke both take the text colour, which is why the label and icon on this
        // button use the background colour.
        val drawable = viewHolder?.buttonLayout?.background as GradientDrawable
        drawable.also {
            // The stroke width is 1 pixel, not 1 dp.
            it.setStroke(1, readerTextColor)
            it.setColor(readerTextColor)
            viewHolder?.buttonLayout?.background = it
        }
    }

    private fun updateDialogBackgroundProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        AppLog.d(
            "ChapterLockAd",
            "HubAdSecondLockFragment.updateButtonNameProperties:  "
        )
        if (readerBgColor == null || readerTextColor == null) return
        viewHolder?.dialogLayout?.setBackgroundColor(readerBgColor)

    }

    private fun updateProgressIconProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        AppLog.d(
            "ChapterLockAd",
            "HubAdSecondLockFragment.updateDialogTitleProperties:  "
        )
        if (readerBgColor == null || readerTextColor == null) return
        runCatching {
            viewHolder?.buttonIconVip?.apply {
                // Loading is stopped before the drawable is replaced and started again afterwards.
                // This runs on every colour change, so the VIP icon keeps animating with the new
                // tint.
                stopLoading()
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.chapter_lock_vip_button_icon
                )?.let {
                    val icon = DrawableCompat.wrap(it.mutate())
                    DrawableCompat.setTint(icon, readerTextColor)
                    setIndeterminate(true)
                    // The same tinted drawable is used for both the indeterminate and the progress
                    // state, so the icon looks the same in either mode.
                    indeterminateDrawable = icon
                    progressDrawable = icon
                    startLoading()
                }
            }
        }.onFailure {
            AppLog.e("ChapterLockAd", "HubAdSecondLockFragment.updateButtonIconProperties: ", it)
        }
    }

    private fun updateRightArrowProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        AppLog.d(
            "ChapterLockAd",
            "HubAdFirstLockFragment.updateDialogTitleProperties:  "
        )
        if (readerBgColor == null || readerTextColor == null) return
        runCatching {
            viewHolder?.buttonRightArrow?.apply {
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.chapterlock_icon16_arrow_right
                )?.let {
                    val icon = DrawableCompat.wrap(it.mutate())
                    // This arrow sits on the main button, which is filled with the text colour, so
                    // it is tinted with the background colour.
                    DrawableCompat.setTint(icon, readerBgColor)
                    setImageDrawable(icon)
                }
            }
        }.onFailure {
            AppLog.e(
                "ChapterLockAd",
                "HubAdFirstLockFragment.updateButtonIconProperties: ",
                it
            )
        }
    }

    private fun updateRightArrowVipProperties(
        readerBgColor: Int?,
        readerTextColor: Int?
    ) {
        AppLog.d(
            "ChapterLockAd",
            "HubAdFirstLockFragment.updateDialogTitleProperties:  "
        )

        if (readerBgColor == null || readerTextColor == null) return
        runCatching {

            viewHolder?.buttonRightArrowVip?.apply {
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.chapterlock_icon16_arrow_right
                )?.let {
                    val icon = DrawableCompat.wrap(it.mutate())
                    // The VIP arrow is tinted with the text colour, matching the VIP label.
                    DrawableCompat.setTint(icon, readerTextColor)
                    setImageDrawable(icon)
                }

            }
        }.onFailure {
            AppLog.e(
                "ChapterLockAd",
                "HubAdFirstLockFragment.updateButtonIconProperties: ",
                it
            )
        }
    }

    private fun addTemporaryPrivilege() {
        AppLog.i("ChapterLockAd", "addTemporaryPrivilege")
        // The presenter supplies the privilege length in minutes.
        val duration = (presenter as ChapterLockPresenter).getPrivilegeMinutes()
        // If no privilege facade is registered, no privilege is granted, but onLoadFail still
        // carries on.
        val facade = ServiceLocator.getService(IUserPrivilegeFacade::class)

        facade?.apply {
            // Times are epoch seconds. Example: with 30 minutes and a start time of 1000, the
            // duration is 1800 and the end is 2800.
            val time = System.currentTimeMillis() / 1000
            // Multiplying by 60L does the arithmetic in Long, so large minute values do not
            // overflow Int.
            val durationInSecond = duration * 60L
            facade.addTemporaryTimePrivilege(
                TemporaryPrivilege(
                    "1001011",
                    "ID_TEMPORARY_CHAPTER_LOCK_AD",
                    time,
                    durationInSecond,
                    time + durationInSecond,
                ),
                false
            )
        }
    }


    /**
     * Holds the views found in initViews. Each field is nullable because findViewById returns null
     * for an id that is not in the inflated layout, and the update methods then skip that view.
     */
    private class ViewHolder(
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
}
