/*
 * Process-wide facade over a native rule engine: activate loads the library, stores the
 * ConfigProvider and sets the switches that validate and isInNameList check first, so it must run
 * before them. Each public method reaching native code checks loaded and otherwise returns null,
 * -1, false or nothing. Timing logs and Reporter events happen only when the provider's enableLog
 * is true.
 */
package com.bytedance.pns.engine

import com.bytedance.pns.engine.internal.Logging
import com.bytedance.pns.engine.internal.OfflineHelper
import java.util.concurrent.atomic.AtomicBoolean
import oy.ContextValue
import oy.TriggerRequest
import org.json.JSONObject

object RuleEngineService {
    /**
     * Becomes true only after the native library loads. Every native call is guarded by it,
     * because calling an external function before loading throws.
     */
    @Volatile
    private var loaded: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set in activate; while false, validate returns null.
     */
    private var enableValidate = false
    /**
     * Set in activate; while false, both isInNameList overloads return null.
     */
    private var enableNameList = false
    private var reporter: Reporter? = null
    /**
     * Kept by loadConstPoolExtra; getConfigProvider appends it after the provider's own extra
     * configs.
     */
    private var extraConfigs: List<String>? = null

    /**
     * Stored by activate after the library loads and the engine is not yet active; validate and
     * getConfigProvider need it.
     */
    private var config: ConfigProvider? = null

    private external fun nativeUpdateConfig(strategyConfig: String?)

    @JvmStatic
    fun updateConfig(provider: ConfigProvider?) {
        if (!loaded.get()) {
            Logging.d("so has not load success")
            return
        }
        nativeUpdateConfig(provider?.getStrategyConfig())
    }

    /**
     * -1 signals that the library is not loaded, as in getConstPoolVersion.
     */
    @JvmStatic
    fun getStrategyVersion(): Int {
        if (!loaded.get()) {
            return -1
        }
        return nativeGetStrategyVersion()
    }

    private external fun nativeGetStrategyVersion(): Int

    @JvmStatic
    fun getConstPoolVersion(): Long {
        if (!loaded.get()) {
            return -1
        }
        return nativeGetConstPoolVersion()
    }

    /**
     * When the library is not loaded nothing is stored, so lists given before activate never reach
     * getConfigProvider.
     */
    @JvmStatic
    fun loadConstPoolExtra(extraConfigs: List<String>?) {
        if (!loaded.get()) {
            return
        }
        this.extraConfigs = extraConfigs
        nativeLoadConstPoolExtra(extraConfigs)
    }

    private external fun nativeLoadConstPoolExtra(extraConfigs: List<String>?)

    private external fun nativeGetConstPoolVersion(): Long

    @JvmStatic
    fun registerReporter(reporter: Reporter?) {
        this.reporter = reporter
    }

    private external fun nativeValidate(
        triggerId: String,
        triggerBiz: String,
        paramProvider: ParamProvider,
        asyncCallback: AsyncCallback
    ): ExecuteResult?

    private external fun nativeActivate(
        validator: ConfigProvider,
        strategyConfig: String,
        baseConfigs: List<String>?,
        allowList: List<String>?,
        blockList: List<String>?,
        enableLog: Boolean,
        capacity: Long,
        tc: Int
    ): InitStatistics?

    private external fun nativeIsInNameList(
        value: String,
        listName: String,
        defaultVal: Boolean
    ): Boolean?

    private external fun nativeDestroy()

    private external fun nativeIsActivated(): Boolean

    @JvmStatic
    fun destroy() {
        if (!loaded.get()) {
            Logging.d("so has not load success")
            return
        }
        nativeDestroy()
    }

    /**
     * Logging is switched before the enableActivate check, the library loads only if activation is
     * enabled, and a repeat call while active returns null, keeping the first provider.
     */
    @JvmStatic
    fun activate(config: ConfigProvider?): InitStatistics? {
        if (config == null) {
            return null
        }

        val enableLog = config.enableLog()
        val startTime = if (enableLog) System.nanoTime() else 0L
        Logging.setEnable(enableLog)

        if (!config.enableActivate()) {
            Logging.d("activate disable")
            return null
        }
        loadSo(enableLog)

        if (!loaded.get()) {
            Logging.d("so has not load success")
            return null
        }

        if (isActivated()) {
            Logging.d("service has been activated")
            return null
        }

        this.config = config

        // OfflineHelper is initialised only when a Context is supplied, before its mock switch is
        // read.
        config.getContext()?.apply {
            OfflineHelper.init(this)
        }

        enableValidate = config.enableValidateAbility()
        enableNameList = config.enableNameListAbility()

        // getConfigProvider makes the same mock-or-provider choice.
        val strategyConfig = if (OfflineHelper.isEnableMock()) {
            OfflineHelper.takeLocalStrategy()
        } else {
            config.getStrategyConfig()
        }

        // config and both switches stay stored even though this path returns null.
        if (strategyConfig.isNullOrEmpty()) {
            Logging.d("strategy config is null")
            return null
        }

        val constPoolConfig = config.getConstPoolConfig()
        // Only the constant pool's baseConfigs are passed here; its extraConfig is not.
        val ret = nativeActivate(
            validator = config,
            strategyConfig = strategyConfig,
            baseConfigs = constPoolConfig?.baseConfigs,
            allowList = config.getStrategyAllowList(),
            blockList = config.getStrategyBlockList(),
            enableLog = enableLog,
            capacity = config.capacity(),
            tc = config.tc()
        )
        if (enableLog) {
            report(
                "pns_decision_init_stats",
                ret?.metrics,
                ret?.category
            )
            Logging.d("strategy_version ${ret?.version}")
            // Nanoseconds divided by 1000 give microseconds: 2,500,000 ns logs as 2500 μs.
            Logging.d("activate cost time ${(System.nanoTime() - startTime) / 1000} μs")
        }
        return ret
    }

    @JvmStatic
    fun isActivated(): Boolean {
        if (!loaded.get()) {
            Logging.d("so has not load success")
            return false
        }
        return nativeIsActivated()
    }

    /**
     * Uses false as the default and times the query only when the stored provider enables logging.
     */
    @JvmStatic
    fun isInNameList(value: String?, listName: String?): Boolean? {
        val startTime = if (config?.enableLog() == true) System.nanoTime() else 0L
        val result = isInNameList(value, listName, false)
        if (config?.enableLog() == true) {
            Logging.d("name list $listName query cost time ${(System.nanoTime() - startTime) / 1000} μs")
        }
        return result
    }

    @JvmStatic
    fun isInNameList(value: String?, listName: String?, defaultValue: Boolean): Boolean? {
        // Guards run switch, library, then arguments, each returning null before native code runs;
        // callers must tell that null apart from a false answer.
        if (!enableNameList) return null
        if (!loaded.get()) {
            return null
        }
        if (value.isNullOrEmpty() || listName.isNullOrEmpty()) {
            return null
        }
        return nativeIsInNameList(value, listName, defaultValue)
    }

    /**
     * Returns null when validation is off, the library is missing, no provider is stored, the
     * request is null, its trigger id or biz is empty, or the provider disables either of them.
     */
    @JvmStatic
    fun validate(request: TriggerRequest?, callback: AsyncCallback?): ExecuteResult? {
        if (!enableValidate) {
            return null
        }
        if (!loaded.get()) {
            return null
        }
        if (config == null || request == null || request.triggerId().isEmpty() || request.triggerBiz().isEmpty()) {
            Logging.d("params check fail")
            return null
        }
        val config = config!!
        val enableLog = config.enableLog()
        val startTime = if (enableLog) System.nanoTime() else 0L
        if (!config.bizEnable(request.triggerBiz())) {
            Logging.d("biz ${request.triggerBiz()} has been downgrade")
            return null
        }

        if (!config.triggerIdEnable(request.triggerId())) {
            Logging.d("trigger id ${request.triggerId()} has been downgrade")
            return null
        }
        // Native code can request a parameter by name; it is looked up in the request's context
        // info, and a missing entry yields null.
        val paramProvider = ParamProvider {
            val param: ContextValue? = request.contextInfo().query(it)
            param?.value()
        }
        // The result returns synchronously; each callback invocation is forwarded to the caller's
        // callback and, with logging on, its hit actions are logged.
        val result = nativeValidate(
            request.triggerId(),
            request.triggerBiz(),
            paramProvider,
            AsyncCallback {
                callback?.onCall(it)
                if (enableLog) {
                    logcatExecuteResult(it, request)
                }
            })
        if (enableLog) {
            logcatExecuteResult(result, request)
            Logging.d("triggerId ${request.triggerId()} triggerBiz ${request.triggerBiz()} validate cost time:${(System.nanoTime() - startTime) / 1000} μs")
            report(
                "pns_decision_execute_result",
                result?.statistics?.metrics,
                result?.statistics?.category
            )
        }

        return result
    }

    private fun logcatExecuteResult(result: ExecuteResult?, request: TriggerRequest) {
        // Only strategies with non-empty actions are logged; a null result or results list logs
        // nothing.
        result?.results?.forEach { strategyResult ->
            if (strategyResult.actions?.isNotEmpty() == true) {
                Logging.d("triggerId ${request.triggerId()} triggerBiz ${request.triggerBiz()} strategy ${strategyResult.strategyName} result hit's actions ${strategyResult.actionNames}")
            }
        }
    }

    private fun report(eventName: String?, metrics: JSONObject?, category: JSONObject?) {
        // Sent only with a name, at least one of metrics or category, and a registered reporter.
        if (eventName != null && (metrics != null || category != null)) {
            reporter?.report(eventName, metrics, category)
        }
    }

    private fun loadSo(enableLog: Boolean) {
        // loaded turns true only after loadLibrary returns; a failure is logged and leaves loaded
        // unchanged.
        runCatching {
            val startTime = if (enableLog) System.nanoTime() else 0L
            System.loadLibrary("pns_ttmachine_adapter")
            if (enableLog) {
                Logging.d("load so cost ${(System.nanoTime() - startTime) / 1000} μs")
            }
            loaded.set(true)
        }.onFailure {
            Logging.e("loadSo fail,", it)
        }
    }

    @JvmStatic
    fun getConfigProvider(): RealConfigProvider? {
        // Null until activate stores a provider; otherwise wraps it, changing only the two methods
        // below.
        val config = config ?: return null
        return object : RealConfigProvider(config) {
            /**
             * Rebuilt per call: provider extras then extraConfigs, so provider [a] plus loaded [b]
             * gives [a, b]; baseConfigs pass through unchanged.
             */
            override fun getConstPoolConfig(): ConstPoolConfig? {
                val configList = mutableListOf<String>()
                config.getConstPoolConfig()?.extraConfig?.let { configList.addAll(it) }
                extraConfigs?.let { configList.addAll(it) }
                return ConstPoolConfig(
                    config.getConstPoolConfig()?.baseConfigs,
                    configList
                )
            }

            override fun getStrategyConfig(): String? {
                return if (OfflineHelper.isEnableMock()) {
                    OfflineHelper.takeLocalStrategy()
                } else {
                    config.getStrategyConfig()
                }
            }
        }
    }
}
