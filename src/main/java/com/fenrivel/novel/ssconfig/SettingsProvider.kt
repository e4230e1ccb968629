/*
 * Static entry point over SettingsDelegate's stored strings: every public getter funnels into
 * read() with fixed expose and cached flags. read() marks the key exposed when asked. It then
 * either parses the current string through parse() or, for cached reads, serves a sticky value per
 * slot and fills it on a miss. The sticky map is wiped whenever AppContextHolder hands back a
 * different Context object. parse() takes its target class from the default's runtime class, so a
 * null default is always returned as it is.
 */
package com.fenrivel.novel.ssconfig

import android.content.Context
import com.google.gson.Gson
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager
import shared.platform.settings.core.runtime.util.AppContextHolder
import shared.platform.settings.core.runtime.util.SettingsDelegate
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads one setting by its key from the local settings (the key -> JSON map the last settings
 * update stored), parsed into the class of the caller's default; an absent or unreadable value
 * gives the default. An exposed read records the key as read; a cached (sticky) read keeps the
 * first stored value it got, in the caller's class, for the rest of the process, the others read
 * the newest each time.
 */
object SettingsProvider {
    private val gson = Gson()
    /**
     * Holds the cached reads under keys of the form "key#className". Entries leave it only when
     * read() clears it on a change of context.
     */
    private val sticky = ConcurrentHashMap<String, Any>()

    /**
     * The Context the sticky entries were filled under. read() compares it by identity.
     */
    @Volatile
    private var stickyContext: Context? = null

    @JvmStatic
    fun <T> read(key: String, default: T, expose: Boolean, cached: Boolean): T {
        val context = AppContextHolder.getContext()
        if (expose) {
            ExposedSettingsManager.getInstance(context).markExposed(key)
        }
        if (!cached) {
            // Uncached reads go to SettingsDelegate every time and never touch the sticky map.
            return parse(SettingsDelegate.getInstance(context).readValue(key), default)
        }
        synchronized(sticky) {
            // The check is identity, not equals: any new Context object, even an equal one, drops
            // every sticky value.
            if (stickyContext !== context) {
                sticky.clear()
                stickyContext = context
            }
            // A key read under several classes keeps a value for each.
            val slot = key + '#' + (default as Any?)?.javaClass?.name
            @Suppress("UNCHECKED_CAST")
            (sticky[slot] as T?)?.let { return it }
            // When nothing is stored, the default is returned but not cached, so a value stored
            // later can still fill the slot.
            val stored = SettingsDelegate.getInstance(context).readValue(key) ?: return default
            val value = parse(stored, default)
            // Only a null default can make value null here, and such a value is left uncached.
            if (value != null) {
                sticky[slot] = value
            }
            return value
        }
    }

    /** The stored JSON parsed into the default's class; the default when absent or unreadable. */
    @JvmStatic
    fun <T> parse(json: String?, default: T): T {
        // An empty string counts as absent, and a null default has no class to parse into.
        if (json.isNullOrEmpty() || default == null) {
            return default
        }
        return try {
            // The JSON text "null" parses to null and falls back to the default. For example, "24"
            // with default 16 gives 24.
            @Suppress("UNCHECKED_CAST")
            (gson.fromJson(json, (default as Any).javaClass) as T?) ?: default
        } catch (e: RuntimeException) {
            // Gson's parse failures are RuntimeExceptions, so bad data yields the default.
            default
        }
    }

    /** Whether the local settings hold a value under the key. */
    @JvmStatic
    fun hasValue(key: String): Boolean = SettingsDelegate.getInstance(AppContextHolder.getContext()).readValue(key) != null

    // Exposed reads that keep the session's first value.
    @JvmStatic fun <T> getABValue(key: String, default: T): T = read(key, default, expose = true, cached = true)
    /**
     * Every getter from here to getSetting makes the same call as getABValue under another name.
     */
    @JvmStatic fun <T> getServerABValue(key: String, default: T): T = read(key, default, expose = true, cached = true)
    @JvmStatic fun <T> getCached(key: String, default: T): T = read(key, default, expose = true, cached = true)
    @JvmStatic fun <T> getCachedValue(key: String, default: T): T = read(key, default, expose = true, cached = true)
    @JvmStatic fun <T> getSticky(key: String, default: T): T = read(key, default, expose = true, cached = true)
    @JvmStatic fun <T> getStickyValue(key: String, default: T): T = read(key, default, expose = true, cached = true)
    @JvmStatic fun <T> getSettings(key: String, default: T): T = read(key, default, expose = true, cached = true)
    @JvmStatic fun <T> getSettingsOrDefault(key: String, default: T): T = read(key, default, expose = true, cached = true)
    @JvmStatic fun <T> getSetting(key: String, default: T): T = read(key, default, expose = true, cached = true)

    // Exposed reads of the newest value.
    @JvmStatic fun <T> getAndExpose(key: String, default: T): T = read(key, default, expose = true, cached = false)
    /**
     * Each of these names behaves exactly like getAndExpose.
     */
    @JvmStatic fun <T> getExposedValue(key: String, default: T): T = read(key, default, expose = true, cached = false)
    @JvmStatic fun <T> getABValueNow(key: String, default: T): T = read(key, default, expose = true, cached = false)
    @JvmStatic fun <T> getABValueDirect(key: String, default: T): T = read(key, default, expose = true, cached = false)
    @JvmStatic fun <T> getRealtimeValue(key: String, default: T): T = read(key, default, expose = true, cached = false)
    @JvmStatic fun <T> getNewestValue(key: String, default: T): T = read(key, default, expose = true, cached = false)
    @JvmStatic fun <T> getUncached(key: String, default: T): T = read(key, default, expose = true, cached = false)
    @JvmStatic fun <T> getTransient(key: String, default: T): T = read(key, default, expose = true, cached = false)
    @JvmStatic fun <T> getTransientValue(key: String, default: T): T = read(key, default, expose = true, cached = false)
    @JvmStatic fun <T> getSettingsWithoutCache(key: String, default: T): T = read(key, default, expose = true, cached = false)

    // Reads of the stored value that leave no exposure record.
    @JvmStatic fun <T> getNoExpose(key: String, default: T): T = read(key, default, expose = false, cached = false)
    /**
     * Each of these names behaves exactly like getNoExpose.
     */
    @JvmStatic fun <T> getValueWithoutExposure(key: String, default: T): T = read(key, default, expose = false, cached = false)
    @JvmStatic fun <T> getLocalSetting(key: String, default: T): T = read(key, default, expose = false, cached = false)
    @JvmStatic fun <T> getLocalSettings(key: String, default: T): T = read(key, default, expose = false, cached = false)
    @JvmStatic fun <T> getStoredValue(key: String, default: T): T = read(key, default, expose = false, cached = false)

    /** With newest set the stored value is read afresh, else the session's first value is kept. */
    @JvmStatic fun <T> getNoExposeWithFlag(key: String, default: T, newest: Boolean): T = read(key, default, expose = false, cached = !newest)
    /**
     * Same as getNoExposeWithFlag. getSettingWithOption below differs only in marking the key
     * exposed.
     */
    @JvmStatic fun <T> getLocalValue(key: String, default: T, newest: Boolean): T = read(key, default, expose = false, cached = !newest)
    @JvmStatic fun <T> getSettingWithOption(key: String, default: T, newest: Boolean): T = read(key, default, expose = true, cached = !newest)
}
