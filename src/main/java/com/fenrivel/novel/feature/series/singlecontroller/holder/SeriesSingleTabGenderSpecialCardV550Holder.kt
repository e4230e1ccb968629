/*
 * Shows a RecyclerView card that asks the user to pick one of two genders, then saves the choice
 * and removes the card from the list. The `init` block builds the two option tiles once, and
 * `onBind` restores the texts, the selection look and the enabled state from the bound
 * `CardModel`, whose flags carry the state across rebinds. A tap marks the model, reports it,
 * sends the gender to the account delegate and fades the other tile. If that fade ends without
 * being cancelled, a delayed runnable removes the card. `cancelPendingWork` runs on every bind and
 * when the card goes invisible, so an animation or runnable started for an earlier model cannot
 * act on a recycled holder.
 */
package com.fenrivel.novel.feature.series.singlecontroller.holder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsSeriesHolder
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.series.tab.SeriesTabReporter
import com.fenrivel.novel.rpc.model.NovelGender
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus
import com.fenrivel.novel.rpc.model.TriggerUserEventRequest
import com.fenrivel.novel.rpc.model.TriggerUserEventResponse
import com.fenrivel.novel.rpc.rpc.UserApiService
import com.fenrivel.novel.user.api.IAccountDelegate
import com.fenrivel.novel.user.model.AcctUserModel

import kotlin.jvm.internal.Ref

import accountcallback.UserInfoUpdateCallback

import analytics.AnalyticsReporter

import cardcontext.CardContext

import cardmodel.CardModel

import cardreport.CardReporter

import coldstart.ColdStartPopupTracker

import observescheduler.ObserveScheduler

import subscribescheduler.SubscribeScheduler

import lib.novel.base.event.EventParams

import uiutil.DimenUtils

/**
 * Inflates `R.layout.a8d` without attaching it to `parent`, which is what a RecyclerView holder
 * needs.
 */
class SeriesSingleTabGenderSpecialCardV550Holder(
    parent: ViewGroup,
    private val cardContext: CardContext
) : AbsSeriesHolder<CardModel>(
    LayoutInflater.from(parent.context).inflate(
        e.books.reading.apps.R.layout.a8d,
        parent,
        false
    )
) {

    companion object {
        /**
         * Twenty values laid out row by row as the 4x5 matrix that `ColorMatrixColorFilter` takes;
         * `tintBackground` applies it once per holder.
         */
        private val grayscaleMatrix = floatArrayOf(
            0.552354F, 0.304204F, -0.201386F, 0F, 20F,
            -0.593765F, 0.728862F, 0.520076F, 0F, 20F,
            1.716738F, -1.298536F, 0.236971F, 0F, 20F,
            0F, 0F, 0F, 1F, 0F,
        )
    }

    private val titleView: TextView = itemView.findViewById(e.books.reading.apps.R.id.aif)
    private val subtitleView: TextView = itemView.findViewById(e.books.reading.apps.R.id.ai_)
    private val optionContainer: LinearLayout = itemView.findViewById(e.books.reading.apps.R.id.aia)

    /**
     * The order of this list matters: index 0 is the MALE tile and index 1 the FEMALE tile,
     * matching `createOptions` and `genderFromIndex`.
     */
    private val optionViews = mutableListOf<GenderOptionView>()
    /**
     * The model bound right now; the async callbacks compare it by identity to tell whether the
     * holder has been rebound to another model.
     */
    private var card: CardModel? = null
    private var animatorSet: AnimatorSet? = null
    private var pendingRunnable: Runnable? = null
    /**
     * Holds the adapter position passed to `onBind`, and `clearSelectionIfMatch` uses it to remove
     * the card.
     */
    private var selectedIndex = RecyclerView.NO_POSITION

    /**
     * The tiles are built once per holder, not on each bind, so their click listeners read `card`
     * when they are tapped.
     */
    init {
        titleView.gravity = android.view.Gravity.START
        tintBackground()
        buildOptionViews()
    }

    override fun onBind(data: CardModel?, index: Int) {
        // Runs before anything else so that a fade or delayed removal left from the previous model
        // cannot fire after this rebind.
        cancelPendingWork()
        super.onBind(data, index)
        selectedIndex = index
        card = data
        CardReporter.reportBind(data, cardContext, index)

        // For null data the position and the bind report are still recorded, but the texts and
        // tiles keep whatever state they had before.
        if (data == null) {
            return
        }

        // A null or blank title falls back to string `bwv`; for example, a title of "  " shows the
        // fallback text.
        titleView.text = data.title()?.takeIf { it.isNotBlank() }
            ?: itemView.context.getString(e.books.reading.apps.R.string.bwv)
        subtitleView.text = data.subtitle()?.takeIf { it.isNotBlank() }
            ?: itemView.context.getString(e.books.reading.apps.R.string.bwi)

        updateSelectionState(data)
        // Taps are blocked once a gender is chosen or while the save is still running; for
        // example, chosen=false with updating=true leaves both tiles disabled.
        setOptionsEnabled(!data.isGenderChosen() && !data.isUpdating())
    }

    override fun onVisible() {
        super.onVisible()
        val data = card ?: return
        // The shown flag is stored on the model, so binding the same model again after scrolling
        // does not repeat the show reports.
        if (data.isShown()) {
            return
        }
        ColdStartPopupTracker.onShown()
        CardReporter.reportShow(data, cardContext)
        reportPopupShow()
        SeriesTabReporter.onGenderCardShown()
        data.setShown(true)
    }

    override fun onInvisible() {
        cancelPendingWork()
        super.onInvisible()
        val data = card ?: return
        // The skip path runs at most once per model, and only for a card that was shown with no
        // gender chosen or saved; it reports "swipe_up" and fires the user event.
        if (data.isGenderChosen() || data.isGenderSaved() || !data.isShown() || data.isSkipped()) {
            return
        }
        data.setSkipped(true)
        CardReporter.reportAction(data, cardContext, "swipe_up")
        triggerUserEvent()
    }

    private fun tintBackground() {
        val container = itemView.findViewById<View>(e.books.reading.apps.R.id.ai9)
        val drawable = container.background
        // `mutate` gives this view its own drawable state, so the filter does not spread to other
        // views that share the drawable; a null background is left untouched.
        val mutable = drawable?.mutate()
        if (mutable != null) {
            mutable.colorFilter = android.graphics.ColorMatrixColorFilter(grayscaleMatrix)
            container.background = mutable
        }
    }

    private fun buildOptionViews() {
        // Clearing first means a second call does not add duplicate tiles.
        optionContainer.removeAllViews()
        optionViews.clear()
        createOptions().forEachIndexed { index, option ->
            val optionView = GenderOptionView(
                optionContainer,
                option.label,
                option.backgroundRes,
                option.iconRes
            )
            optionView.setOnClickListener {
                onGenderSelected(option.gender)
            }
            // Each tile is full width and 80dp tall, and only tiles after the first get a 16dp top
            // margin, so there is no gap above the first tile.
            val layoutParams = android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                DimenUtils.dpToPx(BaseApplication.context(), 80f)
            )
            if (index > 0) {
                layoutParams.topMargin = DimenUtils.dpToPx(BaseApplication.context(), 16f)
            }
            optionContainer.addView(optionView, layoutParams)
            optionViews.add(optionView)
        }
    }

    private fun createOptions(): List<GenderOption> {
        return listOf(
            GenderOption(
                label = itemView.context.getString(e.books.reading.apps.R.string.bwm),
                gender = NovelGender.MALE,
                backgroundRes = e.books.reading.apps.R.drawable.bt9,
                iconRes = e.books.reading.apps.R.drawable.b05
            ),
            GenderOption(
                label = itemView.context.getString(e.books.reading.apps.R.string.bwk),
                gender = NovelGender.FEMALE,
                backgroundRes = e.books.reading.apps.R.drawable.bt8,
                iconRes = e.books.reading.apps.R.drawable.b04
            )
        )
    }

    private fun onGenderSelected(gender: NovelGender) {
        val data = card ?: return
        // Guards against double taps: once a choice is made or a save is running, further taps do
        // nothing.
        if (data.isGenderChosen() || data.isUpdating()) {
            return
        }

        // The flags are set before the async save starts, so a second tap is turned away even
        // before the tiles are disabled.
        data.setGenderChosen(true)
        // Clearing finished lets the fade's end go on to schedule the removal.
        data.setFinished(false)
        data.setChosenGender(gender)
        data.setUpdating(true)

        setOptionsEnabled(false)
        CardReporter.reportAction(data, cardContext, genderToKey(gender))
        CardReporter.reportClickCard(data, cardContext, "next") {
            put("gender", genderToKey(gender))
        }
        reportGenderClick(gender)

        updateUserGender(data, gender)
        updateOptionStates(data)
    }

    private fun updateOptionStates(data: CardModel) {
        cancelPendingWork()
        optionViews.forEachIndexed { index, optionView ->
            optionView.setSelectedState(genderFromIndex(index) == data.chosenGender())
        }

        // A mutable flag the listener can capture. `AnimatorSet` calls `onAnimationEnd` after
        // `onAnimationCancel` too, so without this flag a cancelled fade would still schedule the
        // removal.
        val cancelled = Ref.BooleanRef()
        // Over 150ms at a linear rate, the chosen tile goes to alpha 1 and the other tile to 0.3.
        val animators = optionViews.mapIndexed { index, optionView ->
            ObjectAnimator.ofFloat(
                optionView,
                View.ALPHA,
                if (genderFromIndex(index) == data.chosenGender()) 1f else 0.3f
            )
        }

        val set = AnimatorSet().apply {
            playTogether(animators)
            duration = 150L
            interpolator = LinearInterpolator()
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: android.animation.Animator) {
                    cancelled.element = true
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // The identity check stops an older set's end from clearing the reference to a
                    // newer set.
                    if (animatorSet === animation) {
                        animatorSet = null
                    }
                    // The removal is scheduled only if the fade was not cancelled, the same model
                    // is still bound and it is not finished yet.
                    if (!cancelled.element && card === data && !data.isFinished()) {
                        schedulePopup(data)
                    }
                }
            })
        }
        set.start()
        animatorSet = set
    }

    private fun schedulePopup(data: CardModel) {
        // After 100ms the runnable marks the model finished and asks for its removal, and
        // re-checks the identity and finished state first in case the holder was rebound
        // meanwhile.
        val runnable = Runnable {
            pendingRunnable = null
            if (card === data && !data.isFinished()) {
                data.setFinished(true)
                clearSelectionIfMatch(data)
            }
        }
        pendingRunnable = runnable
        itemView.postDelayed(runnable, 100L)
    }

    /**
     * Called on bind, and sets the alpha directly with no animation. For example, with FEMALE
     * chosen, tile 0 gets 0.3 and is not selected, while tile 1 gets 1 and is selected. Any other
     * chosen value leaves every tile at alpha 1 with none selected.
     */
    private fun updateSelectionState(data: CardModel) {
        val hasSelection = data.isGenderChosen() && isSelectableGender(data.chosenGender())
        optionViews.forEachIndexed { index, optionView ->
            val isSelected = hasSelection && genderFromIndex(index) == data.chosenGender()
            // This stops only a `ViewPropertyAnimator`; the `ObjectAnimator` set is stopped by
            // `cancelPendingWork`.
            optionView.animate().cancel()
            optionView.setSelectedState(isSelected)
            optionView.alpha = if (hasSelection && !isSelected) 0.3f else 1f
        }
    }

    private fun clearSelectionIfMatch(data: CardModel) {
        if (selectedIndex == RecyclerView.NO_POSITION) {
            return
        }
        val adapter = cardContext.getSeriesList()?.getSeriesAdapter() ?: return
        // The card is removed only if the adapter still holds this exact model at the stored
        // position, which protects against a list whose items have shifted.
        if (adapter.getDataAt(selectedIndex) !== data) {
            return
        }
        val cardState = cardContext.getCardListController() ?: return
        // If `removeCard` returns false, the stored position is kept.
        if (cardState.removeCard(selectedIndex)) {
            selectedIndex = RecyclerView.NO_POSITION
        }
    }

    private fun setOptionsEnabled(enabled: Boolean) {
        optionViews.forEach { optionView ->
            optionView.isEnabled = enabled
            optionView.isClickable = enabled
        }
    }

    /**
     * Sends the "gender_pop_up" event with empty callbacks, so neither the response nor an error
     * changes the card.
     */
    private fun triggerUserEvent() {
        val request = TriggerUserEventRequest()
        request.eventKey = "gender_pop_up"
        val observable = UserApiService.triggerUserEvent(request)
            .subscribeOn(SubscribeScheduler.get())
            .observeOn(ObserveScheduler.get())
        val consumer: (TriggerUserEventResponse) -> Unit = { }
        val errorConsumer: (Throwable) -> Unit = { }
        observable.subscribe(consumer, errorConsumer)
    }

    private fun updateUserGender(data: CardModel, gender: NovelGender) {
        // The saved flag is captured before the request, so `onError` can put it back as it was.
        // Both callbacks clear the updating flag.
        val wasUpdated = data.isGenderSaved()
        IAccountDelegate.getInstance().updateUserPreferGender(
            gender,
            object : UserInfoUpdateCallback {
                override fun onSuccess(
                    userModel: AcctUserModel,
                    nameVerifyStatus: ProfileVerifyStatus,
                    avatarVerifyStatus: ProfileVerifyStatus
                ) {
                    data.setGenderSaved(true)
                    data.setUpdating(false)
                }

                override fun onError(code: Int, message: String?) {
                    data.setGenderSaved(wasUpdated)
                    data.setUpdating(false)
                }
            },
            true
        )
    }

    /**
     * The show and click events share the base parameters from `createEventParams`.
     */
    private fun reportPopupShow() {
        AnalyticsReporter.report("cold_start_popup_show", createEventParams())
    }

    private fun reportGenderClick(gender: NovelGender) {
        val params = createEventParams()
        params.put("clicked_content", "next")
        params.put("gender", genderToKey(gender))
        AnalyticsReporter.report("cold_start_popup_click", params)
    }

    private fun createEventParams(): EventParams = EventParams().apply {
        put("popup_type", "gender")
        put("popup_from", "after_launch")
        put("enter_from", "single_card")
    }

    /**
     * Listeners are removed before `cancel`, so the `onAnimationEnd` that cancelling triggers
     * cannot schedule a removal.
     */
    private fun cancelPendingWork() {
        pendingRunnable?.let(itemView::removeCallbacks)
        pendingRunnable = null

        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null
    }

    private fun genderToKey(gender: NovelGender): String {
        return when (gender) {
            NovelGender.MALE -> "male"
            NovelGender.FEMALE -> "female"
            else -> "unknown"
        }
    }

    private fun genderFromIndex(index: Int): NovelGender {
        // Every index other than 0 maps to FEMALE.
        return if (index == 0) NovelGender.MALE else NovelGender.FEMALE
    }

    private fun isSelectableGender(gender: NovelGender): Boolean {
        return gender == NovelGender.MALE || gender == NovelGender.FEMALE
    }

    private data class GenderOption(
        val label: String,
        val gender: NovelGender,
        val backgroundRes: Int,
        val iconRes: Int
    )

    /**
     * Builds a tile in code: an image behind, with an icon and a label centered on top, clipped to
     * a 16dp rounded outline taken from its transparent background. The children are hidden from
     * accessibility, and the label is set as the tile's own description, so the tile is announced
     * as a single item.
     */
    private class GenderOptionView(
        parent: ViewGroup,
        label: String,
        backgroundRes: Int,
        iconRes: Int
    ) : FrameLayout(parent.context) {

        init {
            isClickable = true
            isFocusable = true
            contentDescription = label
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DimenUtils.dpToPx(BaseApplication.context(), 16f).toFloat()
                setColor(Color.TRANSPARENT)
            }
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true

            val backgroundView = ImageView(context).apply {
                setImageResource(backgroundRes)
                scaleType = ImageView.ScaleType.CENTER_CROP
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            addView(backgroundView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ))

            val contentView = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                isBaselineAligned = false
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            val iconView = ImageView(context).apply {
                setImageResource(iconRes)
                scaleType = ImageView.ScaleType.CENTER
                contentDescription = null
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            contentView.addView(
                iconView,
                LinearLayout.LayoutParams(
                    DimenUtils.dpToPx(BaseApplication.context(), 24f),
                    DimenUtils.dpToPx(BaseApplication.context(), 24f)
                )
            )

            val labelView = TextView(context).apply {
                text = label
                setTextAppearance(e.books.reading.apps.R.style.pw)
                gravity = Gravity.CENTER
                // Moves the label 2dp down from its centered position.
                translationY = DimenUtils.dpToPx(BaseApplication.context(), 2f).toFloat()
                setTextColor(Color.BLACK)
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            val labelParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            labelParams.marginStart = DimenUtils.dpToPx(BaseApplication.context(), 8f)
            contentView.addView(labelView, labelParams)

            addView(
                contentView,
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }

        /**
         * When selected, the foreground draws a 2dp white border with the same 16dp radius; a null
         * foreground removes it.
         */
        fun setSelectedState(selected: Boolean) {
            isSelected = selected
            foreground = if (selected) {
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = DimenUtils.dpToPx(BaseApplication.context(), 16f).toFloat()
                    setColor(Color.TRANSPARENT)
                    setStroke(DimenUtils.dpToPx(BaseApplication.context(), 2f), Color.WHITE)
                }
            } else {
                null
            }
        }
    }
}
