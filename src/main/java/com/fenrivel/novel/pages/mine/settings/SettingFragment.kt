/*
 * Shows the settings screen as a RecyclerView list whose rows depend on configuration, experiments
 * and login state. initList builds the rows once, registers a holder factory per row class and
 * hands the list to the adapter. Each onResume then reconciles the list with the current login
 * state, removing account rows when logged out or subscribing to the user profile when logged in.
 * onUserProfileChanged pushes a new state into loadingState, which LoginStatusItem receives, and
 * redraws the age row. A broadcast for withdraw clicks clears the withdraw row's red dot, and
 * onDestroy unregisters that receiver and the event bus registration.
 */
package com.fenrivel.novel.pages.mine.settings

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.base.viewmodel.StatusData
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import lib.novel.base.util.AppLogger
import com.fenrivel.novel.account.AccountManager
import com.fenrivel.novel.account.EventBus
import com.fenrivel.novel.account.listener.AccountChangeListener
import com.fenrivel.novel.config.ISettingConfig
import com.fenrivel.novel.constant.SettingConstants
import com.fenrivel.novel.experiment.ABTestManager
import com.fenrivel.novel.experiment.model.WifiSwitchConfig
import com.fenrivel.novel.launch.LaunchExperimentHelper
import com.fenrivel.novel.pages.mine.settings.factory.AbsSettingHolderFactory
import com.fenrivel.novel.pages.mine.settings.factory.SectionHolderFactory
import com.fenrivel.novel.pages.mine.settings.factory.StatusHolderFactory
import com.fenrivel.novel.pages.mine.settings.item.AccountItem
import com.fenrivel.novel.pages.mine.settings.item.AgeGateItem
import com.fenrivel.novel.pages.mine.settings.item.BaseSettingItem
import com.fenrivel.novel.pages.mine.settings.item.LoginStatusItem
import com.fenrivel.novel.pages.mine.settings.item.LogoutItem
import com.fenrivel.novel.pages.mine.settings.item.ProfileItem
import com.fenrivel.novel.pages.mine.settings.item.SectionItem
import com.fenrivel.novel.pages.mine.settings.item.SettingsEntryItem
import com.fenrivel.novel.pages.mine.settings.item.UserLanguageItem
import com.fenrivel.novel.pages.mine.settings.item.WifiLteItem
import com.fenrivel.novel.pages.mine.settings.item.WithdrawItem
import com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config
import com.fenrivel.novel.startup.task.DeferredInitializer

import e.books.reading.apps.databinding.FragmentSettingBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingFragment : MBaseFragment<FragmentSettingBinding>(), UserProfileListener,
    AccountChangeListener {
    companion object {
        /**
         * Shared by every instance; initialised once from pushStatus when the companion loads,
         * then overwritten by each onUserProfileChanged call.
         */
        var allowPush: Boolean =
            AccountManager.account().pushStatus == 1 //记录上一次的状态
    }

    private var isLoggedIn: Boolean = false
    private val loadingState = StatusMutableLiveData<Boolean>()// loading/success/error
    /**
     * Ensures the initial SUCCESS post with value true happens on the first onResume only.
     */
    private var firstLoad = true

    private var adapter: RecyclerHeaderFooterClient? = null

    override fun getLayoutId(): Int {
        return 2131558744
    }


    private val withdrawReceiver = object : AbsBroadcastReceiver(
        *arrayOf("action_withdraw_clicked")
    ) {
        // When logged in, clears the red dot on every WithdrawItem; index ends as the last match
        // and only that row is redrawn. Logged out, nothing changes.
        override fun onReceive(context: Context, intent: Intent, action: String) {
            when (action) {
                "action_withdraw_clicked" -> {
                    if (isLoggedIn) {
                        var index = -1
                        adapter?.dataList?.forEachIndexed { i, settingItem ->
                            if (settingItem is WithdrawItem) {
                                settingItem.isShowRedDot= false
                                index = i
                            }

                        }
                        if (index != -1) {
                            adapter?.notifyItemChanged(index)

                        }
                    }
                }
            }
        }

    }

    override fun bindBackButton() {
        binding?.ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume, so the title, the row removal below and the withdraw receiver
        // all follow the account state at the latest resume.
        isLoggedIn = AccountManager.account().isLoggedIn
        binding?.tvTitle?.text =
            if (isLoggedIn) context?.getString(2131887216) else context?.getString(2131887342)
        if (firstLoad) {
            firstLoad = false
            loadingState.postValue(StatusData(StatusData.Status.SUCCESS, true, null, null))
        }
        // 退出登录
        if (!isLoggedIn) {
            var wi = -1
            var ai = -1
            adapter?.dataList?.forEachIndexed { index, settingItem ->
                if (settingItem is AccountItem) {
                    ai = index
                } else if (settingItem is WithdrawItem) {
                    wi = index
                }
            }
            // initList adds AccountItem before WithdrawItem, so wi is greater than ai; removing wi
            // first leaves ai pointing at the same row. With account at 4 and withdraw at 5, row 5
            // goes, then row 4.
            if (wi != -1) {
                adapter?.dataList?.removeAt(wi)
                adapter?.notifyItemRemoved(wi)
            }
            if (ai != -1) {
                adapter?.dataList?.removeAt(ai)
                adapter?.notifyItemRemoved(ai)
            }

        } else {
            // subscribeOn runs the upstream on an IO thread, and observeOn delivers results and
            // errors on the main thread. A new subscription is made on every resume while logged
            // in.
            AccountManager.account().userObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ProfileObserver(this), ProfileErrorHandler)
        }
    }


    override fun initList() {
        adapter = RecyclerHeaderFooterClient()
        adapter?.showFooter = false
        // Row order: optional language, optional age gate, profile, optional Wi-Fi, login status,
        // then account and withdraw when logged in, then settings entry and logout.
        val items = mutableListOf<BaseSettingItem>()
        val needShowUserLanguageItem = ISettingConfig.IMPL.needShowUserLanguageItem()
        if (needShowUserLanguageItem) {
            items.add(UserLanguageItem(context))
        }
        val needShowAgeConfirm = ISettingConfig.IMPL.needShowAgeGateItem()
        if (needShowAgeConfirm) {
            items.add(AgeGateItem(context))
        }

        val profileItem = ProfileItem(context)
        items.add(profileItem)


        //V370 网络权限
        val wifiSwitcConfig = ABTestManager.obtain(
            IWifiSwitchToNetworkV370Config::class.java
        ) ?: WifiSwitchConfig()
               val packageConfig = wifiSwitcConfig.isEnabled
        if (packageConfig) {
            items.add(WifiLteItem(context))
        }

        // 登录状态
        items.add(LoginStatusItem(context, loadingState))

        // 如果已登录，添加AccountItem
        if (AccountManager.account().isLoggedIn) {
            items.add(AccountItem(context, false))
            // A missing profile counts as false, so the withdraw row needs both a loaded profile
            // and showWithdraw set.
            val showWithdraw = AccountManager.account().profileService.profile?.showWithdraw == true
            if (showWithdraw) {
                val isWithdrawEnabled = AccountManager.account().isWithdrawEnabled
                items.add(WithdrawItem(context,isWithdrawEnabled))
            }
        }
        items.add(SettingsEntryItem(context,SettingConstants.entryKey))
        items.add(LogoutItem(context))

        adapter?.apply {
            // Section and status factories are registered up front; every other row class uses its
            // own factory, and rows whose factory is null are skipped. The cast to the base item
            // type is unchecked.
            register(SectionItem::class.java, SectionHolderFactory())
            register(LoginStatusItem::class.java, StatusHolderFactory())
            for (item in items) {
                val factory = item.getHolderFactory() ?: continue
                register(item.javaClass, factory as AbsSettingHolderFactory<BaseSettingItem>)
            }
        }
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // Data is dispatched only after the factories are registered and the adapter and layout
        // manager are attached.
        adapter?.dispatchDataUpdate(items)

        EventBus.instance.register(this)
        // DeferredInitializer is started from this screen only when the launch experiment is
        // enabled.
        if (LaunchExperimentHelper.getExperiment().isEnabled()) {
            with(DeferredInitializer.instance) {
                initialize()
            }
        }
    }

    override fun onUserProfileChanged(
        isPhoneMigrated: Boolean?,
        hasAgeInput: Boolean?,
        isAgeGateEnabled: Boolean?,
        isLevelVisible: Boolean?,
        isPreload: Boolean?,
        showAge: Boolean,
        showRelator: Boolean,
        isCurrencyVisible: Boolean?,
        allowPush: Boolean
    ) {
        AppLogger.i("NotificationUtils", "onUserProfileChange allowPush:$allowPush refreshStateLiveData")
        SettingFragment.allowPush=allowPush
        // Posts false as the payload, in contrast to the true posted on the first resume.
        loadingState.postValue(StatusData(StatusData.Status.SUCCESS, false, null, null))

        // Only the AgeGateItem row is redrawn, and only when age input exists; if configuration
        // left that row out, the index is -1 and nothing happens.
        if (hasAgeInput == true) {
            val index =
                adapter?.dataList?.indexOfFirst { it is AgeGateItem } ?: -1
            if (index != -1) {
                adapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        withdrawReceiver.unregister()
        EventBus.instance.unregister(this)
    }


}
