/*
 * Reads a mini card setup from an ad extension's JSON and opens it through a view intent aimed at
 * the Google Play package. parseConfig walks extJson down to the mini_card object, accepts only
 * card_type 2 and builds a GpMiniCardConfig. open checks that config's deeplink, builds the
 * intent, picks an Activity and starts the intent for a result. Just before the launch it records
 * the appear type on the shared manager, and resets the type to null if the launch throws.
 */
package com.bytedance.sdk.ttadn.core.minicard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.bytedance.sdk.ttadn.ExtFuncSpec
import com.bytedance.sdk.ttadn.GpMiniCardConfig
import com.bytedance.sdk.ttadn.GpMiniCardManagerHolder
import com.bytedance.sdk.ttadn.TtLogger
import com.bytedance.sdk.ttadn.core.TtlinkGlobalInfo
import com.bytedance.sdk.ttadn.utils.ActivityStack

object GpMiniCardHelper {
    const val APPEAR_CLICK = "click"
    const val APPEAR_AUTO_SHOW = "auto_show"

    private const val KEY_MINI_CARD = "mini_card"
    private const val KEY_CARD_TYPE = "card_type"
    private const val KEY_DEEPLINK = "deeplink"
    private const val KEY_ENABLE_AUTO_SHOW = "enable_auto_show"
    private const val KEY_AUTO_SHOW_SECONDS = "auto_show_seconds"
    private const val KEY_HALF_SCREEN = "half_screen"

    private const val GP_MINI_CARD_TYPE = 2
    private const val KEY_OVERLAY = "overlay"
    private const val KEY_CALLER_ID = "callerId"
    private const val GOOGLE_PLAY_PACKAGE = "com.android.vending"

    private const val REQUEST_CODE = 0
    private const val TAG = "GpMiniCardHelper"

    @JvmStatic
    fun parseConfig(extFuncSpec: ExtFuncSpec?): GpMiniCardConfig? {
        extFuncSpec ?: return null
        // Any exception while reading the JSON, such as a field of the wrong type, is logged and
        // turns the result into null.
        return runCatching {
            val extJson = extFuncSpec.extJson ?: return@runCatching null
            val root = extJson.getAsJsonObject() ?: return@runCatching null
            val miniCardObj = root.getAsJsonObject(KEY_MINI_CARD) ?: return@runCatching null

            // A missing card_type counts as 0, so it is rejected like every type other than 2.
            val cardType = miniCardObj.get(KEY_CARD_TYPE)?.getAsInt() ?: 0
            if (cardType != GP_MINI_CARD_TYPE) {
                TtLogger.info(TAG, "skip mini card, cardType=$cardType")
                return@runCatching null
            }
            val deeplinkObj = miniCardObj.getAsJsonObject(KEY_DEEPLINK)
            // Missing auto-show fields default to disabled and 0 seconds.
            val enableAutoShow = miniCardObj.get(KEY_ENABLE_AUTO_SHOW)?.getAsBoolean() ?: false
            val autoShowSeconds = miniCardObj.get(KEY_AUTO_SHOW_SECONDS)?.getAsInt() ?: 0
            // This is null when the deeplink object or its half_screen entry is missing; the
            // config is still built, and open rejects it later.
            val deeplink =
                deeplinkObj?.get(KEY_HALF_SCREEN)?.asString

            val config = GpMiniCardConfig(
                autoShow = enableAutoShow,
                autoShowSeconds = autoShowSeconds,
                deeplink = deeplink
            )
            TtLogger.info(
                TAG,
                "parse config success, autoShow=${config.autoShow}, autoShowSeconds=${config.autoShowSeconds}"
            )
            return@runCatching config
        }.onFailure { t ->
            TtLogger.error(TAG, "parse mini card config failed", t)
        }.getOrNull()
    }

    @JvmStatic
    fun open(
        context: Context?,
        config: GpMiniCardConfig,
        appearType: String
    ): Boolean {
        val deeplink = config.deeplink
        // A null or blank deeplink, such as the one parseConfig produces when half_screen is
        // absent, stops here before any URI parsing.
        if (context == null || deeplink.isNullOrBlank()) {
            TtLogger.info(TAG, "open failed, context or deeplink is invalid")
            return false
        }
        val scheme = runCatching { Uri.parse(deeplink) }.getOrNull()
        // A deeplink with no scheme, such as a bare path, is refused.
        if (scheme == null || scheme.scheme.isNullOrBlank()) {
            TtLogger.info(TAG, "open failed, deeplink scheme is invalid")
            return false
        }
        val intent = buildIntent(context, scheme)
        // Checks that some activity in the Play package can handle the intent before any launch is
        // tried.
        if (intent.resolveActivity(context.packageManager) == null) {
            TtLogger.info(TAG, "open failed, Google Play cannot resolve intent")
            return false
        }
        return runCatching {
            TtLogger.info(TAG, "start opening GP MiniCard, appearType=$appearType")
            // Uses the given context if it is an Activity; otherwise it tries the top of
            // ActivityStack, then the global activity provider.
            val activity: Activity? = if (context is Activity) {
                context
            } else {
                ActivityStack.getTopActivity() ?: TtlinkGlobalInfo.get().getActivityProvider()?.topActivity
            }
            if (activity == null) {
                TtLogger.error(TAG, "open GP MiniCard failed, no Activity available, appearType=$appearType")
                // This returns false straight from open, and the manager's status is left
                // unchanged on this path.
                return false
            }
            TtLogger.info(TAG, "start opening GP MiniCard, activity=$activity")
            // The status is set before the launch, so that onFailure can undo it if
            // startActivityForResult throws.
            GpMiniCardManagerHolder.manager.updateGpMiniCardLifeStatus(appearType)
            activity.startActivityForResult(intent, REQUEST_CODE)
            TtLogger.info(TAG, "open GP MiniCard success, appearType=$appearType")
            true
        }.onFailure { throwable ->
            GpMiniCardManagerHolder.manager.updateGpMiniCardLifeStatus(null)
            TtLogger.error(TAG, "open GP MiniCard failed, appearType=$appearType", throwable)
        }.getOrDefault(false)
    }

    private fun buildIntent(context: Context, uri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            // Restricts resolution to the Google Play package, so no other app receives the link.
            setPackage(GOOGLE_PLAY_PACKAGE)
            data = uri
            // The extras carry an overlay flag and this app's package name as the caller id.
            putExtra(KEY_OVERLAY, true)
            putExtra(KEY_CALLER_ID, context.packageName)
        }
    }
}
