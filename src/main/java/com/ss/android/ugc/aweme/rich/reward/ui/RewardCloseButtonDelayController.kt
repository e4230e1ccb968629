/*
 * Counts foreground time only while the window is attached and not in background. Attach, detach
 * and background events go through updateClock, which banks the running interval into
 * accumulatedForegroundMs and starts or stops a new one. configure runs once per attach cycle and
 * sets the delay and the foreground time it counts from. A main-looper WeakHandler wakes when the
 * delay should end, then notifies or reschedules if time remains.
 */
package com.ss.android.ugc.aweme.rich.reward.ui

import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.bykv.vk.openvk.component.video.api.utils.WeakHandler

/**
 * Tracks foreground time while the window is attached and decides when the reward close button may be shown.
 * Notifies [onChanged] when the visibility state may have changed.
 */
internal class RewardCloseButtonDelayController(
    private val onChanged: () -> Unit
) : WeakHandler.IHandler {

    private var isConfigured = false
    private var delayMs = 0L
    /**
     * Foreground time at which the delay starts counting. 0 means foreground time already spent
     * counts toward the delay.
     */
    private var delayStartedAtMs = 0L
    private var accumulatedForegroundMs = 0L
    /**
     * Uptime at which the current foreground interval began. It is null while detached or in
     * background.
     */
    private var foregroundStartedAtMs: Long? = null

    private var isWindowAttached = false
    private var isInBackground = false

    /** Whether the feature is active for the current ad payload. 0 or lower means disabled. */
    val isEnabled: Boolean
        get() = delayMs > 0

    /**
     * True at once when disabled, and otherwise once remainingDelayMs reaches 0.
     */
    val canShowCloseButton: Boolean
        get() = !isEnabled || remainingDelayMs() == 0L

    fun foregroundElapsedMs(): Long {
        // Example: 4000 ms banked plus an interval that started 1500 ms ago gives 5500.
        return accumulatedForegroundMs + (foregroundStartedAtMs?.let { SystemClock.uptimeMillis() - it } ?: 0L)
    }

    fun configure(rawDelaySeconds: Long?, materialDelaySeconds: Double?) {
        // Ignored before onWindowAttached, and a later call can still configure. After one run it
        // is ignored until destroy.
        if (isConfigured || !isWindowAttached) return

        isConfigured = true
        // The upper bound keeps seconds × 1000 from overflowing Long. Null, zero, negative or
        // too-large values leave delayMs at 0, which means disabled until destroy.
        val rawDelayMs = rawDelaySeconds
            ?.takeIf { it > 0 && it <= Long.MAX_VALUE / MILLIS_PER_SECOND }
            ?.times(MILLIS_PER_SECOND)
            ?: run {
                // No valid delay: the feature stays disabled, only notify.
                onChanged()
                return
            }
        val materialMs = materialDelaySeconds
            ?.takeIf { it > 0 && it < Long.MAX_VALUE / MILLIS_PER_SECOND }
            ?.times(MILLIS_PER_SECOND)
            ?.toLong()
            ?: 0L

        // Example: raw 5 s with material 3.5 s gives 5000 ms counted from the current foreground
        // time. Raw 3 s with material 5 s gives 5000 ms counted from 0.
        delayMs = maxOf(materialMs, rawDelayMs)
        delayStartedAtMs = if (rawDelayMs > materialMs) {
            foregroundElapsedMs()
        } else {
            0L
        }
        scheduleExpiration()
        onChanged()
    }

    /**
     * Resets to unconfigured and detached but keeps isInBackground. onWindowAttached must run
     * again before configure has any effect.
     */
    fun destroy() {
        handler.removeMessages(MSG_DELAY_EXPIRED)
        isWindowAttached = false
        foregroundStartedAtMs = null
        accumulatedForegroundMs = 0L
        delayStartedAtMs = 0L
        delayMs = 0L
        isConfigured = false
    }

    fun onWindowAttached() {
        if (isWindowAttached) return
        isWindowAttached = true
        updateClock()
    }

    fun onWindowDetached() {
        isWindowAttached = false
        updateClock()
    }

    fun onBackgroundChanged(background: Boolean) {
        if (isInBackground == background) return
        isInBackground = background
        updateClock()
    }

    override fun handleMsg(msg: Message?) {
        // Messages that arrive while detached or in background are dropped. The next updateClock
        // schedules again.
        if (msg?.what != MSG_DELAY_EXPIRED || !isEnabled) return
        if (!isWindowAttached || isInBackground) return

        // A wakeup capped at MAX_WAKEUP_DELAY_MS can come before the delay ends, so the remaining
        // time is scheduled again.
        if (canShowCloseButton) {
            onChanged()
        } else {
            scheduleExpiration()
        }
    }

    private fun updateClock() {
        val now = SystemClock.uptimeMillis()
        // Banks the running interval before deciding whether a new one starts, so the same span is
        // not counted twice.
        foregroundStartedAtMs?.let { accumulatedForegroundMs += now - it }
        foregroundStartedAtMs = if (isWindowAttached && !isInBackground) now else null
        scheduleExpiration()
        // Once enabled, each attach, detach or background change notifies, so listeners can read
        // canShowCloseButton again.
        if (isEnabled && isWindowAttached) onChanged()
    }

    private fun scheduleExpiration() {
        handler.removeMessages(MSG_DELAY_EXPIRED)
        if (!isEnabled || !isWindowAttached || isInBackground) return
        val remaining = remainingDelayMs()
        if (remaining <= 0L) return
        // One message waits at most a day. Longer delays are reached through repeated wakeups in
        // handleMsg.
        handler.sendEmptyMessageDelayed(MSG_DELAY_EXPIRED, minOf(remaining, MAX_WAKEUP_DELAY_MS))
    }

    private fun remainingDelayMs(): Long {
        val elapsedAfterStart = foregroundElapsedMs() - delayStartedAtMs
        return (delayMs - elapsedAfterStart).coerceAtLeast(0L)
    }

    /**
     * Set during construction, before any method can use it.
     */
    private val handler = WeakHandler(Looper.getMainLooper(), this)

    private companion object {
        const val MILLIS_PER_SECOND = 1_000L
        const val MSG_DELAY_EXPIRED = 1
        const val MAX_WAKEUP_DELAY_MS = 24 * 60 * 60 * 1_000L
    }
}
