/*
 * Shows the chapter-lock prompt that asks the reader to watch a rewarded ad, styled from the
 * reader colours passed in the arguments and tracking load state through a shared view model. The
 * three observers from initActions and the button click feed a ChapterLockPresenter: clicking asks
 * it to load an ad, and the presenter calls back into onLoadSuccess or onLoadFail through
 * ChapterLockView. Every colour is applied by the same set of update methods, once at view
 * creation with the argument colours and again whenever the view model publishes a ColorState. The
 * views must be bound in initViews before any of these updates can reach them, since each update
 * returns silently through the null-safe holder otherwise.
 */
package com.fenrivel.novel.advert.chapterlockadimpl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.core.business.ad.mediation.MediationType
import com.fenrivel.novel.advert.userprivilegeapi.TemporaryPrivilege
import common.novel.biz.feature.ad.model.RewardAd
import lib.novel.base.event.EventParams as AnalyticsParams
import lib.novel.base.log.Logger as AppLog
import lib.novel.base.report.EventReporter as AnalyticsReporter
import lib.novel.biz.advert.chapterlock.AdLockConfig
import lib.novel.biz.advert.chapterlock.ChapterLockPresenter
import lib.novel.biz.advert.chapterlock.ChapterLockView
import lib.novel.biz.advert.chapterlock.RewardAdShowListener
import services.ServiceLocator
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.frameworks.app.fragment.AbsMvpFragment
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.fenrivel.baselib.widget.LoadingFrameLayout
import com.fenrivel.novel.advert.adutils.loadingview.LoadingProgressBar
import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade
import java.lang.ref.WeakReference

/**
 * Every cast of presenter to ChapterLockPresenter relies on createPresenter, which always builds
 * one with MediationType.HUB.
 */
class HubAdLockFragment : AbsMvpFragment(), ChapterLockView {

    /**
     * Picks the icon drawable on the next refresh: true selects the loading animation, false the
     * static button icon. Each button click flips it.
     */
    private var useLoadingAnim: Boolean = false

    /**
     * Holds the views looked up once in initViews. Each may be null if the id is missing from the
     * layout, so every update reaches them through safe calls.
     */
    private class DialogViewHolder(
        val contentView: TextView?,
        val titleView: TextView?,
        val buttonIcon: LoadingProgressBar?,
        val buttonName: TextView?,
        val buttonLayout: ConstraintLayout?,
        val gradientView: View?,
        val dialogLayout: LinearLayoutCompat?,
        val loadingLayout: LoadingFrameLayout?
    )

    private val viewCache = mutableMapOf<Int, View>()
    private var dialogViews: DialogViewHolder? = null

    /**
     * Scoped to the hosting activity, so other components of the same activity share this instance
     * for config, colours, loading state and the actions sent from here.
     */
    private val listenerViewModel: ListenerViewModel by activityViewModels()

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val TAG = "ChapterLockAd"
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.chapterlocked_lock_layout
    }
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return ChapterLockPresenter(requireActivity(), MediationType.HUB)
    }

    /**
     * Held weakly so this fragment does not keep the loaded ad alive; onDestroy destroys it only
     * if it is still reachable.
     */
    private var rewardAdRef: WeakReference<RewardAd>? = null

    override fun initActions(view: View?) {
        AppLog.debug(TAG, "HubAdLockFragment.initActions: 84 ")
        // Each config the view model publishes is handed straight to the presenter, so the newest
        // config applies to the next loadAd call.
        getViewModel().configLiveData.observe(this, Observer<AdLockConfig> { config ->
            AppLog.debug(TAG, "HubAdLockFragment.initActions: config=$config ")

            (presenter as ChapterLockPresenter).setConfig(config)
        })

        getViewModel().colorLiveData.observe(this, Observer<ListenerViewModel.ColorState> { color ->
            AppLog.debug(TAG, "HubAdLockFragment.initActions: color=$color ")
            updateGradientView(color.bgColor, color.textColor)

            // Passes the field as it stands after the last click, so a colour change keeps
            // whichever icon the last click selected instead of restarting from the static one.
            updateLoadingIconProperties(color.bgColor, color.textColor, useLoadingAnim)
            updateDialogContentColor(color.bgColor, color.textColor)
            updateDialogTitleColor(color.bgColor, color.textColor)
            updateButtonTextColor(color.bgColor, color.textColor)
            updateButtonBackground(color.bgColor, color.textColor)
            updateDialogBackgroundColor(color.bgColor, color.textColor)
        })

        // Shows or hides the loading overlay. This does nothing if it fires before initViews has
        // bound dialogViews.
        getViewModel().loadingLiveData.observe(this, Observer<Boolean> { loading ->
            AppLog.debug(TAG, "HubAdLockFragment.loading: $loading")
            dialogViews?.loadingLayout?.visibility = if (loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })
    }

    override fun initData() {
        AppLog.debug(TAG, "HubAdLockFragment.initData: chapterId=${getChapterId()} ")
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the reader colours read here are null only
     * when the fragment has no arguments at all.
     */
    override fun initViews(view: View?, bundle: Bundle?) {
        AppLog.debug(TAG, "HubAdLockFragment.initViews: readerBgColor=${getReaderBgColor()}  readerTextColor=${getReaderTextColor()}")

        val buttonLayout =
            view?.findViewById<ConstraintLayout>(R.id.button_layout)
        dialogViews = DialogViewHolder(
            view?.findViewById(R.id.dialog_content),
            view?.findViewById(R.id.dialog_title),
            view?.findViewById(R.id.button_icon),
            view?.findViewById(R.id.button_name),
            buttonLayout,
            view?.findViewById(R.id.gradientv),
            view?.findViewById(R.id.dialog_layout),
            view?.findViewById(R.id.loading_layout)
        )

        // One click does four things in order: it asks the presenter for an ad, swaps the icon,
        // tells listeners about the click, then reports two analytics events.
        buttonLayout?.setOnClickListener {
            ClickAgent.onClick(it)
            val readerBgColor = getReaderBgColor()
            val readerTextColor = getReaderTextColor()
            (presenter as ChapterLockPresenter).loadAd()

            // Passes the negated flag before toggling it. From the initial false, the first click
            // passes true and shows the loading animation, and the field then becomes true to
            // match.
            updateLoadingIconProperties(readerBgColor, readerTextColor, !useLoadingAnim)
            getViewModel().sendAction(ListenerViewModel.ListenerAction.ACTION_BUTTON_CLICK)
            useLoadingAnim = !useLoadingAnim

            val bookId = getBookId()
            val chapterId = getChapterId()
            // Because "position" is written twice on the same params object, the event is reported
            // with the later of the two values.
            val adEnterParams = AnalyticsParams()
            adEnterParams.put("position", "403")
            adEnterParams.put("book_id", bookId)
            adEnterParams.put("group_id", chapterId)
            adEnterParams.put("position", "406")
            AnalyticsReporter.report("click_ad_enter", adEnterParams)

            val popupClickParams = AnalyticsParams()
            popupClickParams.put("book_id", getBookId())
            popupClickParams.put("group_id", getChapterId())
            popupClickParams.put("group_order", getChapterIndex())
            AnalyticsReporter.report("unlock_popup_click", popupClickParams)
        }

        // Applies the argument colours once, before any ColorState arrives; later ColorState
        // values overwrite these through the same methods.
        updateGradientView(getReaderBgColor(), getReaderTextColor())
        updateLoadingIconProperties(getReaderBgColor(), getReaderTextColor(), false)
        updateDialogContentColor(getReaderBgColor(), getReaderTextColor())
        updateDialogTitleColor(getReaderBgColor(), getReaderTextColor())
        updateButtonTextColor(getReaderBgColor(), getReaderTextColor())
        updateButtonBackground(getReaderBgColor(), getReaderTextColor())
        updateDialogBackgroundColor(getReaderBgColor(), getReaderTextColor())

        // Reported every time the view is created, so recreating the view reports the popup again.
        val popupShowParams = AnalyticsParams()
        popupShowParams.put("book_id", getBookId())
        popupShowParams.put("group_id", getChapterId())
        popupShowParams.put("group_order", getChapterIndex())
        AnalyticsReporter.report("unlock_popup_show", popupShowParams)
    }

    /**
     * Skips the update unless both colours are present, even though only the background colour is
     * used.
     */
    private fun updateGradientView(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.debug(TAG, "HubAdLockFragment.updateGradientViewProperties: readerBgColor=${readerBgColor}  readerTextColor=${readerTextColor}")
        if (readerBgColor == null) {
            return
        }

        if (readerTextColor == null) {
            return
        }

        // Fully transparent version of the reader background, fading into the opaque color
        val backgroundTopColor = Color.argb(
            0,
            (readerBgColor and 0xFF0000) shr 16,
            (readerBgColor and 0xFF00) shr 8,
            readerBgColor and 0xFF
        )
        // Mutating first gives this view its own drawable state, so changing the colours does not
        // alter other views that share the same drawable resource.
        val gradientToBottom =
            (dialogViews?.gradientView?.background) as GradientDrawable
        gradientToBottom.mutate()
        gradientToBottom.gradientType = GradientDrawable.LINEAR_GRADIENT
        // The gradient runs from a fully transparent copy of the background to the opaque colour.
        // For example, a background of 0xFFF5E6C8 gives a top colour of 0x00F5E6C8.
        gradientToBottom.colors = intArrayOf(backgroundTopColor, readerBgColor)
        dialogViews?.gradientView?.background = gradientToBottom
    }

    private fun updateLoadingIconProperties(
        readerBgColor: Int?,
        readerTextColor: Int?,
        useLoadingAnim: Boolean
    ) {
        AppLog.debug(TAG, "HubAdLockFragment.updateDialogTitleProperties:  ")
        if (readerBgColor == null) {
            return
        }

        if (readerTextColor == null) {
            return
        }

        // A Throwable thrown while loading or tinting is logged and swallowed, so a bad drawable
        // leaves the icon unchanged instead of crashing the colour update.
        try {
            dialogViews?.buttonIcon?.let { buttonIcon ->
                buttonIcon.stopLoading()

                var originalDrawable = if (useLoadingAnim) {
                    ContextCompat.getDrawable(buttonIcon.context, R.drawable.loading_anim)
                } else {
                    ContextCompat.getDrawable(buttonIcon.context, R.drawable.button_icon)
                }
                if (originalDrawable != null) {
                    // The drawable is mutated and wrapped before tinting so the tint does not
                    // spread to other users of the same resource. The icon is tinted with the
                    // background colour, which stands out against the button filled with the text
                    // colour.
                    val wrappedDrawable = DrawableCompat.wrap(originalDrawable.mutate())
                    DrawableCompat.setTint(wrappedDrawable, readerBgColor)
                    buttonIcon.isIndeterminate = true
                    buttonIcon.setIndeterminateDrawable(wrappedDrawable)
                    buttonIcon.progressDrawable = wrappedDrawable
                    buttonIcon.startLoading()
                }
            }
        } catch (e: Throwable) {
            AppLog.error(TAG, "HubAdLockFragment.updateButtonIconProperties: ", e)
        }
    }

    private fun updateButtonTextColor(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.debug(TAG, "HubAdLockFragment.updateButtonNameProperties:  ")
        if (readerBgColor == null) {
            return
        }

        if (readerTextColor == null) {
            return
        }

        // The button label takes the background colour, so it reads against a button filled with
        // the text colour.
        dialogViews?.buttonName?.let { buttonName ->
            buttonName.setTextColor(readerBgColor)
        }
    }

    private fun updateButtonBackground(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.debug(TAG, "HubAdLockFragment.updateButtonNameProperties:  ")
        if (readerBgColor == null) {
            return
        }

        if (readerTextColor == null) {
            return
        }

        // The same text colour is used for both the 1 px stroke and the fill, so the button shows
        // as a solid block of the reader's text colour.
        val background = dialogViews?.buttonLayout?.background as GradientDrawable
        background.setStroke(1, readerTextColor)
        background.setColor(readerTextColor)
        dialogViews?.buttonLayout?.background = background
    }

    private fun updateDialogContentColor(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.debug(TAG, "HubAdLockFragment.updateDialogContentProperties: 121 ")
        if (readerBgColor == null) {
            return
        }

        if (readerTextColor == null) {
            return
        }

        dialogViews?.contentView?.let { contentView ->
            contentView.setTextColor(readerTextColor)
        }
    }

    private fun updateDialogTitleColor(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.debug(TAG, "HubAdLockFragment.updateDialogTitleProperties:  ")
        if (readerBgColor == null) {
            return
        }

        if (readerTextColor == null) {
            return
        }

        dialogViews?.titleView?.let { titleView ->
            titleView.setTextColor(readerTextColor)
        }
    }

    /**
     * Paints the dialog body with the reader background, which matches the opaque end of the
     * gradient above it.
     */
    private fun updateDialogBackgroundColor(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.debug(TAG, "HubAdLockFragment.updateButtonNameProperties:  ")
        if (readerBgColor == null) {
            return
        }

        if (readerTextColor == null) {
            return
        }

        dialogViews?.dialogLayout?.let { dialogLayout ->
            dialogLayout.setBackgroundColor(readerBgColor)
        }
    }

    /**
     * Destroys the last loaded ad along with the fragment, if the ad has not already been garbage
     * collected.
     */
    override fun onDestroy() {
        super.onDestroy()
        rewardAdRef?.get()?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    private fun getViewModel(): ListenerViewModel {
        return listenerViewModel
    }

    /**
     * A missing key yields "" through getString's default; "-1" is returned only when there are no
     * arguments.
     */
    private fun getBookId(): String {
        val bookId = arguments?.getString("bookId", "") ?: "-1"
        return bookId
    }

    private fun getChapterId(): String {
        val chapterId = arguments?.getString("chapterId", "") ?: "-1"
        return chapterId
    }

    /**
     * Returns -1 both when the key is missing and when there are no arguments.
     */
    private fun getChapterIndex(): Int {
        val chapterId = arguments?.getInt("chapterIndex", -1) ?: -1
        return chapterId
    }

    private fun getReaderBgColor(): Int? {
        val readerBgColor = arguments?.getInt("readerBgColor")
        return readerBgColor
    }

    private fun getReaderTextColor(): Int? {
        val readerTextColor = arguments?.getInt("readerTextColor")
        return readerTextColor
    }

    /**
     * Stores the ad weakly, tells listeners the load succeeded, then shows the ad straight away
     * against the hosting activity. Reward results come back through onUserEarnedReward and
     * onRewardFail via the RewardAdShowListener.
     */
    override fun onLoadSuccess(rewardAd: RewardAd) {
        AppLog.debug(TAG, "HubAdLockFragment.onLoadSuccess: 96 ")
        rewardAdRef = WeakReference(rewardAd)

        getViewModel().sendAction(ListenerViewModel.ListenerAction.ACTION_LOAD_SUCCESS)
        AppLog.debug(TAG, "HubAdLockFragment.showRewardAd: 115 ")
        try {
            AppLog.info(TAG,"HubAdLockFragment.showAd: call show now ")
            requireActivity()?.let { theActivity ->
                rewardAd.show(theActivity, RewardAdShowListener(this, rewardAd))
            } ?: run {
                AppLog.info(TAG,"HubHubAdLockFragment.showRewardAd: activity is null ")
            }
        } catch (e: Throwable) {
            AppLog.error(TAG,"HubAdLockFragment.showAd: 128 ", e)
        }
    }

    /**
     * A failed load still gives the reader temporary access: the privilege is granted before
     * listeners hear about the failure.
     */
    override fun onLoadFail(cause: String) {
        AppLog.debug(TAG, "HubAdLockFragment.onLoadFail: 102 ")
        grantTemporaryPrivilege()
        getViewModel().sendAction(ListenerViewModel.ListenerAction.ACTION_LOAD_FAIL)
    }

    override fun onUserEarnedReward() {
        AppLog.debug(TAG, "HubAdLockFragment.onUserEarnedReward: 133 ")
    }

    override fun onRewardFail(errCode: Int) {
        AppLog.info(TAG,"HubHubAdLockFragment.onRewardFail: errCode=$errCode ")
    }

    /**
     * Builds a time-limited privilege from the presenter's minute count and registers it through
     * the service locator. Nothing is granted if no IUserPrivilegeFacade is registered.
     */
    private fun grantTemporaryPrivilege() {
        AppLog.info(TAG,"addTemporaryPrivilege")
        val cheatMinutes = (presenter as ChapterLockPresenter).getPrivilegeMinutes()
        val userPrivilegeService = (ServiceLocator.getService(IUserPrivilegeFacade::class))
        if (userPrivilegeService != null) {
            // Times are in whole seconds. For example, 30 minutes gives 1800 s, so the privilege
            // ends 1800 s after currentTimeSec.
            val currentTimeSec = System.currentTimeMillis() / 1000
            var cheatTimeSec: Long = cheatMinutes * 60

            // The two leading identifiers are fixed strings, followed by the start time, the
            // duration and the end time, all in seconds.
            val privilegeInfo = TemporaryPrivilege(
                "1001011",
                "ID_TEMPORARY_CHAPTER_LOCK_AD",
                currentTimeSec,
                cheatTimeSec,
                currentTimeSec + cheatTimeSec,
            )

            userPrivilegeService.addTemporaryTimePrivilege(privilegeInfo, false)
        }
    }
}
