/*
 * Shows a chapter comment editor as a full-screen overlay view added onto the hosting activity's
 * content view, not as a separate dialog window. Construction inflates the layout, tints the icon,
 * text and divider by theme, and hands this editor to throttled click actions and a text watcher.
 * show checks the ids and flags the audio-sync service and dispatcher as editing. It then attaches
 * the overlay, and on the next frame attaches the emoji panel helper, opens the keyboard and fades
 * in the mask. hide undoes these steps with a fade-out whose end callback detaches the panel and
 * removes the view.
 */
package com.fenrivel.novel.feature.social.view.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService
import lib.novel.app.service.ServiceManager
import lib.app.novel.reader.comment.CommentDispatcher
import lib.app.novel.reader.comment.CommentEditor
import lib.app.novel.reader.comment.view.action.CommentTextWatcher
import lib.app.novel.reader.comment.view.action.ImageClickAction
import lib.app.novel.reader.comment.view.action.OnSubmitCallback
import lib.app.novel.reader.comment.view.action.SubmitClickAction
import lib.app.base.util.ViewClicks
import lib.app.base.util.WindowDecorHelper
import lib.app.base.util.WindowUtils
import lib.ui.core.common.window.LightStatusBarUtils
import lib.platform.core.common.android.util.ContextUtils
import lib.app.novel.reader.audio.sync.model.OperationType
import lib.app.novel.reader.comment.report.CommentReporter
import u1.a.d0.c
import java.util.concurrent.TimeUnit

class ChapterCommentEditDialog(context: Context,
                               attrs: AttributeSet? = null,
                               defStyleAttr: Int = 0,
                               val bookId: String,
                               val chapterId: String,
                               val dispatcher: CommentDispatcher,
                               layoutInflater: LayoutInflater? = null,
                               val theme: Int) : FrameLayout(context, attrs, defStyleAttr),
    CommentEditor {

    /**
     * An inflater passed in by the caller is used as is; otherwise one is taken from the view's
     * own context.
     */
    val inflater: LayoutInflater = layoutInflater ?: LayoutInflater.from(context)

    var subscription: c? = null

    /**
     * Both the show and hide mask animations use this 200 ms duration, so the fade-in and fade-out
     * are symmetric.
     */
    val animDuration = 200L
    var backgroundMask: View? = null
    var emojiPanel: WindowDecorHelper? = null
    var submitButton: View? = null
    var iconView: ImageView? = null
    var inputEdit: EditText? = null
    var divider: View? = null
    var isShowing = false
    var draft = ""

    init {
        inflater.inflate(2131558509, this)
        submitButton = findViewById(2131362809)
        divider = this.findViewById(2131362819)
        inputEdit = this.findViewById(2131362385)
        iconView = findViewById(2131362748)
        backgroundMask = findViewById(2131364303)
        // 按照主题改变状态
        val res: Int
        val colorTextNormal: Int
        val colorUnFocused: Int
        val colorDivider: Int
        // The theme picks one icon and three colors. Themes 2 to 5 each have their own set, and
        // any other value, for example 0 or 1, falls to the else branch.
        if (theme == 2) {
            res = 2131232045
            colorTextNormal = 2131100489
            colorUnFocused = 2131099843
            colorDivider = 2131099842
        } else if (theme == 3) {
            res = 2131232042
            colorTextNormal = 2131100449
            colorUnFocused = 2131099839
            colorDivider = 2131099838
        } else if (theme == 4) {
            res = 2131232041
            colorTextNormal = 2131100421
            colorUnFocused = 2131099837
            colorDivider = 2131099836
        } else if (theme == 5) {
            res = 2131232040
            colorTextNormal = 2131100412
            colorUnFocused = 2131099835
            colorDivider = 2131099834

        } else {
            res = 2131232039
            colorTextNormal = 2131100480
            colorUnFocused = 2131099841
            colorDivider = 2131099840
        }
        iconView?.setImageResource(res)

        inputEdit?.setTextColor(ContextCompat.getColor(context, colorTextNormal))
        inputEdit?.setHintTextColor(
            ContextCompat.getColor(
                context,
                colorUnFocused
            )
        )
        divider?.setBackgroundColor(ContextCompat.getColor(context, colorDivider))

        // throttleFirst passes only the first click in each 500 ms window, so a double tap on
        // submit reaches SubmitClickAction once.
        ViewClicks.rxClicks(submitButton).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(SubmitClickAction(this))

        inputEdit?.addTextChangedListener(CommentTextWatcher(this))

        ViewClicks.rxClicks(iconView).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(ImageClickAction(this))
    }

    override fun show() {
        try {
            // 小说id或者章节id异常，就无法去进行评论操作
            if (chapterId.toLong() <= 0 || bookId.toLong() <= 0) {
                return
            }
        } catch (e: Exception) {
            return
        }
        // This marks a comment operation as active for bookId in the audio-sync service; hide
        // sends false for the same book.
        ServiceManager.getService(IAudioSyncService::class.java).updateOperationState(context, bookId, true, OperationType.COMMENT_OPERATION)
        // Without a hosting activity the rest of show is skipped, although the audio-sync state
        // above has already been set to true.
        ContextUtils.getActivity(context)?.run {
            dispatcher.setEditorShowing(true)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // The dark status bar is chosen only for theme 5. DismissAnimationListener applies the
            // inverse, a light bar unless the theme is 5.
            WindowUtils.setDarkStatusBar(this, this@ChapterCommentEditDialog.theme == 5)
            val rootView = ContextUtils.getActivity(context)?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
            // The overlay fills the content view with MATCH_PARENT in both directions, so it sits
            // above the page instead of in its own window.
            rootView?.addView(
                    this@ChapterCommentEditDialog,
                    ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            )

            // Posting defers panel attach, keyboard and fade until after the overlay has been
            // added and laid out.
            post {
                // The panel helper is created once and reused on later shows; hide detaches it but
                // keeps the instance, so each show attaches it again.
                if (emojiPanel == null) {
                    emojiPanel = WindowDecorHelper(ContextUtils.getActivity(context)?.window)
                }
                emojiPanel?.run {
                    listener = OnSubmitCallback(this@ChapterCommentEditDialog)
                    attach(null)
                }
                ContextUtils.showKeyboard(context)
                // The mask fades from 0 to 0.4 alpha. hide runs the same range in reverse, so the
                // two end states match.
                val valueAnimator = ValueAnimator.ofFloat(0f, 0.4f)
                valueAnimator.duration = animDuration
                valueAnimator.addUpdateListener {
                    val currentPercentage = it.animatedValue as Float
                    backgroundMask?.alpha = currentPercentage
                }
                valueAnimator.start()
            }
            // The ids were already validated at the top, so these conversions repeat values known
            // to be positive.
            CommentReporter.reportEditorShow(bookId.toLong(), chapterId.toLong(), "direct_chapter_end", "chapter_comment")
            // 获取焦点
            inputEdit?.requestFocus()
        }
    }

    /**
     * Teardown is split in two. The state reset, keyboard hide and fade start happen now, and
     * removing the view waits for the fade's end callback.
     */
    fun hide() {
        ServiceManager.getService(IAudioSyncService::class.java).updateOperationState(context, bookId, false, OperationType.COMMENT_OPERATION)
        ContextUtils.getActivity(context)?.run {

            window?.run {
                inputEdit?.requestFocus()
                ContextUtils.hideKeyboard(this@ChapterCommentEditDialog.context)
                divider?.visibility = View.GONE
                val valueAnimator = ValueAnimator.ofFloat(0.4f, 0f)
                valueAnimator.duration = animDuration
                valueAnimator.addUpdateListener {
                    val currentPercentage = it.animatedValue as Float
                    backgroundMask?.alpha = currentPercentage
                }
                valueAnimator.start()
                // The listener is added right after start. Because the 200 ms fade ends on a later
                // frame, the end callback still reaches it.
                valueAnimator.addListener(DismissAnimationListener(window, this@ChapterCommentEditDialog))

            }
        }
    }


    /**
     * All teardown happens in onAnimationEnd, in this order: detach the emoji panel, remove the
     * overlay from its parent, restore the status bar, then clear the dispatcher's showing flag.
     * The other three callbacks do nothing.
     */
    class DismissAnimationListener(
            val window: Window,
            val dialog: ChapterCommentEditDialog
    ) : Animator.AnimatorListener {


        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            dialog.emojiPanel?.detach()
            // A dialog that is already detached has no parent, so this step is skipped instead of
            // failing.
            dialog.parent?.run {
                (this as? ViewGroup)?.removeView(dialog)
            }
            LightStatusBarUtils.setLightStatusBar(window, dialog.theme != 5)
            dialog.dispatcher.setEditorShowing(false)
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}

    }

    /**
     * Clears any running icon animation, re-enables the icon and sets the same drawable as init's
     * else branch, whatever the current theme is.
     */
    internal fun resetIcon() {
        iconView?.run {
            clearAnimation()
            setImageDrawable(ContextCompat.getDrawable(context, 2131232039))
            isEnabled = true
        }
    }

    /**
     * Converts dp to whole pixels for this view's context by delegating to ContextUtils.dp2px.
     */
    internal fun dpToPx(dp: Float): Int {
        return ContextUtils.dp2px(context, dp)
    }

}
