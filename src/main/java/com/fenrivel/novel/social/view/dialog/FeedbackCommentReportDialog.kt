/*
 * Overlays a report form on the current activity's window: the user picks a reason from a list
 * built from a pipe-separated string resource, can type advice, and submits a ReportCommentRequest
 * through the API. show() attaches the view to the decor view, measures the slide distance, fades
 * in the mask, slides the container up and only then starts keyboard listening. dismiss() reverses
 * the animations; when the mask fade ends it releases the keyboard helper, detaches the view and
 * logs the leave event. enterType picks the request's service id and the event fields, and bookId,
 * groupId and commentId are read at show, submit and dismiss time, so they must be set before
 * show().
 */
package com.fenrivel.novel.social.view.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.novel.rpc.model.NovelCommentServiceId
import com.fenrivel.novel.rpc.model.ReportCommentRequest
import com.fenrivel.novel.social.R
import com.fenrivel.novel.social.adapter.CommentReportReasonAdapter
import com.fenrivel.novel.widget.ControllableScrollView

import app.core.novel.social.view.dialog.AdviceTextWatcher
import app.core.novel.social.view.dialog.AdviceTouchListener
import app.core.novel.social.view.dialog.ConsumeClickListener
import app.core.novel.social.view.dialog.KeyboardVisibilityListener
import app.core.novel.social.view.dialog.ReasonSelectedListener
import app.core.novel.social.book.ReportSuccessListener
import app.core.novel.social.chapter.ChapterReportSuccessListener
import core.app.novel.comment.model.BookCommentBase
import shared.app.biz.service.manager.AccountManager
import shared.app.base.event.EventBuilder
import core.app.base.report.EventTracker
import core.app.base.util.KeyboardHelper
import core.common.kit.text.ContextUtils
import core.sdk.ui.util.DensityUtils
import shared.util.common.helper.misc.CollectionUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.DialogClickListener

class FeedbackCommentReportDialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        val TAG = FeedbackCommentReportDialog::class.java.simpleName
    }

    // region Properties

    val animDuration: Long = 300L
    /**
     * Slide distance for the container. show() sets it to screen height minus 50dp, or to the
     * measured container height when that is nonzero. dismiss() slides by the same amount, so it
     * relies on show() having run first.
     */
    var dialogHeight = 0
    /**
     * Only "book_comment" and "chapter_comment" match the when branches in show(), submitReport()
     * and trackLeaveFeedback(). Any other value skips the request and every event, but
     * submitReport() still notifies reportListener.
     */
    private var enterType = "book_comment"
    var bookId = 0L
    /**
     * Read only in the chapter_comment events; book_comment events never carry a group id.
     */
    var groupId = 0L
    var commentId = 0L
    /**
     * Set to true inside show()'s posted block, not when show() is called, and back to false only
     * after dismiss()'s mask fade ends.
     */
    var isShowing = false
    /**
     * Read here only as the has_submit field of the leave event.
     */
    var hasSubmitted = false
    var isSubmitting = false
    var isDialogEnabled = true
    var reportListener: OnCommentReportedListener? = null
    /**
     * Created after the entry animation ends and released when the dismiss fade ends, so it lives
     * only while the dialog is on screen.
     */
    var keyboardHelper: KeyboardHelper? = null
    var reasonAdapter: CommentReportReasonAdapter? = null

    // View references
    var maskView: View? = null
    var dialogContainer: ConstraintLayout? = null
    var closeButton: ImageView? = null
    var contentLayout: ConstraintLayout? = null
    var scrollView: ControllableScrollView? = null
    var footerLayout: ConstraintLayout? = null
    var reasonRecyclerView: RecyclerView? = null
    var inputContainer: LinearLayout? = null
    var adviceEditText: EditText? = null
    var wordCountText: TextView? = null
    var submitButton: LinearLayout? = null
    var hintView: View? = null
    /**
     * Stays 0 when the device reports no navigation bar.
     */
    var navBarHeight = 0

    var presenter: BookCommentBase? = null

    // endregion

    init {
        // 初始化视图
        LayoutInflater.from(context).inflate(R.layout.view_comment_report, this)

        // 初始化视图引用
        maskView = findViewById(R.id.mask_view)
        dialogContainer = findViewById(R.id.dialog_container)
        closeButton = findViewById(R.id.close_button)
        contentLayout = findViewById(R.id.content_layout)
        scrollView = findViewById(R.id.scroll_view)
        footerLayout = findViewById(R.id.footer_layout)
        reasonRecyclerView = findViewById(R.id.reason_recycler_view)
        inputContainer = findViewById(R.id.input_container)
        adviceEditText = findViewById(R.id.advice_edittext)
        wordCountText = findViewById(R.id.word_count_text)
        submitButton = findViewById(R.id.submit_button)
        hintView = findViewById(R.id.hintView)

        // 设置必填项标记
        val feedbackDescTextView = findViewById<TextView>(R.id.feedback_desc_text)!!
        // Appends two spaces and an asterisk, and the span colours only the final character. For
        // example "Reason" becomes "Reason  *", length 9, and the span covers 8 to 9, so only the
        // asterisk turns red.
        val startRequiredStr = "${feedbackDescTextView.text}  *"
        val spannableString = SpannableString(startRequiredStr)
        val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.red))
        spannableString.setSpan(
            colorSpan,
            startRequiredStr.length - 1,
            startRequiredStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        feedbackDescTextView.text = spannableString

        wordCountText?.text = "0/300"
        // Prefixes the layout hint with one space.
        adviceEditText?.hint = " ${adviceEditText?.hint}"

        // The bottom margin keeps the container above the navigation bar. The 50dp top margin
        // matches the 50dp that show() subtracts when it falls back to screen height.
        if (DensityUtils.hasNavigationBar(context)) {
            navBarHeight = DensityUtils.getNavigationBarHeight(DensityUtils.getActivity(context))
            val layoutParams = dialogContainer?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(
                0,
                DensityUtils.dpToPx(getContext(), 50F),
                0,
                navBarHeight
            )
            dialogContainer?.layoutParams = layoutParams

            val inputLayoutParams = inputContainer?.layoutParams as ConstraintLayout.LayoutParams
            inputLayoutParams.height = navBarHeight
            inputContainer?.layoutParams = inputLayoutParams
        }

        // The hint view appears only for this one user type and is removed from layout for all
        // others.
        if (AccountManager.getInstance().getUserType() == 5) {
            hintView?.visibility = View.VISIBLE
        } else {
            hintView?.visibility = View.GONE
        }

        // 初始化举报原因列表
        val reasonTypesList =
            resources.getString(R.string.comment_report_reason).split("|") as MutableList<String>
        reasonTypesList.forEachIndexed { index, _ ->
            reasonTypesList[index] = reasonTypesList[index].trim()
        }
        reasonAdapter = CommentReportReasonAdapter(context, reasonTypesList)
        reasonRecyclerView?.layoutManager = LinearLayoutManager(context)
        reasonRecyclerView?.adapter = reasonAdapter

        // Giving the container its own click listener makes it clickable. Taps inside it are
        // therefore consumed there and never reach the mask underneath.
        dialogContainer?.setOnClickListener(ConsumeClickListener.instance)

        // 设置事件监听器
        maskView?.setOnClickListener(DialogClickListener(0, this))

        closeButton?.setOnClickListener(DialogClickListener(1, this))

        adviceEditText?.addTextChangedListener(AdviceTextWatcher(this))

        reasonAdapter?.apply {
            this.onReasonSelectedListener = ReasonSelectedListener(this@FeedbackCommentReportDialog)
        }

        submitButton?.setOnClickListener(DialogClickListener(2, this))

        adviceEditText?.setOnTouchListener(AdviceTouchListener.instance)
    }

    // region Public Methods

    /**
     * 设置进入类型
     */
    fun setEnterType(type: String) {
        enterType = type
    }

    /**
     * 设置举报回调监听器
     */
    fun setOnCommentReportedListener(listener: OnCommentReportedListener) {
        this.reportListener = listener
    }

    /**
     * 显示对话框
     */
    fun show() {
        // 添加到界面上
        DensityUtils.getActivity(context)?.window?.decorView?.let { decorView ->
            (decorView as? ViewGroup)?.addView(
                this, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        // 显示对话框（动画）
        this.post {
            // 初始化
            isShowing = true
            // Runs in post() so the view has been attached and laid out first. Without that, the
            // container height would still be 0. Fallback example: a 2400px screen with 50dp =
            // 150px gives 2250.
            dialogHeight = DensityUtils.getScreenHeight(ContextUtils.findActivity(context)) -
                    DensityUtils.dpToPx(context, 50F)
            dialogContainer?.let {
                if (it.height != 0) {
                    this.dialogHeight = it.height
                }
            }

            // 显示背景
            ObjectAnimator.ofFloat(maskView, "alpha", 0F, 0.4F).apply {
                duration = animDuration
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        maskView?.isClickable = true
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }

            // 先把对话框隐藏至底部
            ObjectAnimator.ofFloat(dialogContainer, "translationY", 0F, dialogHeight.toFloat())
                .apply {
                    // A 1ms animation moves the container off-screen by dialogHeight at once. The
                    // real entry animation starts from its onAnimationEnd, so the two never
                    // overlap.
                    duration = 1L
                    // The end callback is still delivered even though the listener is added after
                    // start(), because the animation finishes on a later frame.
                    start()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // 显示对话框
                            val anim1 =
                                ObjectAnimator.ofFloat(
                                    dialogContainer, "translationY",
                                    dialogHeight.toFloat(), 0F
                                )

                            val anim2 =
                                ObjectAnimator.ofFloat(dialogContainer, "alpha", 0F, 1F)

                            // 组合动画
                            AnimatorSet().apply {
                                // Slide-up and fade-in run together over animDuration (300ms).
                                play(anim1).with(anim2)
                                duration = animDuration
                                start()
                            }

                            // 监听键盘
                            keyboardHelper = KeyboardHelper(DensityUtils.getActivity(context)?.window)
                            keyboardHelper?.setOnKeyboardChangeListener(
                                KeyboardVisibilityListener(this@FeedbackCommentReportDialog)
                            )
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }
        }

        // The show event is sent synchronously when show() is called, before the posted animation
        // block runs.
        when (enterType) {
            "book_comment" -> {
                // Always 0, so book comment show events never include group_id.
                val referGroupId = 0L
                EventTracker.onEvent(
                    "show_comment_feedback",
                    EventBuilder().apply {
                        if (bookId > 0) {
                            this.put("book_id", bookId.toString())
                        }
                        if (referGroupId > 0) {
                            this.put("group_id", referGroupId.toString())
                        }
                        if (commentId > 0) {
                            this.put("comment_id", commentId.toString())
                        }
                        put("type", "book_comment")

                    }
                )
            }
            "chapter_comment" -> {
                EventTracker.onEvent(
                    "show_comment_feedback",
                    EventBuilder().apply {
                        if (bookId > 0) {
                            this.put("book_id", bookId.toString())
                        }
                        if (groupId > 0) {
                            this.put("group_id", groupId.toString())
                        }
                        if (commentId > 0) {
                            this.put("comment_id", commentId.toString())
                        }
                        put("type", "chapter_comment")

                    }
                )
            }
        }
    }

    /**
     * Alias of show() with identical behaviour.
     */
    fun showDialog() = show()

    /**
     * 隐藏对话框
     */
    fun dismiss() {
        // The keyboard is hidden first so the slide-out is not fighting a resize from the soft
        // input.
        DensityUtils.hideKeyboard(context)

        // 隐藏对话框
        val curTranslationY = translationY + 0
        val destTranslationY = translationY + dialogHeight
        val anim1 = ObjectAnimator.ofFloat(
            dialogContainer, "translationY", curTranslationY, destTranslationY
        )

        val anim2 =
            ObjectAnimator.ofFloat(dialogContainer, "alpha", 1F, 0F)


        // 组合动画
        AnimatorSet().apply {
            play(anim1).with(anim2)
            duration = animDuration
            start()
        }

        // 隐藏背景
        ObjectAnimator.ofFloat(maskView, "alpha", 0.4F, 0F)
            .apply {
                duration = animDuration
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Order matters here. The keyboard helper is released and the view detached
                    // before the leave event is logged. The event still reads the reason and
                    // advice from the adapter and the EditText, which keep their state after
                    // removal.
                    override fun onAnimationEnd(animation: Animator) {
                        // 移除监听键盘
                        keyboardHelper?.release()

                        // 从界面上移除
                        val parentView = this@FeedbackCommentReportDialog.parent as? ViewGroup
                        parentView?.removeView(this@FeedbackCommentReportDialog)
                        isShowing = false

                        trackLeaveFeedback()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
    }

    /**
     * 提交举报信息
     */
    fun submitReport() {
        // The text of the last selected reason, or an empty string when nothing is selected.
        val reasonType = getReasonType()
        getReasonId()
        // The advice is trimmed for the request, unlike the leave event, which sends it untrimmed.
        val content = adviceEditText?.text.toString().trim()
        when (enterType) {
            "book_comment" -> {
                val itemId = this.commentId
                val request = ReportCommentRequest()
                request.commentId = itemId
                request.content = content
                request.reason = reasonType
                // Book comments and chapter comments differ only in this service id and in the
                // success listener that receives the response.
                request.serviceId = NovelCommentServiceId.BookCommentServiceId
                // The request runs on the io scheduler and its result is delivered on the main
                // thread to a listener that holds the comment id.
                CollectionUtils.getApi().reportComment(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ReportSuccessListener(itemId))
            }
            "chapter_comment" -> {
                val itemId = this.commentId
                val request = ReportCommentRequest()
                request.commentId = itemId
                request.content = content
                request.reason = reasonType
                request.serviceId = NovelCommentServiceId.NewItemCommentServiceId
                CollectionUtils.getApi().reportComment(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ChapterReportSuccessListener(itemId))
            }
        }
        // Called right after the request is dispatched, before any server response arrives. It is
        // also called when enterType matches neither branch and nothing was sent.
        reportListener?.onReportSubmitted()
    }

    /**
     * Sends exactly one leave event per completed dismiss(). The reason is always included, even
     * when empty. Advice is included only when it is non-empty. has_submit is always sent as
     * "true" or "false".
     */
    private fun trackLeaveFeedback() {
        when (enterType) {
            "book_comment" -> {
                val referBookId = this.bookId
                val itemId = this.commentId
                val reason = getReasonType()
                val advice = adviceEditText?.text.toString()
                val hasSubmit = this.hasSubmitted
                EventTracker.onEvent(
                    "leave_comment_feedback",
                    EventBuilder().apply {
                        val params = this
                        if (referBookId > 0) {
                            params.put("book_id", referBookId.toString())
                        }
                        if (itemId > 0) {
                            params.put("comment_id", itemId.toString())
                        }
                        params.put("type", "book_comment")
                        params.put("reason", reason)
                        if (!ContextUtils.isEmpty(advice)) {
                            params.put("advice", advice)
                        }
                        if (hasSubmit) {
                            params.put("has_submit", "true")
                        } else {
                            params.put("has_submit", "false")
                        }
                    }
                )
            }
            "chapter_comment" -> {
                val referBookId = this.bookId
                val referGroupId = this.groupId
                val itemId = this.commentId
                val reason = getReasonType()
                val advice = adviceEditText?.text.toString()
                val hasSubmit = this.hasSubmitted
                EventTracker.onEvent(
                    "leave_comment_feedback",
                    EventBuilder().apply {
                        val params = this
                        if (referBookId > 0) {
                            params.put("book_id", referBookId.toString())
                        }
                        if (referGroupId > 0) {
                            params.put("group_id", referGroupId.toString())
                        }
                        if (itemId > 0) {
                            params.put("comment_id", itemId.toString())
                        }
                        params.put("type", "chapter_comment")
                        params.put("reason", reason)
                        if (!ContextUtils.isEmpty(advice)) {
                            params.put("advice", advice)
                        }
                        if (hasSubmit) {
                            params.put("has_submit", "true")
                        } else {
                            params.put("has_submit", "false")
                        }
                    }
                )
            }
        }
    }

    /**
     * 举报回调接口
     */
    interface OnCommentReportedListener {
        /**
         * 举报信息已提交
         */
        fun onReportSubmitted()
    }

    // endregion

    // region Private Methods

    private fun getReasonId(): Int {
        // Returns the index of the last true entry in selectedItems. It returns 0 both when the
        // first item is selected and when nothing is, so the two cases cannot be told apart.
        var index = 0
        reasonAdapter?.selectedItems?.run {
            for (i in indices) {
                if (this[i]) {
                    index = i
                }
            }
        }
        return index
    }

    /**
     * 获取被选中的举报原因的值
     */
    private fun getReasonType(): String {
        // Scans selectedItems and keeps the last selected label. Example: [false, true, true]
        // returns list[2]; no selection or a null adapter returns "".
        var reason = ""
        reasonAdapter?.let { adapter ->
            val selectedItems = adapter.selectedItems
            selectedItems?.let {
                for (i in selectedItems.indices) {
                    if (selectedItems[i]) {
                        reason = adapter.list[i]
                    }
                }
            }
        }
        return reason
    }

    /**
     * Asks ancestors on every touch event not to intercept, so gestures inside the dialog, such as
     * scrolling the reason list, stay with this view and are not taken by an enclosing scrollable
     * parent.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // 父容器不拦截触摸事件
        requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    // endregion
}
