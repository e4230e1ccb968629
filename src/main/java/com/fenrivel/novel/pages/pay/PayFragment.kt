/*
 * Drives the membership purchase screen: it reads login and VIP state, fetches the first product,
 * and redraws one of three layouts for the not-VIP, cancelled-subscription and auto-renew states.
 * Loading runs getVipInfo, then handleVipStatus, then getProductInfo, then refreshContent, with
 * every result observed on the main thread. A purchase runs startPurchase, then createOrder, then
 * startPay, and handlePayError turns payment failures into toasts or a delayed dialog. The fields
 * status, productInfo, isCurrentVisible and needAutoPay link these steps: a login broadcast sets
 * needAutoPay, so the purchase resumes by itself once the refreshed state is still not-VIP and the
 * page is visible.
 */
package com.fenrivel.novel.pages.pay

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.baselib.widget.XsScrollView
import com.fenrivel.novel.rpc.model.ProductInfo
import com.fenrivel.novel.rpc.model.VipOrderData
import com.fenrivel.novel.rpc.model.VipStatusType
import lib.novel.base.log.Logger
import app.core.base.util.ScreenUtils
import lib.novel.base.util.ToastUtils
import platform.novel.base.util.ViewUtils
import platform.novel.base.util.ColorUtils
import platform.novel.base.ui.dialog.CancelDialog
import platform.novel.base.ui.dialog.LoadingDialog
import platform.novel.base.app.AppContext
import platform.novel.base.broadcast.AppBroadcast
import platform.novel.base.net.exception.ApiException
import platform.novel.biz.user.AccountManager
import platform.novel.biz.user.VipManager
import platform.novel.biz.date.DateUtils
import platform.novel.biz.config.ConfigManager
import platform.novel.biz.router.SmartRouter
import platform.novel.biz.vip.dialog.PurchaseDialog
import platform.novel.biz.vip.report.ReportManager
import platform.novel.biz.payment.PaymentManager
import platform.sdk.billing.api.model.PayRequest
import platform.sdk.common.util.NetworkUtils
import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentPayBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask

/**
 * 功能说明：购买会员页面
 */
class PayFragment : MBaseFragment<FragmentPayBinding>() {

    /**
     * These three page states are the only values stored in status, and refreshContent and
     * adjustLayout branch on them.
     */
    companion object {
        const val TAG = "PayFragment"
        const val STATUS_NOT_VIP = 1001
        const val STATUS_VIP_CANCEL_SUBSCRIPTION = 1002
        const val STATUS_VIP_AUTO_RENEW = 1003
    }

    private lateinit var commonLayout: CommonLayout // 错误页面布局

    /**
     * Kept as a field so that the login broadcast can dismiss it if it is still showing.
     */
    private var purchaseDialog: PurchaseDialog? = null // 登录弹窗
    private var productInfo: ProductInfo? = null // 商品信息
    /**
     * Set by onVisible and cleared by onInvisible. It decides whether a login refresh runs at once
     * and whether the automatic purchase may start.
     */
    private var isCurrentVisible = false
    /**
     * Set by the login broadcast and cleared only in getProductInfo when the automatic purchase
     * starts. If the user turns out to be VIP it stays true, so each later onVisible refreshes
     * again.
     */
    private var needAutoPay = false // 是否需要自动支付
    private var payDisposable: Disposable? = null // 支付的Disposable
    private lateinit var loadingDialog: LoadingDialog // loading弹窗
    /**
     * Written by getVipInfo, handleVipStatus and refreshContent, and read by adjustLayout to
     * choose the top background.
     */
    private var status = STATUS_NOT_VIP //会员页面展示的状态： 未开通、已开通&&取消订阅、已开通&&自动续费
    /**
     * Status bar height plus 44dp in pixels. It is both the title bar height and the scroll
     * distance over which the bar fades in.
     */
    private var topHeight = 0


    /**
     * The cancel-dialog action is sent by CancelDialogTask from a Timer thread. Routing it through
     * this receiver means the dialog is built here and not inside the timer task.
     */
    private val broadcastReceiver: AbsBroadcastReceiver =
        object : AbsBroadcastReceiver(
            "action_mine_login_account",
            "action_vip_obtained",
            "action_pay_cancel_dialog"
        ) {
            override fun onReceive(context: Context, intent: Intent, action: String) {
                when (action) {
                    "action_mine_login_account" -> {
                        Logger.i(TAG, "on login isCurrentVisible:${isCurrentVisible}")
                        purchaseDialog?.takeIf { it.isShowing }?.dismiss()
                        // Set even when the page is hidden. In that case onVisible performs the
                        // refresh later and the purchase resumes then.
                        needAutoPay = true
                        if (isCurrentVisible) {
                            Logger.i(TAG, "on login getVipInfo")
                            getVipInfo(true)
                        }
                    }
                    "action_vip_obtained" -> {
                        Logger.i(TAG, "on receive ACTION_VIP_STATUS_CHANGED")
                        // Uses the status VipManager already holds and does not reload the user
                        // profile first.
                        handleVipStatus()
                    }
                    "action_pay_cancel_dialog" -> {
                        showCancelDialog()
                    }
                }
            }
        }

    override fun getLayoutId() = R.layout.fragment_pay

    override fun initData() {
        // Must run before anything calls dismissLoadingDialog, because the field is lateinit.
        loadingDialog = LoadingDialog(context)
        initCommonLayout()
        initTopLayout()
        // Passing true reloads the user profile before the VIP status is read.
        getVipInfo(true)
        ReportManager.reportShow(
            "my",
            VipManager.instance.vipInfo()?.endTime() ?: 0L,
            AccountManager.instance.isLogin()
        )
    }

    private fun initCommonLayout() {
        // Tapping the error view retries the whole load, starting again from the profile refresh.
        commonLayout = CommonLayout.createInstance(binding?.scrollView, object : CommonLayout.OnErrorClickListener {
            override fun onClick() {
                getVipInfo(true)
            }
        })
        binding?.commonLayoutContainer?.addView(commonLayout)
        // The loading view stays until getProductInfo calls showContent or showError.
        commonLayout.showLoading()
    }

    private fun initTopLayout() {
        // For example, a 72px status bar and 44dp at density 3 (132px) give topHeight = 204px.
        topHeight = ScreenUtils.statusBarHeight(context) + ViewUtils.dp2px(context, 44f)
        val titleBarLayoutParams = binding?.titleBar?.layoutParams as FrameLayout.LayoutParams
        titleBarLayoutParams.height = topHeight
        binding?.titleBar?.layoutParams = titleBarLayoutParams
        val titleLayoutParams = binding?.tvVipTitle?.layoutParams as ConstraintLayout.LayoutParams
        // Places the title 108dp below the status bar, so it sits under the taller title bar.
        titleLayoutParams.topMargin = ScreenUtils.statusBarHeight(context) + ViewUtils.dp2px(context, 108f)
        binding?.tvVipTitle?.layoutParams = titleLayoutParams
        // Each layout pass of payTopLayout reruns adjustLayout. That includes passes caused by
        // refreshContent switching sub-layouts, so the top background follows the new height and
        // state.
        binding?.payTopLayout?.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
            Logger.i(TAG, "payTopLayout onLayoutChange:$bottom")
            adjustLayout()
        }
    }

    override fun bindListeners() {
        binding?.ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.tvPurchase?.setOnClickListener {
            startPurchase()
        }
        binding?.tvRenew?.setOnClickListener {
            // Passes the loaded product id, which is null if products have not loaded yet.
            PaymentManager.instance.launchSubscriptionManagement(activity, productInfo?.productId)
        }
        binding?.scrollView?.setScrollViewListener(object : XsScrollView.ScrollViewListener {
            override fun onScrollChanged(
                x: Int,
                y: Int,
                oldX: Int,
                oldY: Int
            ) {
                // Gives the fraction of topHeight scrolled, capped at 1. With topHeight 204, y =
                // 102 gives 0.5, and any y of 204 or more gives a fully opaque bar.
                val percent = Math.min(y, topHeight).toFloat() / topHeight.toFloat()
                binding?.titleBar?.setBackgroundColor(
                    ColorUtils.applyAlpha(
                        percent,
                        resources.getColor(R.color.feb233)
                    )
                )
            }
        })
    }

    private fun startPurchase() {
        // Logged in with a loaded product: an order is created. Logged in without a product:
        // nothing happens. Logged out: the PurchaseDialog opens, and the later login broadcast
        // resumes the purchase through needAutoPay.
        if (AccountManager.instance.isLogin()) {
            if (productInfo != null) {
                // This dialog is dismissed by the createOrder error handler or by either startPay
                // callback.
                loadingDialog.show()
                createOrder(productInfo!!.productId)
            }
        } else {
            activity?.let {
                purchaseDialog = PurchaseDialog(
                    it,
                    "vip_purchase"
                )
                purchaseDialog?.show()
            }
        }
        // The click is reported in every branch, including the one where nothing happens.
        ReportManager.reportClick(
            "my",
            VipManager.instance.vipInfo()?.endTime() ?: 0L,
            AccountManager.instance.isLogin(),
            "purchase"
        )
    }

    /**
     * On success the loading dialog stays up while startPay runs. On failure a toast is picked by
     * whether a network is available.
     */
    private fun createOrder(productId: String) {
        PaymentManager.instance.createOrder(productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ReportManager.reportCreateOrder("my", VipManager.instance.vipInfo()?.endTime() ?: 0L)
                startPay(it)
            }, {
                dismissLoadingDialog()
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show(R.string.vip_pay_network_error)
                } else {
                    ToastUtils.show(R.string.vip_pay_error)
                }
                Logger.i(TAG, "createOrder error:${it.message}")
            })
    }

    private fun startPay(orderData: VipOrderData) {
        // The request copies the order fields returned by createOrder, adds the device id and user
        // id, and is always marked as a subscription.
        val payRequest = PayRequest()
        payRequest.setSign(orderData.sign)
        payRequest.setMerchantId(orderData.merchantId)
        payRequest.setBizContent(orderData.bizContent)
        payRequest.setTimestamp(orderData.timestamp.toLong())
        payRequest.setDeviceId(AppContext.inst(context).deviceId())
        payRequest.setUserId(AccountManager.instance.userId())
        payRequest.setSubscription(true)
        // Payment starts only while the fragment is attached to an activity.
        activity?.let {
            // The disposable is kept so that onDestroy can cancel a payment still in flight.
            payDisposable =
                PaymentManager.instance.pay(it, payRequest).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        // The success handler does not redraw the page. The layout changes only
                        // when handleVipStatus runs, for example from the action_vip_obtained
                        // broadcast.
                        dismissLoadingDialog()
                        ToastUtils.show(R.string.vip_pay_success)
                        ReportManager.reportPayResult(
                            "my",
                            VipManager.instance.vipInfo()?.endTime() ?: 0L, true
                        )
                        Logger.i(TAG, "pay suuc:${it?.orderId()}")

                    }, {
                        dismissLoadingDialog()
                        handlePayError(it)
                        ReportManager.reportPayResult(
                            "my",
                            VipManager.instance.vipInfo()?.endTime() ?: 0L, false
                        )
                        Logger.i(TAG, "pay error:${it.message}")
                    })
        }
    }

    /**
     * Maps VipStatusType to a page state: null, NONE, ONCE and REPEAT mean not-VIP, CANCEL means
     * cancelled and SUBSCRIPTION means auto-renew. Any other value keeps the previous status.
     * Products are then fetched in every case.
     */
    private fun handleVipStatus() {
        val status = VipManager.instance.status()
        if (status == null || status == VipStatusType.NONE || status == VipStatusType.ONCE || status == VipStatusType.REPEAT) {
            this.status = STATUS_NOT_VIP
        } else if (status == VipStatusType.CANCEL) {
            this.status = STATUS_VIP_CANCEL_SUBSCRIPTION
        } else if (status == VipStatusType.SUBSCRIPTION) {
            this.status = STATUS_VIP_AUTO_RENEW
        }
        Logger.i(TAG, "handleVipStatus getProductInfo:${this.status}")
        getProductInfo(this.status)
    }

    /**
     * Needs productInfo. If it is null, the error view is shown and nothing else changes.
     * Otherwise it stores the state, shows the matching sub-layouts, recolours the privilege rows
     * and agreement text, and sets the bottom margin.
     */
    private fun refreshContent(status: Int) {
        Logger.i(TAG, "refreshContent:${status}")
        val productInfo = this.productInfo
        if (productInfo == null) {
            commonLayout.showError()
            return
        }
        this.status = status
        // The params are changed in the branches and assigned back at the end so the new margin
        // takes effect.
        val bottomNavLayoutParams = binding?.bottomLayout?.layoutParams as ConstraintLayout.LayoutParams
        binding?.ivVipIcon?.setImageResource(R.drawable.vip)
        when (this@PayFragment.status) {
            STATUS_NOT_VIP -> {
                binding?.tvProductName?.text = productInfo.productName
                // For example, a trialTime of 7 is placed directly before the vip_free_trial_days
                // text.
                binding?.tvTrial?.text = "${productInfo.trialTime}${getString(R.string.vip_free_trial_days)}"
                binding?.tvPurchase?.text = productInfo.productDesc
                binding?.notVipLayout?.visibility = View.VISIBLE
                binding?.subscribedLayout?.visibility = View.GONE
                binding?.cancelledLayout?.visibility = View.GONE
                binding?.expireLayout?.visibility = View.GONE
                // Clears the translucent background that the VIP states set.
                binding?.privilegeLayout?.background = null

                context?.let {
                    binding?.tvPrivilege1?.setTextColor(ContextCompat.getColor(it, R.color.black))
                    binding?.tvPrivilege2?.setTextColor(ContextCompat.getColor(it, R.color.black))
                    binding?.tvPrivilege3?.setTextColor(ContextCompat.getColor(it, R.color.black))
                    binding?.privilegeBg1?.background = ContextCompat.getDrawable(it, R.drawable.bg_white_r16)
                    binding?.privilegeBg2?.background = ContextCompat.getDrawable(it, R.drawable.bg_white_r16)
                    binding?.privilegeBg3?.background = ContextCompat.getDrawable(it, R.drawable.bg_white_r16)
                    binding?.tvAgreement?.setTextColor(ContextCompat.getColor(it, R.color.gray49))
                    // Links are black on the not-VIP page and english_black on both VIP pages.
                    binding?.tvAgreement?.text = buildAgreementText(it, R.color.black)
                    binding?.tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
                }

                // Not-VIP uses a 16dp bottom margin; both VIP states use 32dp.
                bottomNavLayoutParams.bottomMargin = ViewUtils.dp2px(context, 16f)
            }
            STATUS_VIP_AUTO_RENEW -> {
                binding?.notVipLayout?.visibility = View.GONE
                binding?.subscribedLayout?.visibility = View.VISIBLE
                binding?.cancelledLayout?.visibility = View.GONE
                binding?.expireLayout?.visibility = View.GONE
                context?.let { binding?.privilegeLayout?.setBackgroundColor(ContextCompat.getColor(it, R.color.white50)) }

                context?.let {
                    binding?.tvPrivilege1?.setTextColor(ContextCompat.getColor(it, R.color.english_black))
                    binding?.tvPrivilege2?.setTextColor(ContextCompat.getColor(it, R.color.english_black))
                    binding?.tvPrivilege3?.setTextColor(ContextCompat.getColor(it, R.color.english_black))
                    binding?.privilegeBg1?.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_english_black_r16)
                    binding?.privilegeBg2?.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_english_black_r16)
                    binding?.privilegeBg3?.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_english_black_r16)
                    binding?.tvAgreement?.setTextColor(ContextCompat.getColor(it, R.color.white))
                    binding?.tvAgreement?.text = buildAgreementText(it, R.color.english_black)
                    binding?.tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
                }
                bottomNavLayoutParams.bottomMargin = ViewUtils.dp2px(context, 32f)
            }
            STATUS_VIP_CANCEL_SUBSCRIPTION -> {
                VipManager.instance.vipInfo()?.let {
                    // Converts seconds to milliseconds before formatting, so 86,400 seconds
                    // becomes 86,400,000 ms.
                    binding?.tvExpireDate?.text = DateUtils.format(it.expireSeconds() * 1000, "yyyy-MM-dd")
                }
                binding?.tvRenew?.text = productInfo.productDesc
                binding?.notVipLayout?.visibility = View.GONE
                binding?.subscribedLayout?.visibility = View.GONE
                binding?.cancelledLayout?.visibility = View.VISIBLE
                // expireLayout is visible only in the cancelled state, next to the renew button.
                binding?.expireLayout?.visibility = View.VISIBLE
                context?.let { binding?.privilegeLayout?.setBackgroundColor(ContextCompat.getColor(it, R.color.white50)) }
                context?.let {
                    binding?.tvPrivilege1?.setTextColor(ContextCompat.getColor(it, R.color.english_black))
                    binding?.tvPrivilege2?.setTextColor(ContextCompat.getColor(it, R.color.english_black))
                    binding?.tvPrivilege3?.setTextColor(ContextCompat.getColor(it, R.color.english_black))
                    binding?.privilegeBg1?.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_english_black_r16)
                    binding?.privilegeBg2?.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_english_black_r16)
                    binding?.privilegeBg3?.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_english_black_r16)
                    binding?.tvAgreement?.setTextColor(ContextCompat.getColor(it, R.color.white))
                    binding?.tvAgreement?.text = buildAgreementText(it, R.color.english_black)
                    binding?.tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
                }
                bottomNavLayoutParams.bottomMargin = ViewUtils.dp2px(context, 32f)
            }
        }
        // Reassigning the params requests a new layout, which also triggers adjustLayout through
        // the payTopLayout listener.
        binding?.bottomLayout?.layoutParams = bottomNavLayoutParams
    }

    /**
     * @param status 当前状态
     * 1.获取商品的基础信息(status变量)
     * 2.刷新基础信息
     * 3.获取认证状态之后是否需要调起购买
     */
    private fun getProductInfo(status: Int) {
        // Only the first product in the list is used.
        PaymentManager.instance.products()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                productInfo = it.firstOrNull()
                if (productInfo == null) {
                    // RxJava passes an exception thrown in the success consumer to the error
                    // consumer, so an empty list ends in showError.
                    throw ApiException(100, "no product info")
                }
                // Content is shown before refreshContent fills it in.
                commonLayout.showContent()
                //step2 刷新基础数据
                refreshContent(status)
                Logger.i(
                    TAG,
                    "isCurrentVisible ${isCurrentVisible} needAutoPay:${needAutoPay} mStatus:${this.status}"
                )
                // The purchase starts by itself only when the page is visible, a login is pending
                // and the state is still not-VIP. The flag is cleared first so this fires once.
                if (isCurrentVisible && needAutoPay && this.status == STATUS_NOT_VIP) {
                    needAutoPay = false
                    startPurchase()
                }
            }, {
                commonLayout.showError()
            })
    }

    /**
     * With needRefresh true the profile is reloaded. Success and failure both continue to
     * handleVipStatus, so a failed reload falls back to the status already cached.
     */
    private fun getVipInfo(needRefresh: Boolean) {
        if (AccountManager.instance.isLogin()) {
            if (!needRefresh) {
                handleVipStatus()
            } else {
                AccountManager.instance.userProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ userProfile ->
                        AccountManager.instance.updateUserProfile(userProfile)
                        handleVipStatus()
                    }, {
                        handleVipStatus()
                    })
            }
        } else {
            //step1 获取认证状态（未登录=未开通）STATUS_NOT_VIP，默认展示第一种状态的UI
            status = STATUS_NOT_VIP
            Logger.i(TAG, "getVipInfo getProductInfo")
            // A logged-out user is always treated as not-VIP, and the product is still loaded to
            // show the offer.
            getProductInfo(status)
        }

    }

    /**
     * Skipped while payTopLayout has zero height; the layout-change listener calls it again after
     * layout.
     */
    private fun adjustLayout() {
        val height = binding?.payTopLayout?.height ?: 0
        Logger.i(TAG, "adjustLayout height:$height")
        if (height > 0) {
            // Not-VIP fills the parent with a solid colour. Both VIP states pin the background
            // height to payTopLayout and use the bg_vip_top drawable.
            if (status == STATUS_NOT_VIP) {
                binding?.topBackground?.layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                context?.let {
                    binding?.topBackground?.setBackgroundColor(ContextCompat.getColor(it, R.color.feb233))
                }
            } else if (status == STATUS_VIP_AUTO_RENEW || status == STATUS_VIP_CANCEL_SUBSCRIPTION) {
                binding?.topBackground?.layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                        this.height = height
                    }
                context?.let {
                    binding?.topBackground?.background = ContextCompat.getDrawable(it, R.drawable.bg_vip_top)
                }
            }
        }
    }

    /**
     * Refreshes only when a login is still waiting for its automatic purchase.
     */
    override fun onVisible() {
        super.onVisible()
        isCurrentVisible = true
        Logger.i(TAG, "onVisible needAutoPay:${needAutoPay}")
        if (needAutoPay) {
            getVipInfo(true)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        isCurrentVisible = false
    }

    /**
     * Guarded because several callbacks may try to dismiss the dialog, and it may already be
     * closed.
     */
    private fun dismissLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Formats vip_purchase_tip with the two link names, then finds each name with indexOf to add a
     * click span, a colour span and an underline span. Only the first match of each name is
     * styled. The formatted text must contain both names, or indexOf returns -1 and setSpan
     * rejects the range.
     */
    private fun buildAgreementText(context: Context, @ColorRes colorRes: Int): SpannableString {
        val contentText = String.format(
            context.resources.getString(R.string.vip_purchase_tip),
            context.resources.getString(R.string.common_terms_of_service),
            context.resources.getString(R.string.common_privacy_policy)
        )
        val spannableString = SpannableString(contentText)
        val termsS = context.resources.getString(R.string.common_terms_of_service)
        val privacyS = context.resources.getString(R.string.common_privacy_policy)
        // For example, in "Agree to Terms and Privacy" with termsS "Terms", termsIndex is 9 and
        // termsEndIndex is 14, an exclusive end.
        val termsIndex = contentText.indexOf(termsS)
        val termsEndIndex = termsIndex + termsS.length
        val privacyIndex = contentText.indexOf(privacyS)
        val privacyEndIndex = privacyIndex + privacyS.length
        spannableString.setSpan(
            TermsClickableSpan(context),
            termsIndex,
            termsEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            PrivacyClickableSpan(context),
            privacyIndex,
            privacyEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Both links get the same colour, chosen by the caller for the current state.
        spannableString.setSpan(
            ForegroundColorSpan(context.resources.getColor(colorRes)),
            termsIndex,
            termsEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(context.resources.getColor(colorRes)),
            privacyIndex,
            privacyEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            termsIndex,
            termsEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            privacyIndex,
            privacyEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * A nested class, not inner, so it holds only the given context. A click opens the terms URL
     * from the settings and reports the click.
     */
    class TermsClickableSpan(private val context: Context) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            SmartRouter.open(context, ConfigManager.get().settings().termsUrl())
            ReportManager.reportClick(
                "my",
                VipManager.instance.vipInfo()?.endTime() ?: 0L,
                AccountManager.instance.isLogin(),
                "terms_of_service"
            )
        }
    }

    /**
     * Same as TermsClickableSpan, but it opens the privacy URL and reports a different click name.
     */
    class PrivacyClickableSpan(private val context: Context) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            SmartRouter.open(context, ConfigManager.get().settings().privacyUrl())
            ReportManager.reportClick(
                "my",
                VipManager.instance.vipInfo()?.endTime() ?: 0L,
                AccountManager.instance.isLogin(),
                "privacy_policy"
            )
        }
    }

    /**
     * Runs on the Timer's own thread, so it only sends the broadcast. The receiver then calls
     * showCancelDialog.
     */
    class CancelDialogTask : TimerTask() {
        override fun run() {
            AppBroadcast.sendBroadcast(Intent("action_pay_cancel_dialog"))
        }
    }

    /**
     * Unregisters the receiver and cancels the stored streams so their callbacks do not touch this
     * fragment after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        broadcastReceiver.unregister()
        productDisposable?.dispose()
        payDisposable?.dispose()
    }

    private var productDisposable: Disposable? = null

    /**
     * Starts from vip_pay_failed_default. An ApiException chooses the tip by errorCode and then
     * subErrorCode; any other throwable shows vip_pay_error. Some branches suppress the toast.
     */
    private fun handlePayError(it: Throwable) {
        var needToShowToast = true
        var tips: Int = R.string.vip_pay_failed_default
        if (it is ApiException) {
            val errorCode = it.errorCode()
            val subErrorCode = it.subErrorCode()
            Logger.i(TAG, "handlePayError error:$errorCode，$subErrorCode, ${it.message}")
            when (errorCode) {
                // This code keeps the default tip and shows it.
                210 -> {
                    // keeps the default tip
                }
                204 -> {
                    when (subErrorCode) {
                        2021, 2041 -> {
                            tips = R.string.vip_pay_sku_used
                        }
                        else -> {
                            tips = R.string.vip_pay_error
                        }
                    }
                }
                // No toast here. Instead a cancel dialog is scheduled 300 ms later through the
                // broadcast.
                206 -> {
                    tips = R.string.vip_pay_error
                    scheduleCancelDialog(300)
                    needToShowToast = false
                }
                // Sub codes 3 and 4 keep the default tip, and -2 shows vip_pay_not_supported.
                // Codes 2 and 7 set a tip but turn off the toast, so that tip is never shown.
                203 -> {
                    when (subErrorCode) {
                        3 -> {
                            // keeps the default tip
                        }
                        -2 -> {
                            tips = R.string.vip_pay_not_supported
                        }
                        2 -> {
                            tips = R.string.vip_pay_network_error
                            needToShowToast = false
                        }
                        4 -> {
                            // keeps the default tip
                        }
                        7 -> {
                            tips = R.string.vip_pay_network_switch
                            needToShowToast = false
                        }
                        else -> {
                            //其他全部展示 支付失败
                            tips = R.string.vip_pay_error
                        }
                    }
                }
                else -> {
                    tips = R.string.vip_pay_error
                }
            }
        } else {
            Logger.i(TAG, "handlePayError error ${it.message}")
            tips = R.string.vip_pay_error
        }
        Logger.i(TAG, "handlePayError needToShowToast $needToShowToast")
        // Shows the chosen tip only when no branch turned the toast off.
        if (needToShowToast) ToastUtils.show(tips)
    }

    /**
     * Creates a new Timer for each call and runs the task once, after the given number of
     * milliseconds.
     */
    private fun scheduleCancelDialog(after: Long) {
        val timer = Timer()
        val task = CancelDialogTask()
        timer.schedule(task, after)
    }

    /**
     * Builds the dialog from string resource ids only, using the title and message resources
     * shown.
     */
    private fun showCancelDialog() {
        val dialog = CancelDialog(context)
        dialog.setTitle(R.string.subscription_failed)
        dialog.setMessage(R.string.order_id_prefix)
        dialog.showDialog()
    }
}
