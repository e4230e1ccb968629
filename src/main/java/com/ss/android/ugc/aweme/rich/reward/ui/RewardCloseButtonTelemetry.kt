/*
 * Records, for one playback, the close-button delay that applies and how long the button actually
 * took to become visible. arm takes the configured delays plus the current elapsed and foreground
 * times. onVisible captures the first visibility after arming. endSession stops further arming and
 * capture. snapshot turns the fields into report keys and masks them for interstitial and one-to-n
 * ads.
 */
package com.ss.android.ugc.aweme.rich.reward.ui

/** Close-button timing for one reward playback; there is no reset API. */
internal class RewardCloseButtonTelemetry {
    private var effectiveDelayMs: Long = 0L

    private var source: String = "none"
    private var armedAtMs: Long? = null
    private var armedForegroundMs: Long = 0L
    private var ended: Boolean = false

    /**
     * -1 marks a value not captured yet. needsVisibilityCapture depends on actualDelayMs staying
     * -1 until onVisible.
     */
    private var actualDelayMs: Long = -1L
    private var actualForegroundDelayMs: Long = -1L
    private var rewardRemainingMs: Long = -1L

    fun arm(
        rawDelaySeconds: Long?,
        materialDelaySeconds: Double?,
        elapsedMs: Long,
        foregroundElapsedMs: Long
    ) {
        // Only the first call counts, and none after endSession.
        if (armedAtMs != null || ended) return

        // Uses the same overflow bounds as the delay controller, but invalid values become 0 here.
        val rawDelayMs = rawDelaySeconds
            ?.takeIf { it > 0 && it <= Long.MAX_VALUE / MILLIS_PER_SECOND }
            ?.times(MILLIS_PER_SECOND)
            ?: 0L
        val materialDelayMs = materialDelaySeconds
            ?.takeIf { it > 0 && it < Long.MAX_VALUE / MILLIS_PER_SECOND }
            ?.times(MILLIS_PER_SECOND)
            ?.toLong()
            ?: 0L

        effectiveDelayMs = maxOf(rawDelayMs, materialDelayMs)
        // Example: raw 5 s with material 3 s, or equal values, gives both_material. Raw 0 with
        // material 3 s gives legacy.
        source = when {
            rawDelayMs == 0L && materialDelayMs == 0L -> "none"
            rawDelayMs == 0L -> "legacy"
            materialDelayMs == 0L -> "material"
            rawDelayMs >= materialDelayMs -> "both_material"
            else -> "both_legacy"
        }
        armedAtMs = elapsedMs
        armedForegroundMs = foregroundElapsedMs
    }

    fun endSession() {
        ended = true
    }

    val needsVisibilityCapture: Boolean
        get() = armedAtMs != null && actualDelayMs == -1L && !ended

    fun onVisible(
        elapsedMs: Long,
        foregroundElapsedMs: Long,
        rewardRemainingMs: Long?
    ) {
        val startedMs = armedAtMs ?: return
        if (!needsVisibilityCapture) return
        // Clamped at 0 so an earlier clock reading cannot produce a negative delay.
        actualDelayMs = (elapsedMs - startedMs).coerceAtLeast(0L)
        actualForegroundDelayMs = (foregroundElapsedMs - armedForegroundMs).coerceAtLeast(0L)
        // A null remaining time is stored as -1.
        this.rewardRemainingMs = rewardRemainingMs?.coerceAtLeast(0L) ?: -1L
    }

    fun snapshot(isInterstitial: Boolean, isOneToN: Boolean): Map<String, Any?> {
        val applicable = !isInterstitial && !isOneToN
        val effectiveSource = when {
            isInterstitial -> "not_applicable_interstitial"
            isOneToN -> "not_applicable_one_to_n"
            else -> source
        }

        // When not applicable, the delay reads 0 and the remaining and foreground values read -1.
        // close_btn_actual_delay_ms is sent as captured either way.
        return mapOf(
            "close_btn_delay_ms" to if (applicable) effectiveDelayMs else 0L,
            "close_btn_delay_source" to effectiveSource,
            "close_btn_actual_delay_ms" to actualDelayMs,
            "reward_timer_remaining_ms_at_close_btn_delay_finished" to if (applicable) rewardRemainingMs else -1L,
            "close_btn_actual_foreground_delay_ms" to if (applicable) actualForegroundDelayMs else -1L
        )
    }

    private companion object {
        const val MILLIS_PER_SECOND = 1_000L
    }
}
