/*
 * Drives the account page: a profile card or a login card, a VIP entry, and a vertical list of
 * setting items that is rebuilt from account state. Three fields (showRedDot, isLogged,
 * isEmailBound) feed buildSettingItems, and refreshSettings replaces the whole list each time one
 * of them or the account changes. Updates come from two places: broadcasts received by
 * userActionReceiver, and onVisible, which syncs login and VIP state and starts two async checks
 * that report back on the main thread. initView must run first, because the receiver and
 * refreshSettings do nothing useful until settingsAdapter exists.
 */
package com.fenrivel.novel.pages.mine

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.novel.feature.feedback.IFeedback
import com.fenrivel.novel.pages.mine.settings.holder.SettingHolder
import lib.novel.base.event.EventParams
import core.app.base.util.ImageLoader
import lib.novel.base.log.Logger
import core.app.base.util.StatusBarHelper
import core.app.base.util.ViewUtils
import core.app.biz.account.AccountManager
import core.app.biz.account.AppConfig
import core.app.biz.config.UserStatus
import core.app.biz.page.mine.EventTracker
import core.app.biz.page.mine.setting.item.AboutItem
import core.app.biz.page.mine.setting.item.FeedbackItem
import core.app.biz.page.mine.setting.item.LoginItem
import core.app.biz.page.mine.setting.item.ProfileItem
import core.app.biz.page.mine.setting.item.RedDotItem
import app.core.biz.pages.mine.settings.model.SettingItem
import core.app.biz.page.mine.setting.item.VipItem
import core.app.biz.page.vip.ProfileNavigator
import core.app.biz.router.RouteHelper
import lib.sdk.settings.core.service.registry.ServiceRegistry
import core.common.env.app.debug.DebugUtils
import core.common.text.util.TextUtil
import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentMineBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class MineFragment : MBaseFragment<FragmentMineBinding>() {
    private val logTag = MineFragment::class.java.simpleName

    /**
     * Created in initView. While it is null, refreshSettings is a no-op and the receiver ignores
     * every action.
     */
    private var settingsAdapter: AbsRecyclerViewAdapter<SettingItem>? = null

    /**
     * Set either from the feedback red-dot broadcast extra or from checkFeedbackStatus, then
     * handed to RedDotItem.
     */
    private var showRedDot: Boolean = false
    /**
     * Records which card is on screen, not the account state itself. updateLoginState compares it
     * with AccountManager.isLogin and toggles the cards when the two differ.
     */
    private var isLogged = false
    /**
     * True only when the email status result equals 1002. It is passed to ProfileItem.
     */
    private var isEmailBound = false
    private val userActionReceiver: AbsBroadcastReceiver = object : AbsBroadcastReceiver(
        "action_mine_logout_account",
        "action_mine_login_account",
        "action_feedback_red_dot",
        "action_user_profile_update",
        "action_vip_obtained",
        "action_withdraw_clicked"
    ) {
        override fun onReceiveAction(context: Context, intent: Intent, action: String) {
            // Broadcasts that arrive before the view and adapter exist, or after the binding is
            // gone, are ignored.
            if (getBinding() == null || getBinding()?.rvSettings == null || settingsAdapter == null) {
                return
            }
            when (action) {
                "action_mine_login_account" -> {
                    // Login and logout run the same three steps, because updateLoginState reads
                    // the new account state itself.
                    updateLoginState()
                    updateVipState()
                    refreshSettings()
                }
                "action_mine_logout_account" -> {
                    Logger.info(logTag, "ACTION_MINE_LOGOUT_ACCOUNT")
                    updateLoginState()
                    updateVipState()
                    refreshSettings()
                }
                "action_user_profile_update" -> {
                    if (AccountManager.getInstance().isLogin()) {
                        // A profile update rebinds the card only while logged in, so a logged-out
                        // page keeps showing the login card.
                        bindProfile()
                    }
                }
                "action_feedback_red_dot" -> {
                    // A missing extra counts as false and hides the dot.
                    showRedDot = intent.getBooleanExtra("key_show_red_dot", false)
                    refreshSettings()
                }
                "action_withdraw_clicked" -> {
                    refreshSettings()
                }
                "action_vip_obtained" -> {
                    updateVipState()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return 2131427438
    }


    override fun initListener() {
        // Opens the VIP page, then reports the VIP expiry time, or 0 when there is no VIP info.
        getBinding()?.layoutVip?.setOnClickListener { v ->
            ClickAgent.onClick(v)
            val context = context
            RouteHelper.openVipPage(context, EventParams())
            val vipInfo = AppConfig.getInstance().getVipInfo();
            ProfileNavigator.onVipEntryClick(if (vipInfo != null) vipInfo.getExpireTime() else 0);
        }
        // Nickname, edit tips and avatar all share one listener that opens profile editing.
        getBinding()?.layoutProfile?.findViewById<TextView>(R.id.edit_tips)?.setOnClickListener(editProfileClickListener)
        getBinding()?.layoutProfile?.findViewById<TextView>(R.id.profile_nickname)?.setOnClickListener(editProfileClickListener)
        getBinding()?.layoutProfile?.findViewById<SimpleDraweeView>(R.id.iv_avatar)?.setOnClickListener(editProfileClickListener)
    }

    init {
        setHasNavigationBar(false)
    }

    override fun initView() {
        getBinding()?.loginEntry?.setOnClickListener { v ->
            ClickAgent.onClick(v)
            EventParams().put("enter_from", "my")
            RouteHelper.openLogin(context)
            EventTracker.reportClick("login_signup")
        }
        // Every viewType gets a SettingHolder, cast to the generic holder type.
        settingsAdapter = object : AbsRecyclerViewAdapter<SettingItem>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): AbsRecyclerViewHolder<SettingItem> {
                return SettingHolder(parent) as AbsRecyclerViewHolder<SettingItem>
            }
        }
        getBinding()?.rvSettings?.adapter = settingsAdapter
        getBinding()?.rvSettings?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Builds the list first, then shows the profile or login card. isLogged starts false, so a
        // logged-in user triggers a toggle here.
        refreshSettings()
        onPageRefreshed()
        updateLoginState()
    }


    /**
     * True when the scroll view's first child is taller than the scroll view, e.g. 800 versus 1200
     * px. Before layout both heights read 0, which gives false.
     */
    private fun isContentScrollable(): Boolean {
        val contentHeight = getBinding()?.scrollView?.getChildAt(0)?.height ?: 0
        val viewHeight = getBinding()?.scrollView?.height ?: 0
        return viewHeight < contentHeight
    }

    /**
     * Flips the cards from isLogged alone, without reading the account. Callers invoke it only
     * after seeing a mismatch.
     */
    private fun toggleProfileCard() {
        if (isLogged) {
            getBinding()?.layoutProfile?.visibility = View.GONE
            getBinding()?.layoutLogin?.visibility = View.VISIBLE
            isLogged = false
        } else {
            bindProfile()
            getBinding()?.layoutLogin?.visibility = View.GONE
            isLogged = true
        }
        onPageRefreshed()
    }

    private val editProfileClickListener = View.OnClickListener {
        ClickAgent.onClick(it)
        EventTracker.reportClick("profile_edit")
        RouteHelper.openProfileEdit(context, EventParams())
    }

    override fun onDestroy() {
        super.onDestroy()
        userActionReceiver.unregister()
    }

    /**
     * Forwards the result to every item in the current list. Since refreshSettings rebuilds the
     * list, only the latest item instances receive it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        settingsAdapter?.getDataList()?.forEach {
            it.onActivityResult(requestCode, resultCode,data)
        }
    }

    /**
     * Runs the feedback check on the io scheduler and handles the result on the main thread. A
     * result updates the red dot and rebuilds the list, while an error is only logged.
     */
    private fun checkFeedbackStatus() {
        ServiceRegistry.getService(IFeedback::class.java)
            .checkFeedback()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { result ->
                Logger.info(logTag, "checkFeedBack result:" + result)
                showRedDot = result
                refreshSettings()
            }, Consumer { throwable ->
                Logger.error(logTag, "checkFeedBack result:" + throwable.message)
            })
    }

    private fun checkEmailStatus() {
        // Skipped while the login card is showing, which is why onVisible calls updateLoginState
        // first.
        if (!isLogged) {
            return
        }
        // observeOn still puts the callback on the main thread. subscribeOn applies to the
        // upstream wherever it appears in the chain.
        AccountManager.getInstance().getEmailStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { result ->
                Logger.info(logTag, "checkEmailStatus result:" + result)
                isEmailBound = result == 1002
                refreshSettings()
            }, Consumer { throwable ->
                Logger.error(logTag, "checkEmailStatus result:" + throwable.message)
            })
    }

    private fun updateLoginState() {
        Logger.info(logTag, "isLogged:" + isLogged + ", isLogin:" + AccountManager.getInstance().isLogin())
        if (isLogged != AccountManager.getInstance().isLogin()) {
            toggleProfileCard()
        }
    }

    /**
     * A null VipInfo counts as non-VIP.
     */
    private fun updateVipState() {
        val vipInfo = AppConfig.getInstance().getVipInfo();
        val isVip = vipInfo != null && vipInfo.isVip()
        applyVipLayout(isVip)
    }

    /**
     * The VIP entry is shown when the user is VIP or the entry config type is 1; otherwise a
     * placeholder takes its place. The list's top margin follows this choice (12 dp with the
     * entry, 28 dp without), and requestLayout applies the new margin. VIP users get the badge and
     * one title/description pair, non-VIP users another pair and no badge.
     */
    private fun applyVipLayout(isVip: Boolean) {
        val vipStatus: Int = UserStatus.getVipEntryConfig().getEntryType()
        if (isVip || vipStatus == 1) {
            getBinding()?.layoutVip?.visibility = View.VISIBLE
            getBinding()?.vipPlaceholder?.visibility = View.GONE
            getBinding()?.rvSettings?.let {
                (it.layoutParams as ConstraintLayout.LayoutParams).topMargin = ViewUtils.dp2px(it.context, 12f)
            }
            getBinding()?.rvSettings?.requestLayout()
            if (isVip) {
                getBinding()?.tvVipTitle?.text = getString(2131624425)
                getBinding()?.ivVipBadge?.visibility = View.VISIBLE
                getBinding()?.tvVipDesc?.text = getString(2131624426)
            } else {
                getBinding()?.tvVipTitle?.text = getString(2131624419)
                getBinding()?.ivVipBadge?.visibility = View.GONE
                getBinding()?.tvVipDesc?.text = getString(2131624412)
            }
        } else {
            getBinding()?.layoutVip?.visibility = View.GONE
            getBinding()?.vipPlaceholder?.visibility = View.VISIBLE
            getBinding()?.rvSettings?.let {
                (it.layoutParams as ConstraintLayout.LayoutParams).topMargin = ViewUtils.dp2px(it.context, 28f)
            }
            getBinding()?.rvSettings?.requestLayout()
        }
    }

    /**
     * Items are built in a fixed order: a profile item and, for email users, a VipItem when logged
     * in; then Login, RedDot, Feedback and About; then the debug item. So a logged-out user gets 4
     * items, and a logged-in non-email user gets 5.
     */
    private fun buildSettingItems(): MutableList<SettingItem> {
        val settingItems: MutableList<SettingItem> = ArrayList()
        if (AccountManager.getInstance().isLogin()) {
            settingItems.add(ProfileItem(context, isEmailBound))
            if (AccountManager.getInstance().isEmailUser()) {
                val coin = AccountManager.getInstance().isEmailVerified()
                settingItems.add(VipItem(context, coin))
            }
        }
        settingItems.add(LoginItem(context))
        settingItems.add(RedDotItem(context, showRedDot))
        settingItems.add(FeedbackItem(context))
        settingItems.add(AboutItem(context))
        // The debug item exists only in debug mode and only if reflection can build it.
        if (DebugUtils.isDebugMode(BaseApplication.context)) {
            val item: SettingItem? = createDebugItem()
            if (item != null) {
                settingItems.add(item)
            }
        }
        return settingItems
    }

    /**
     * Loads a class by name and calls its constructor that takes a Fragment. Any exception is
     * printed and null is returned, so the list simply lacks the item.
     */
    private fun createDebugItem(): SettingItem? {
        try {
            val cls = Class.forName("e.books.reading.apps.worlddebug.items.FastDebugItem")
            val constructor = cls.getConstructor(Fragment::class.java)
            return constructor.newInstance(this) as SettingItem
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Replaces the whole list rather than diffing it. The scroll heights are then read as they
     * stand at that moment, before the RecyclerView lays out the new items.
     */
    private fun refreshSettings() {
        settingsAdapter?.clearData()
        settingsAdapter?.addData(buildSettingItems())
        settingsAdapter?.notifyDataSetChanged()
        val isScrollable = isContentScrollable()
        getBinding()?.bottomShadow?.visibility = if (isScrollable) View.VISIBLE else View.GONE
    }

    /**
     * Shows the profile card and sets the nickname. The avatar is loaded only for a non-empty URL,
     * so otherwise the previous image stays.
     */
    private fun bindProfile() {
        getBinding()?.layoutProfile?.apply {
            visibility = View.VISIBLE

            val nickname = AccountManager.getInstance().getNickname()
            findViewById<TextView>(R.id.profile_nickname)?.text = nickname

            val avatarUrl = AccountManager.getInstance().getAvatarUrl()
            if (!TextUtil.isEmpty(avatarUrl)) {
                val avatarView = findViewById<SimpleDraweeView>(R.id.iv_avatar)
                ImageLoader.loadImage(avatarView, avatarUrl)
            }
        }

        if (!AccountManager.getInstance().showProfileLabel()) {
            getBinding()?.layoutProfile?.findViewById<TextView>(R.id.profile_label)?.visibility = View.GONE
        } else {
            getBinding()?.layoutProfile?.findViewById<TextView>(R.id.profile_label)?.visibility = View.VISIBLE
            // After the next layout, this listener removes itself and caps the nickname width at
            // screen width minus 148 dp. For example, a 1080 px screen at density 3 gives 1080 −
            // 444 = 636 px. Each call to bindProfile adds its own one-shot listener.
            getBinding()?.layoutProfile?.findViewById<TextView>(R.id.profile_nickname)?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    getBinding()?.layoutProfile?.findViewById<TextView>(R.id.profile_nickname)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    getBinding()?.layoutProfile?.let {
                        it.findViewById<TextView>(R.id.profile_nickname)?.maxWidth =
                            ViewUtils.getScreenWidth(activity) - ViewUtils.dp2px(it.context, 148F)
                    }
                }
            })
        }
    }


    /**
     * Uses a light status bar. Syncs the login card before checkEmailStatus, because that check
     * reads isLogged. Then starts the two async checks and refreshes the VIP entry.
     */
    override fun onVisible() {
        super.onVisible()
        StatusBarHelper.setStatusBarLight(activity, true)
        updateLoginState()
        checkFeedbackStatus()
        checkEmailStatus()
        updateVipState()
    }

    private fun onPageRefreshed() {
    }

}
