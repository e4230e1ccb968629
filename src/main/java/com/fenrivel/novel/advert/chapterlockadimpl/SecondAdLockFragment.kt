/*
 * Shows the second chapter-lock screen, which starts a rewarded ad when the user taps its button
 * and, if the ad fails to load, gives a short-lived chapter privilege and unlocks the chapter
 * anyway. The reader's background color, text color and theme come in through the fragment
 * arguments and are applied once in initViews. Later color changes arrive through the
 * activity-scoped ListenerViewModel and are applied by the same set of update methods. Ad loading
 * and unlocking go through ChapterLockPresenter, which reports back through onLoadSuccess and
 * onLoadFail. Each outcome is also sent to the shared view model as an action.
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
import androidx.fragment.app.createViewModelLazy
import com.bytedance.baselib.R
import com.bytedance.frameworks.app.fragment.AbsMvpFragment
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.fenrivel.baselib.widget.LoadingFrameLayout
import com.fenrivel.novel.advert.adutils.loadingview.LoadingProgressBar
import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade
import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator
import com.fenrivel.novel.rpc.model.ApiErrorCode
import lib.novel.app.service.ServiceManager
import lib.novel.base.event.EventParams as Args
import lib.novel.base.report.EventReporter
import app.core.base.util.ScreenUtils as DeviceUtils
import lib.novel.base.log.Logger
import lib.novel.base.util.ToastUtils
import lib.novel.biz.advert.chapterlock.ChapterLockView
import lib.novel.biz.advert.chapterlock.ChapterLockPresenter
import lib.novel.biz.advert.chapterlock.RewardAdShowListener
import lib.novel.biz.advert.chapterlock.LockAdMonitor
import app.core.business.ad.mediation.MediationType
import common.novel.biz.feature.ad.model.RewardAd
import lib.novel.biz.advert.chapterlock.UnlockCallback
import com.fenrivel.novel.advert.userprivilegeapi.TemporaryPrivilege

/***
 * 第二个广告锁，广告加载失败时发放临时章节权益
 */
class SecondAdLockFragment: AbsMvpFragment(), ChapterLockView {
    private val TAG = "ChapterLockAd"

    /**
     * Read from the arguments on every access. It is -1 when there are no arguments or no
     * "chapterIndex" key, and it is only used as "group_order" in the event reports.
     */
    private val chapterIndex: Int
        get() {
            return arguments?.getInt("chapterIndex", -1) ?: -1
        }

    /**
     * Falls back to "-1" only when there are no arguments at all; a missing key inside existing
     * arguments gives the empty string.
     */
    private val bookId: String
        get() {
            return arguments?.getString("bookId","") ?: "-1"
        }

    private val chapterId: String
        get() {
            return arguments?.getString("chapterId", "") ?: "-1"
        }

    /**
     * Flipped on every ad-button tap. The color observer reads it, so a color change keeps the
     * icon in its current animated or still state.
     */
    private var isAnimating = false
    /**
     * Loaded in initData and started on the icon in updateButtonIconProperties. It stays null
     * until initData runs.
     */
    private var lockAnimation: Animation?= null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the views looked up once in initViews, so the update methods can reach them without
     * calling findViewById again. Every field may be null if the layout lacks that id.
     */
    class LockViews(
        val contentText: TextView?,
        val titleText: TextView?,
        val iconImage: AppCompatImageView?,
        val buttonText: TextView?,
        val buttonLayout: ConstraintLayout?,
        val gradientView: View?,
        val buttonGroup: LinearLayoutCompat?,
        val loadingContainer: LoadingFrameLayout?,
        val progressBar: LoadingProgressBar?,
        val hintText: TextView?,
        val clickableLayout: ConstraintLayout?,
        val closeIcon: AppCompatImageView?,
        val backIcon: AppCompatImageView?
    )

    /**
     * Uses the activity's store and factory, so every fragment in the same activity shares one
     * instance. The config, color and loading streams, and the actions sent from here, are all
     * shared across those fragments.
     */
    private val viewModel: ListenerViewModel by createViewModelLazy(
        ListenerViewModel::class,
        storeProducer = {requireActivity().viewModelStore},
        factoryProducer = {requireActivity().defaultViewModelProviderFactory})

    override fun initData() {
        val itemId = chapterId
        Logger.info(TAG, "SecondAdLockFragment.initData: chapterId=${itemId} ")
        // lockAnimation must be loaded before the first tap, because the tap passes it to
        // startAnimation.
        lockAnimation = AnimationUtils.loadAnimation(context, R.anim.hub_ads_lock_anim_but_btn)
    }

    /**
     * Registers a time-limited privilege that starts now and lasts for the number of minutes the
     * presenter returns. Times are in epoch seconds. For example, 30 minutes with a start of 1000
     * gives a duration of 1800 and an end of 2800. Nothing is granted when the
     * IUserPrivilegeFacade service can't be found.
     */
    private fun grantTemporaryPrivilege() {
        Logger.debug(TAG, "addTemporaryPrivilege")
        // Both casts of presenter rely on createPresenter always returning a ChapterLockPresenter.
        val privilegeExpiredTime = (presenter as ChapterLockPresenter).getPrivilegeMinutes()
        val userPrivilegeFacade = ServiceManager.findService(IUserPrivilegeFacade::class)
        if (userPrivilegeFacade != null) {
            // Divided by 1000 so the start time is in seconds, which matches the minutes * 60 used
            // for the duration.
            val startTime = System.currentTimeMillis() / 1000
            userPrivilegeFacade.addTemporaryTimePrivilege(
                TemporaryPrivilege(
                    "1001011",
                    "ID_TEMPORARY_CHAPTER_LOCK_AD",
                    startTime,
                    privilegeExpiredTime * 60,
                    startTime + privilegeExpiredTime * 60
                ),
                false
            )
        }
    }

    /**
     * Scoped to the host activity rather than the passed-in context, so the presenter can show ads
     * and unlock chapters against that activity.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return ChapterLockPresenter(requireActivity(), MediationType.HUB)
    }


    /**
     * On a failed ad load, the user still gets through: the privilege is granted first, the
     * failure is recorded, the chapter is unlocked, and then the shared view model is told. The
     * cause string is not used.
     */
    override fun onLoadFail(cause: String) {
        Logger.info(TAG, "SecondAdLockFragment.onLoadFail: 102 ")
        grantTemporaryPrivilege()
        LockAdMonitor.recordLoadFail()
        (presenter as ChapterLockPresenter).unlockChapter(LoadErrorCallback())
        viewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_LOAD_FAIL_SECOND)
    }

    /**
     * Receives the result of the unlock call made in onLoadFail. An API error shows a toast chosen
     * by a fixed resource id, and other errors do nothing.
     */
    class LoadErrorCallback: UnlockCallback {
        override fun onApiError(errorCode: ApiErrorCode) {
            ToastUtils.showToast(2131888365)
        }

        override fun onError(throwable: Throwable) {
        }
    }

    /**
     * Subscribes to the three shared streams with this fragment as the lifecycle owner. Each
     * update therefore reaches the view only while the fragment is active.
     */
    override fun initActions(view: View?) {
        Logger.info(TAG, "SecondAdLockFragment.initActions: 84 ")
        // Every config that arrives is passed to the presenter, so the presenter always works with
        // the latest shared config.
        viewModel.configLiveData.observe(this){
            config->
            Logger.info(TAG, "SecondAdLockFragment.initActions: config=${config} ")
            (presenter as ChapterLockPresenter).setConfig(config)
        }

        // Reapplies the whole palette whenever the shared colors change. Each update method does
        // nothing unless both colors are non-null.
        viewModel.colorLiveData.observe(this){
            colorPair->
            val color = colorPair as ListenerViewModel.ColorState
            Logger.info(TAG, "SecondAdLockFragment.initActions: color=$color ")

            updateGradientViewProperties(color.bgColor, color.textColor)
            // Uses the current isAnimating value rather than false, so a color change during an ad
            // load keeps the icon animating.
            updateButtonIconProperties(color.bgColor, color.textColor, color.theme, isAnimating)
            updateDialogContentProperties(color.bgColor, color.textColor)
            updateDialogTitleProperties(color.bgColor, color.textColor)
            updateButtonTextProperties(color.bgColor, color.textColor) //需要两个颜色反应
            updateButtonStroke(color.bgColor, color.textColor) //需要两个颜色
            updateButtonBackground(color.bgColor, color.textColor) //需要两个颜色
            updateLoadingProgressProperties(color.bgColor, color.textColor)
            updateHintTextProperties(color.bgColor, color.textColor)
            updateCloseIconProperties(color.bgColor, color.textColor)
            updateBackIconProperties(color.bgColor, color.textColor)
        }

        // Shows the loading container while the shared flag is true and removes it from the layout
        // when the flag is false.
        viewModel.loadingLiveData.observe(this){
            isLoading->
            val loading = isLoading as Boolean
            Logger.info(TAG, "SecondAdLockFragment.loading: $loading")
            // Skips the update when views have not been bound yet or the layout has no loading
            // container.
            val loadingContainer = lockViews?.loadingContainer?:return@observe
            loadingContainer.visibility = if(loading){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }

    /**
     * Fills the gradient view's background from fully transparent to opaque in the reader's
     * background color, so the lock panel fades into the page above it. For example, a bgColor of
     * 0xFFF5E9D0 gives stops of 0x00F5E9D0 and 0xFFF5E9D0. The method requires the background to
     * be a GradientDrawable.
     */
    private fun updateGradientViewProperties(bgColor: Int?,
                                             textColor: Int?){
        Logger.info(TAG, "SecondAdLockFragment.updateGradientViewProperties: readerBgColor=$bgColor  readerTextColor=$textColor")
        if (bgColor != null && textColor != null) {
            val gradientDrawable = lockViews?.gradientView?.background as GradientDrawable
            // mutate() keeps the new colors from reaching the drawable state shared with other
            // users of the same background resource.
            gradientDrawable.mutate()
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.colors = intArrayOf(Color.argb(0,Color.red(bgColor),Color.green(bgColor),Color.blue(bgColor)), bgColor)
            lockViews?.gradientView?.background = gradientDrawable
        }
    }

    /**
     * Only the text color matters here, but the method still needs both colors to be non-null,
     * like its siblings.
     */
    private fun updateDialogContentProperties(bgColor: Int?,
                                              textColor: Int?){
        Logger.info(TAG, "SecondAdLockFragment.updateDialogContentProperties: 121 ")
        if (bgColor != null && textColor != null) {
            lockViews?.contentText?.setTextColor(textColor)
        }
    }

    //标题
    private fun updateDialogTitleProperties(bgColor: Int?, textColor: Int?) {
        Logger.info(TAG, "SecondAdLockFragment.updateDialogTitleProperties:  ")
        if (bgColor != null && textColor != null) {
            lockViews?.titleText?.setTextColor(textColor)
        }
        // Small screens get a 16dp title no matter which colors were given.
        if (DeviceUtils.isSmallScreen()) {
            lockViews?.titleText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
    }

    /**
     * The button label uses the background color, not the text color. It sits on a button filled
     * with the text color, so the two colors are inverted to keep the label readable.
     */
    private fun updateButtonTextProperties(bgColor: Int?, textColor: Int?) {
        Logger.info(TAG, "SecondAdLockFragment.updateButtonNameProperties:  ")
        if (bgColor != null && textColor != null) {
            lockViews?.buttonText?.setTextColor(bgColor)
        }
        if (DeviceUtils.isSmallScreen()) {
            lockViews?.buttonText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }

    /**
     * Sets the hint text to the reader's text color, and to 12dp on small screens.
     */
    private fun updateHintTextProperties(bgColor: Int?, textColor: Int?) {
        Logger.info(TAG, "HubAdFirstLockFragment.updateButtonNameProperties:  ")
        if (bgColor != null && textColor != null) {
            lockViews?.hintText?.setTextColor(textColor)
        }
        if (DeviceUtils.isSmallScreen()) {
            lockViews?.hintText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }

    //图标
    private fun updateButtonIconProperties(
        bgColor: Int?, textColor: Int?, theme: Int?, isAnimate: Boolean,
    ) {
        // Picks the icon by state. While animating, theme 1 to 5 each map to a themed drawable,
        // and any other theme falls back to the theme 1 drawable. When not animating, a single
        // drawable is used. The result is tinted with the background color, and the lock animation
        // is started or cleared to match. All three values must be non-null, and any exception is
        // logged and swallowed.
        Logger.info(TAG, "AdmobAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (bgColor != null && textColor != null && theme != null) {
            try {
                val iconImage = lockViews?.iconImage
                if (iconImage != null) {
                    val ivDrawable: Drawable?
                    if (isAnimate) {
                        when (theme) {
                            1 -> {
                                ivDrawable =
                                    ContextCompat.getDrawable(iconImage.context, R.drawable.top_reading_bottom_unlock_logo_black_unlock)
                            }

                            2 -> {
                                ivDrawable =
                                    ContextCompat.getDrawable(iconImage.context, R.drawable.top_reading_bottom_unlock_logo_camilla_unlock)
                            }

                            3 -> {
                                ivDrawable =
                                    ContextCompat.getDrawable(iconImage.context, R.drawable.top_reading_bottom_unlock_logo_dove_unlock)
                            }

                            4 -> {
                                ivDrawable =
                                    ContextCompat.getDrawable(iconImage.context, R.drawable.top_reading_bottom_unlock_logo_night_unlock)
                            }

                            5 -> {
                                ivDrawable =
                                    ContextCompat.getDrawable(iconImage.context, R.drawable.top_reading_bottom_unlock_logo_white_unlock)
                            }

                            else -> {
                                ivDrawable =
                                    ContextCompat.getDrawable(iconImage.context, R.drawable.top_reading_bottom_unlock_logo_black_unlock)
                            }
                        }
                    } else {
                        ivDrawable =
                            ContextCompat.getDrawable(iconImage.context, R.drawable.top_reading_bottom_unlock_logo_original)
                    }
                    // The drawable is mutated before being wrapped and tinted, so the tint doesn't
                    // change other views that load the same resource.
                    ivDrawable?.let {
                        val nvTinItDrawable = DrawableCompat.wrap(it.mutate())
                        DrawableCompat.setTint(nvTinItDrawable, bgColor)
                        iconImage.setImageDrawable(nvTinItDrawable)
                    }
                    // A still icon also gets clearAnimation, so switching back from the animated
                    // state stops the running animation.
                    if (isAnimate) {
                        iconImage.startAnimation(lockAnimation)
                    } else {
                        iconImage.clearAnimation()
                    }
                }
            } catch (e: Throwable) {
                Logger.error(TAG, "SecondAdLockFragment.updateButtonIconProperties: 322 ", e)
            }
        }
    }

    /**
     * Gives the button a 1px border and a fill, both in the text color. This is the other half of
     * the color inversion used for the button label.
     */
    private fun updateButtonStroke(bgColor: Int?, textColor: Int?){
        Logger.info(TAG, "SecondAdLockFragment.updateButtonNameProperties:  ")
        if (bgColor != null && textColor != null) {
            val gradientDrawable = lockViews?.buttonLayout?.background as GradientDrawable
            gradientDrawable.setStroke(1, textColor)
            gradientDrawable.setColor(textColor)
            lockViews?.buttonLayout?.background = gradientDrawable
        }
    }

    /**
     * Paints the button group with the reader's background color so it matches the page.
     */
    private fun updateButtonBackground(bgColor: Int?, textColor: Int?){
        Logger.info(TAG, "SecondAdLockFragment.updateButtonNameProperties:  ")
        if (bgColor != null && textColor != null) {
            lockViews?.buttonGroup?.setBackgroundColor(bgColor)
        }
    }

    /**
     * Stops the progress bar, then gives it a text-colored tint on one drawable used as both its
     * indeterminate and progress drawable. It then sets it to indeterminate and starts it again.
     * Errors are logged and swallowed.
     */
    private fun updateLoadingProgressProperties(bgColor: Int?, textColor: Int?){
        Logger.info(TAG, "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (bgColor != null && textColor != null) {
            try {
                val progressBar = lockViews?.progressBar
                progressBar?.let {
                    progress ->
                    progress.stopLoading()
                    ContextCompat.getDrawable(progress.context, R.drawable.common_loadingbar_hubads_progress)?.let {
                            drawable-> val loadingDrawable = DrawableCompat.wrap(drawable.mutate())
                        DrawableCompat.setTint(loadingDrawable, textColor)
                        progress.isIndeterminate = true
                        progress.indeterminateDrawable = loadingDrawable
                        progress.progressDrawable = loadingDrawable
                        progress.startLoading()
                    }
                }
            } catch (e: Throwable) {
                Logger.error(TAG, "HubAdFirstLockFragment.updateButtonIconProperties: ", e)
            }
        }
    }

    /**
     * Tints the close icon with the background color. The back icon below uses the same resource
     * tinted with the text color.
     */
    private fun updateCloseIconProperties(bgColor: Int?, textColor: Int?) {
        Logger.info(TAG, "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (bgColor != null && textColor != null) {
            try {
                val closeIcon = lockViews?.closeIcon
                closeIcon?.let {
                    ContextCompat.getDrawable(it.context, R.drawable.common_icon_lock_close)?.let {
                        drawable-> val closeDrawable = DrawableCompat.wrap(drawable.mutate())
                        DrawableCompat.setTint(closeDrawable, bgColor)
                        it.setImageDrawable(closeDrawable)
                    }
                }
            } catch (e: Throwable) {
                Logger.error(TAG, "HubAdFirstLockFragment.updateButtonIconProperties: ", e)
            }
        }
    }

    /**
     * Same steps as the close icon, but the tint is the text color.
     */
    private fun updateBackIconProperties(bgColor: Int?, textColor: Int?) {
        Logger.info(TAG, "HubAdFirstLockFragment.updateDialogTitleProperties:  ")
        if (bgColor != null && textColor != null) {
            try {
                val backIcon = lockViews?.backIcon
                backIcon?.let {
                    ContextCompat.getDrawable(it.context, R.drawable.common_icon_lock_close)?.let {
                        drawable-> val closeDrawable = DrawableCompat.wrap(drawable.mutate())
                        DrawableCompat.setTint(closeDrawable, textColor)
                        it.setImageDrawable(closeDrawable)
                    }
                }
            } catch (e: Throwable) {
                Logger.error(TAG, "HubAdFirstLockFragment.updateButtonIconProperties: ", e)
            }
        }
    }

    /**
     * Stays null until initViews runs, which is why every update method uses safe calls on it.
     */
    private var lockViews: LockViews?= null
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // 在 initViews 中获取 readerBgColor 和 readerTextColor
        val readerBgColor = arguments?.getInt("readerBgColor")
        // getInt gives 0 for a missing key, so these values are null only when the arguments
        // themselves are absent. A missing color key therefore still passes the null checks, with
        // the value 0.
        val readerTextColor = arguments?.getInt("readerTextColor")
        val readerTheme = arguments?.getInt("readerTheme")

        Logger.info(TAG, "SecondAdLockFragment.initViews: readerBgColor=$readerBgColor  readerTextColor=$readerTextColor")

        val adButton = view?.findViewById<ConstraintLayout>(R.id.watch_ad_btn)

        // The constructor order must match the fields of LockViews. Swapping two ids of the same
        // view type would still compile but would style the wrong view.
        lockViews = LockViews(
            view?.findViewById<TextView>(R.id.content_dialog_text),
            view?.findViewById<TextView>(R.id.reward_tip_text),
            view?.findViewById<AppCompatImageView>(R.id.button_icon_image),
            view?.findViewById<TextView>(R.id.button_name_text),
            adButton,
            view?.findViewById<View>(R.id.view_gradient),
            view?.findViewById<LinearLayoutCompat>(R.id.button_group),
            view?.findViewById<LoadingFrameLayout>(R.id.loading_layout),
            view?.findViewById<LoadingProgressBar>(R.id.video_reward_loading),
            view?.findViewById<TextView>(R.id.tip_text),
            view?.findViewById<ConstraintLayout>(R.id.background_layout),
            view?.findViewById<AppCompatImageView>(R.id.button_close_lock),
            view?.findViewById<AppCompatImageView>(R.id.button_back_lock),
        )
        // Each tap starts an ad load through the presenter and toggles the icon animation. It also
        // tells the shared view model and reports two click events.
        adButton?.setOnClickListener {
            (presenter as ChapterLockPresenter).loadAd()
            // Passes the state the tap is about to switch to, so the first tap starts the
            // animation and the next one stops it. The isAnimating flip follows on the next lines.
            updateButtonIconProperties(readerBgColor, readerTextColor, readerTheme , !isAnimating)
            viewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_BUTTON_CLICK_SECOND)
            // Must come after the icon update above, because that call reads the old value through
            // its argument.
            isAnimating = !isAnimating

            // 上报广告入口点击，position 先写 403 后被 406 覆盖
            val clickArgs = Args()
            clickArgs.put("position", "403")
            clickArgs.put("book_id", bookId)
            clickArgs.put("group_id", chapterId)
            clickArgs.put("position", "406")
            EventReporter.report("click_ad_enter", clickArgs)

            // The popup click event also carries the chapter index as "group_order", which the ad
            // entry event does not.
            val popupClickArgs = Args()
            popupClickArgs.put("book_id", bookId)
            popupClickArgs.put("group_id", chapterId)
            popupClickArgs.put("group_order", chapterIndex)
            EventReporter.report("unlock_popup_click", popupClickArgs)
        }

        // Tapping the background layout opens the VIP page with the "chapter_lock" source. Nothing
        // happens if the fragment has no context.
        lockViews?.clickableLayout?.setOnClickListener {
            context?.let { context -> VipSubscribeDelegator.enterVipPage(context, "chapter_lock") }
        }
        // Applies the colors from the arguments once, so the screen is styled before any value
        // arrives from the shared color stream. The icon starts in its still state.
        updateGradientViewProperties(readerBgColor, readerTextColor)
        updateButtonIconProperties(readerBgColor, readerTextColor, readerTheme, false)
        updateDialogContentProperties(readerBgColor, readerTextColor)
        updateDialogTitleProperties(readerBgColor, readerTextColor)
        updateButtonTextProperties(readerBgColor, readerTextColor) //需要两个颜色反应
        updateButtonStroke(readerBgColor, readerTextColor) //需要两个颜色
        updateButtonBackground(readerBgColor, readerTextColor) //需要两个颜色
        updateLoadingProgressProperties(readerBgColor, readerTextColor)
        updateHintTextProperties(readerBgColor, readerTextColor)
        // The show event is reported once each time views are built, alongside the initial
        // styling.
        val showArgs = Args()
        showArgs.put("book_id", bookId)
        showArgs.put("group_id", chapterId)
        showArgs.put("group_order", chapterIndex)
        EventReporter.report("unlock_popup_show", showArgs) //显示
        updateCloseIconProperties(readerBgColor, readerTextColor)
        updateBackIconProperties(readerBgColor, readerTextColor)
    }

    /**
     * Every id looked up in initViews must exist in this layout, or the matching LockViews field
     * is null.
     */
    override fun getContentViewLayoutId(): Int
    {
        return R.layout.base_lock_ad_background
    }

    /**
     * Tells the shared view model about the success before showing the ad.
     */
    override fun onLoadSuccess(rewardAd: RewardAd) {
        Logger.info(TAG, "SecondAdLockFragment.onLoadSuccess: 96 ")
        viewModel.sendAction(ListenerViewModel.ListenerAction.ACTION_LOAD_SUCCESS_SECOND)
        showRewardAd(rewardAd)
    }

    private fun showRewardAd(rewardAd: RewardAd){
        Logger.info(TAG, "SecondAdLockFragment.showRewardAd: 115 ")
        // The ad is shown only while the fragment is attached to an activity; otherwise the loaded
        // ad is not shown. The listener gets both this fragment and the ad.
        activity?.let { rewardAd.show(it, RewardAdShowListener(this@SecondAdLockFragment, rewardAd)) }
    }
}
