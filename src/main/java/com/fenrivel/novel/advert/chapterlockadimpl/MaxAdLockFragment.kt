/*
 * Shows the reader's chapter-lock prompt, in which tapping the button asks ChapterLockPresenter to
 * load a reward ad. The presenter reports back through the ChapterLockView callbacks: a loaded ad
 * is shown at once, and a failed load grants a timed privilege instead. ListenerViewModel is
 * shared with the activity and connects the two sides. It sends config, reader colours and loading
 * visibility into the fragment, and the fragment sends click and load results back out. The views
 * are looked up once in initViews and kept in viewHolder, so the colour helpers do nothing until
 * that has run.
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
import lib.novel.app.service.ServiceManager
import app.core.business.ad.mediation.MediationType
import lib.novel.biz.advert.chapterlock.ChapterLockView
import lib.novel.biz.advert.chapterlock.ChapterLockPresenter
import lib.novel.biz.advert.chapterlock.RewardAdShowListener
import common.novel.biz.feature.ad.model.RewardAd
import com.fenrivel.novel.advert.userprivilegeapi.TemporaryPrivilege
import lib.novel.base.event.EventParams as EventArgs
import lib.novel.base.log.Logger as AppLog
import lib.novel.base.report.EventReporter as AnalyticsReporter
import com.bytedance.frameworks.app.fragment.AbsMvpFragment
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.fenrivel.baselib.widget.LoadingFrameLayout
import com.fenrivel.novel.advert.adutils.loadingview.LoadingProgressBar
import com.fenrivel.novel.advert.chapterlockadimpl.ListenerViewModel.ListenerAction
import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade

class MaxAdLockFragment : AbsMvpFragment(), ChapterLockView {

    /**
     * Scoped to the activity, so the host activity and this fragment see the same LiveData and
     * actions.
     */
    val listenerViewModel by activityViewModels<ListenerViewModel>()
    var viewHolder: ViewHolder? = null

    /**
     * Called when the ad fails to load, so the reader is given timed access instead of the ad.
     * Times are in epoch seconds. For example, with 30 minutes the duration is 1800 and the end is
     * now + 1800.
     */
    fun addTemporaryPrivilege() {
        AppLog.i("MaxAdLockFragment", "addTemporaryPrivilege")
        val minutes = (presenter as ChapterLockPresenter).getPrivilegeMinutes()
        ServiceManager.getService(IUserPrivilegeFacade::class)?.let { facade ->
            val now = System.currentTimeMillis() / 1000
            facade.addTemporaryTimePrivilege(
                TemporaryPrivilege(
                    "1001011",
                    "ID_TEMPORARY_CHAPTER_LOCK_AD",
                    now,
                    minutes * 60,
                    now + minutes * 60
                ),
                false
            )
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Bundle.getString with a default returns "" when the key is absent. "-1" is returned only
     * when there are no arguments at all.
     */
    fun getBookId() = arguments?.getString("bookId", "") ?: "-1"

    fun getChapterId() = arguments?.getString("chapterId", "") ?: "-1"

    /**
     * Returns -1 both when the key is absent and when there are no arguments.
     */
    fun getChapterIndex() = arguments?.getInt("chapterIndex", -1) ?: -1


    /**
     * Tracks whether the button icon shows the loading animation. The click handler flips it, and
     * the colour observer reads it so that recolouring keeps the current icon.
     */
    var showLoadingIcon = false

    override fun createPresenter(context: Context): MvpPresenter<*> {
        // The presenter is created as ChapterLockPresenter, and the casts throughout this class
        // depend on that.
        return ChapterLockPresenter(context, MediationType.HUB)
    }

    override fun getContentViewLayoutId() = R.layout.chapterlocked_lock_layout

    override fun initViews(view: View?, savedInstanceState: Bundle?) {

        // Bundle.getInt returns 0 for a missing key, so these values are null only when arguments
        // is null. In that case every update helper below returns early.
        val readerBgColor = arguments?.getInt("readerBgColor")
        val readerTextColor = arguments?.getInt("readerTextColor")
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.initViews: readerBgColor=$readerBgColor  readerTextColor=$readerTextColor")

        val dialogContent = view?.findViewById<TextView>(R.id.dialog_content)
        val dialogTitle = view?.findViewById<TextView>(R.id.dialog_title)
        val buttonIcon = view?.findViewById<LoadingProgressBar>(R.id.button_icon)
        val buttonName = view?.findViewById<TextView>(R.id.button_name)
        val buttonLayout = view?.findViewById<ConstraintLayout>(R.id.button_layout)
        val gradientView = view?.findViewById<View>(R.id.gradientv)
        val dialogLayout = view?.findViewById<LinearLayoutCompat>(R.id.dialog_layout)
        val loadingLayout = view?.findViewById<LoadingFrameLayout>(R.id.loading_layout)

        viewHolder = ViewHolder(
            dialogContent,
            dialogTitle,
            buttonIcon,
            buttonName,
            buttonLayout,
            gradientView,
            dialogLayout,
            loadingLayout
        )

        // Each tap starts an ad load and toggles the icon. The first tap passes true, showing the
        // animation, and then stores true. A second tap passes false and stores false.
        buttonLayout?.setOnClickListener {
            (presenter as ChapterLockPresenter).loadAd()
            updateLoadingIcon(readerBgColor, readerTextColor, showLoadingIcon.not())
            listenerViewModel.sendAction(ListenerAction.ACTION_BUTTON_CLICK)
            showLoadingIcon = showLoadingIcon.not()
            AnalyticsReporter.report(
                "click_ad_enter",
                EventArgs().apply {
                    put("position", "403")
                    put("book_id", getBookId())
                    put("group_id", getChapterId())
                    put("position", "406")
                }
            )

            AnalyticsReporter.report(
                "unlock_popup_click",
                EventArgs().apply {
                    put("book_id", getBookId())
                    put("group_id", getChapterId())
                    put("group_order", getChapterIndex())
                }
            )
        }

        // Applies the colours passed in the arguments once. Later colour changes arrive through
        // colorLiveData in initActions.
        updateGradientView(readerBgColor, readerTextColor)
        updateLoadingIcon(readerBgColor, readerTextColor, false)
        updateDialogContentTextColor(readerBgColor, readerTextColor)
        updateDialogTitleTextColor(readerBgColor, readerTextColor)
        updateButtonTextColor(readerBgColor, readerTextColor)
        updateButtonBackground(readerBgColor, readerTextColor)
        updateButtonLayoutBackground(readerBgColor, readerTextColor)
        AnalyticsReporter.report(
            "unlock_popup_show",
            EventArgs().apply {
                put("book_id", getBookId())
                put("group_id", getChapterId())
                put("group_order", getChapterIndex())
            }
        )
    }

    override fun initData() {
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.initData: chapterId=${getChapterId()} ")
    }

    override fun initActions(view: View?) {
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.initActions: 84 ")
        // Each observer is bound to this fragment's lifecycle, so updates stop when it is
        // destroyed.
        listenerViewModel.configLiveData.observe(this) {
            AppLog.d("ChapterLockAd", "MaxAdLockFragment.initActions: config=$it ")
            (presenter as ChapterLockPresenter).setConfig(it)
        }
        listenerViewModel.colorLiveData.observe(this) {
            AppLog.d("ChapterLockAd", "MaxAdLockFragment.initActions: color=$it ")
            // Uses the same sequence of helpers as initViews, but with showLoadingIcon so the icon
            // state is kept across a colour change.
            updateGradientView(it.bgColor, it.textColor)
            updateLoadingIcon(it.bgColor, it.textColor, showLoadingIcon)
            updateDialogContentTextColor(it.bgColor, it.textColor)
            updateDialogTitleTextColor(it.bgColor, it.textColor)
            updateButtonTextColor(it.bgColor, it.textColor)
            updateButtonBackground(it.bgColor, it.textColor)
            updateButtonLayoutBackground(it.bgColor, it.textColor)
        }
        listenerViewModel.loadingLiveData.observe(this) {
            AppLog.d("ChapterLockAd", "MaxAdLockFragment.loading: $it")
            // Shows the loading overlay when the value is true and removes it from layout when
            // false.
            viewHolder?.loadingLayout?.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onLoadSuccess(rewardAd: RewardAd) {
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.onLoadSuccess: 96 ")
        // The activity is told about the load success before the ad is shown. If the fragment has
        // no activity, the ad is not shown.
        listenerViewModel.sendAction(ListenerAction.ACTION_LOAD_SUCCESS)
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.showRewardAd: 115 ")
        activity?.let {
            rewardAd.show(
                it,
                RewardAdShowListener(this, rewardAd)
            )
        }
    }

    override fun onLoadFail(cause: String) {
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.onLoadFail: 102 ")
        // Grants the timed privilege before the failure is sent out, so the privilege is already
        // recorded when the activity reacts.
        addTemporaryPrivilege()
        listenerViewModel.sendAction(ListenerAction.ACTION_LOAD_FAIL)
    }

    override fun onUserEarnedReward() {
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.onRewardSuccess: 160 ")
    }

    override fun onRewardFail(code: Int) {
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.onRewardFail: 164 ")
    }


    /**
     * The button is filled with the text colour (see updateButtonBackground), so its label uses
     * the background colour to stay readable.
     */
    fun updateButtonTextColor(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.updateButtonNameProperties:  ")
        if (readerBgColor == null || readerTextColor == null) {
            return
        }
        val buttonName = viewHolder?.buttonText
        buttonName?.setTextColor(readerBgColor)
    }

    /**
     * Each helper needs both colours and returns without change when either is null, even if it
     * uses only one of them.
     */
    fun updateDialogContentTextColor(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d(
            "ChapterLockAd",
            "MaxAdLockFragment.updateDialogContentProperties: 121 "
        )
        if (readerBgColor == null || readerTextColor == null) {
            return
        }
        val dialogContent = viewHolder?.contentText
        dialogContent?.setTextColor(readerTextColor)
    }

    fun updateDialogTitleTextColor(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.updateDialogTitleProperties:  ")
        if (readerBgColor == null || readerTextColor == null) {
            return
        }
        val dialogTitle = viewHolder?.titleText
        dialogTitle?.setTextColor(readerTextColor)
    }

    /**
     * Despite its name, this paints the whole dialog_layout with the reader background colour, not
     * the button.
     */
    fun updateButtonLayoutBackground(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.updateButtonNameProperties:  ")
        if (readerBgColor == null || readerTextColor == null) {
            return
        }
        val dialogLayout = viewHolder?.dialogLayout
        dialogLayout?.setBackgroundColor(readerBgColor)
    }

    /**
     * Expects the button background to be a GradientDrawable, since the cast throws if it is not.
     * The stroke and the fill both use the text colour, which makes the button a solid block of
     * that colour.
     */
    fun updateButtonBackground(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.updateButtonNameProperties:  ")
        if (readerBgColor == null || readerTextColor == null) {
            return
        }
        val layout = viewHolder?.buttonLayout?.background as GradientDrawable
        layout.setStroke(1, readerTextColor)
        layout.setColor(readerTextColor)
        viewHolder?.buttonLayout?.background = layout
    }

    /**
     * Fades the area above the dialog into the reader background. For example, a background of
     * 0xFFF5F0E6 gives a gradient from 0x00F5F0E6 (transparent) to 0xFFF5F0E6.
     */
    fun updateGradientView(readerBgColor: Int?, readerTextColor: Int?) {
        AppLog.d(
            "ChapterLockAd",
            "MaxAdLockFragment.updateGradientViewProperties: readerBgColor=$readerBgColor  readerTextColor=$readerTextColor"
        )
        if (readerBgColor == null || readerTextColor == null) {
            return
        }
        val gradientDrawable =
            viewHolder?.gradientView?.background as GradientDrawable
        gradientDrawable.let {
            // mutate() gives this view its own drawable state, so changing the colours does not
            // affect other views that use the same drawable resource.
            it.mutate()
            it.gradientType = GradientDrawable.LINEAR_GRADIENT
            // Fades from a fully transparent background color to the opaque one
            it.colors = intArrayOf(
                Color.argb(
                    0,
                    Color.red(readerBgColor),
                    Color.green(readerBgColor),
                    Color.blue(readerBgColor)
                ), readerBgColor
            )
            viewHolder?.gradientView?.background = it
        }
    }

    /**
     * Swaps between the animated and static icon drawables and tints either one with the
     * background colour to match the button label.
     */
    fun updateLoadingIcon(readerBgColor: Int?, readerTextColor: Int?, toLoading: Boolean) {
        AppLog.d("ChapterLockAd", "MaxAdLockFragment.updateDialogTitleProperties:  ")
        if (readerBgColor == null || readerTextColor == null) {
            return
        }
        viewHolder?.buttonIcon?.let {
            // 先停止动画
            it.stopLoading()
            // 风格的Drawable
            val updateIcon = if (toLoading) {
                ContextCompat.getDrawable(it.context, R.drawable.loading_anim)
            } else {
                ContextCompat.getDrawable(it.context, R.drawable.button_icon)
            }
            updateIcon?.let { icon ->
                val wrap = DrawableCompat.wrap(icon.mutate())
                DrawableCompat.setTint(wrap, readerBgColor)
                // The same tinted drawable is set as both the indeterminate and the progress
                // drawable, so the icon looks the same whichever mode the bar draws.
                it.isIndeterminate = true
                it.indeterminateDrawable = wrap
                it.progressDrawable = wrap
                it.startLoading()
            }
        }
    }

    /**
     * Holds nullable references because findViewById ran on a nullable view. Each helper therefore
     * uses safe calls and does nothing when a view is missing.
     */
    class ViewHolder(
        val contentText: TextView?,
        val titleText: TextView?,
        val buttonIcon: LoadingProgressBar?,
        val buttonText: TextView?,
        val buttonLayout: ConstraintLayout?,
        val gradientView: View?,
        val dialogLayout: LinearLayoutCompat?,
        val loadingLayout: LoadingFrameLayout?
    )
}
