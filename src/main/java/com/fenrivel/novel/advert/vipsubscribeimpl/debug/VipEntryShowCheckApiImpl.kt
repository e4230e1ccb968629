/*
 * Builds debug diagnosis reports that explain whether a VIP subscription entry would show on the
 * Me page (Drama and Fizzo variants) and around short-series ads (after ad, before ad, full-screen
 * interstitial). Each public diagnose method first returns a placeholder report outside the
 * local-test environment. It then reads privilege, subscription and config flags and folds them
 * into a BaseDecision through DecisionCombiner. That decision goes to DecisionEngine.decide under
 * module "vip" with scene "me" or "player", and the flags plus the resulting EntryDecision become
 * ConditionItem rows with readable detail text. The class keeps no fields, so every call reads all
 * values fresh, and the detail builders only format text and never change a verdict.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.debug

import a91.TargetConfig

import com.fenrivel.novel.advert.advipentry.api.ISeriesVipCloseApi
import com.fenrivel.novel.advert.seriesad.api.SeriesAdApi
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator
import com.fenrivel.novel.advert.vipsubscribeapi.IVipEntryShowCheckApi
import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator
import com.fenrivel.novel.ssconfig.settings.MeloloVipV476Model
import com.fenrivel.novel.ssconfig.settings.v508.MeloloVipEntryAfterInterstitialAdModifyV508Model
import com.fenrivel.novel.ssconfig.settings.v516.VipEntryMeV516Model
import com.fenrivel.novel.ssconfig.settings.v520.VipEntryOpenV520Model
import com.fenrivel.novel.ssconfig.settings.v524.MeloloVipEntryFollowAdV524Model
import com.fenrivel.novel.user.api.IAccountDelegate

import ee1.ConditionItem
import ee1.DiagnosisReport

import he1.CanShowResult

import i71.EnvironmentHolder

import wb1.DecisionEngine
import wb1.DecisionContext
import wb1.EntryDecision
import wb1.BaseDecision
import wb1.DecisionCombiner

import lib.sdk.settings.core.service.registry.ServiceRegistry

/**
 * Stateless, so the diagnose methods can be called in any order and any number of times.
 */
class VipEntryShowCheckApiImpl : IVipEntryShowCheckApi {

    override fun diagnoseDramaMe(): DiagnosisReport {
        // Outside local test this returns at once with canShow null, before any delegator, service
        // or config is read.
        if (!EnvironmentHolder.isLocalTest()) {
            return unavailableReport("Me页入口（Drama口径）")
        }

        val vipPrivilege = UserPrivilegeDelegator.getVipPrivilege()
        // A null privilege counts as not valid, because the == true comparison turns null into
        // false; the same holds for the user profile below.
        val vipValid = vipPrivilege?.isValid() == true
        val userProfile = UserPrivilegeDelegator.getUserProfile()
        val hasShownAd = userProfile?.hasShownAd == true
        // The scene string is used both as the player-scene case name for DecisionEngine and as
        // the argument to VipSubscribeDelegator.canShowVipEntry, so both results refer to the same
        // scene.
        val canShowVipEntry = diagnoseVipSubscribeCanShow("me#enablePrivilege")
        // Unlike the other cases this uses combineAll. vipValid and hasShownAd only feed this
        // decision and get no report row of their own.
        val decision = decideMeVipEntry(
            caseName = "DramaMineUtils#enablePrivilege",
            baseDecision = DecisionCombiner.combineAll(
                listOf(
                    BaseDecision(canShowVipEntry.canShow, "can_show_vip_entry"),
                    BaseDecision(vipValid, "vip_valid"),
                    BaseDecision(hasShownAd, "has_shown_ad"),
                ),
            ),
        )

        // The report verdict is decision.finalShow alone; the subscribe-check row is informational
        // and does not gate it here.
        return DiagnosisReport(
            case = "Me页入口（Drama口径）",
            canShow = decision.finalShow,
            detail = "策略条件下${if (decision.finalShow) "可展示" else "不可展示"}；包含策略/权益类拦截。",
            items = listOf(
                condition("VIP入口订阅判断", canShowVipEntry.canShow, canShowVipEntry.detail),
                condition("商业策略", decision.finalShow, strategyDetail(decision)),
            ),
        )
    }

    override fun diagnoseFizzoMe(): DiagnosisReport {
        if (!EnvironmentHolder.isLocalTest()) {
            return unavailableReport("Me页入口（Fizzo口径）")
        }

        val vipPrivilege = UserPrivilegeDelegator.getVipPrivilege()
        val vipValid = vipPrivilege?.isValid() == true
        val subscribeEnable = VipSubscribeDelegator.isEnable()
        val meWeakEnable = VipEntryMeV516Model.getConfig().enable
        val openEnable = VipEntryOpenV520Model.isEnable()
        // The first condition passes if either flag is true. Its reason label is vip_valid when
        // the privilege is valid and vip_subscribe_enable otherwise, even when both flags are
        // false. The second condition fails only when meWeakEnable is true and both openEnable and
        // vipValid are false; for example true/false/false gives false, and true/false/true gives
        // true.
        val decision = decideMeVipEntry(
            caseName = "FizzoMineFragment#initPremiumViewVisible",
            baseDecision = DecisionCombiner.combine(
                listOf(
                    BaseDecision(
                        subscribeEnable || vipValid,
                        listOf(if (vipValid) "vip_valid" else "vip_subscribe_enable"),
                    ),
                    BaseDecision(
                        !meWeakEnable || openEnable || (meWeakEnable && vipValid),
                        "vip_entry_me_ab",
                    ),
                ),
            ),
        )

        // The Me-weakening row repeats the exact expression used in the decision, so the row and
        // the combined input agree.
        return DiagnosisReport(
            case = "Me页入口（Fizzo口径）",
            canShow = decision.finalShow,
            detail = "策略条件下${if (decision.finalShow) "可展示" else "不可展示"}；包含策略/权益/实验类拦截。",
            items = listOf(
                condition("VIP订阅服务或权益状态", subscribeEnable || vipValid, fizzoVipSubscribeOrPrivilegeDetail(subscribeEnable, vipValid)),
                condition("Me页弱化AB", !meWeakEnable || openEnable || (meWeakEnable && vipValid), fizzoMeWeakAbDetail(meWeakEnable, openEnable, vipValid)),
                condition("商业策略", decision.finalShow, strategyDetail(decision)),
            ),
        )
    }

    override fun diagnoseSeriesAfterAd(): DiagnosisReport {
        if (!EnvironmentHolder.isLocalTest()) {
            return unavailableReport("短剧广告后入口")
        }

        // Read once and reused both inside the decision and in the runtime check below, so the two
        // always see the same value.
        val hasVipPrivilegeOrInSub = UserPrivilegeDelegator.hasVipPrivilegeOrInSub()
        // A missing ISeriesVipCloseApi service counts as weakening off, so that check passes.
        val highValueWeakenEnable = ServiceRegistry.getService(ISeriesVipCloseApi::class)?.isHighValueVipEntryWeakenEnable("after_ad") == true
        val basePlayerDecision = buildVipSubscribeBaseLocalDecision()
        // The member and high-value checks go into the engine as negated flags, so a member or a
        // weakened user makes that base input fail.
        val decision = decidePlayerVipEntry(
            caseName = "after ad",
            baseDecision = DecisionCombiner.combine(
                listOf(
                    basePlayerDecision,
                    BaseDecision(!hasVipPrivilegeOrInSub, "vip_privilege_or_in_sub"),
                    BaseDecision(!highValueWeakenEnable, "high_value_vip_weaken"),
                ),
            ),
        )
        // The 14-day activation rule is applied outside DecisionEngine and only affects the final
        // canShow, not decision.finalShow.
        val afterAdActivationConditionPass = isAfterAdActivationConditionPass()
        val runtimeConditionPass = !hasVipPrivilegeOrInSub && !highValueWeakenEnable && afterAdActivationConditionPass
        // Both parts must hold. A finalShow of true still gives false for a member, a weakened
        // user or a blocked new user, and these local checks also reject when finalShow is true.
        val canShow = runtimeConditionPass && decision.finalShow

        return DiagnosisReport(
            case = "短剧广告后入口",
            canShow = canShow,
            detail = "策略条件下${if (canShow) "可展示" else "不可展示"}；包含策略/权益/实验类拦截，不包含广告是否刚展示成功、holder/滑动状态等运行态条件。",
            items = listOf(
                condition("VIP订阅基础策略", basePlayerDecision.show, vipSubscribeBaseDecisionDetail(basePlayerDecision)),
                condition("会员身份拦截", !hasVipPrivilegeOrInSub, vipMemberDetail(hasVipPrivilegeOrInSub)),
                condition("高价值用户弱化", !highValueWeakenEnable, highValueWeakenDetail(highValueWeakenEnable)),
                condition("激活未满14天拦截", afterAdActivationConditionPass, afterAdActivationDetail()),
                condition("商业策略", decision.finalShow, strategyDetail(decision)),
            ),
        )
    }

    /**
     * Shares the player-scene base decision with the after-ad case but has its own config gate and
     * applies the member check only after the engine runs.
     */
    override fun diagnoseSeriesBeforeAd(): DiagnosisReport {
        if (!EnvironmentHolder.isLocalTest()) {
            return unavailableReport("短剧广告前入口")
        }

        val beforeAdConfig = MeloloVipV476Model.getConfig()
        // Uses the "before_ad" tag here where the after-ad case uses "after_ad", so the weakening
        // service can answer per placement.
        val highValueWeakenEnable = ServiceRegistry.getService(ISeriesVipCloseApi::class)?.isHighValueVipEntryWeakenEnable("before_ad") == true
        val basePlayerDecision = buildVipSubscribeBaseLocalDecision()
        val decision = decidePlayerVipEntry(
            caseName = "before ad",
            baseDecision = DecisionCombiner.combine(
                listOf(
                    basePlayerDecision,
                    BaseDecision(!highValueWeakenEnable, "high_value_vip_weaken"),
                ),
            ),
        )
        // Read after the decision and not passed to DecisionEngine, so it blocks only through
        // entryEnabled below.
        val hasVipPrivilegeOrInSub = UserPrivilegeDelegator.hasVipPrivilegeOrInSub()
        // All three must be true; with chapterEndVipEntryEnable false the entry is reported hidden
        // whatever the strategy says.
        val entryEnabled = beforeAdConfig.chapterEndVipEntryEnable && decision.finalShow && !hasVipPrivilegeOrInSub

        return DiagnosisReport(
            case = "短剧广告前入口",
            canShow = entryEnabled,
            detail = "策略条件下${if (entryEnabled) "可展示" else "不可展示"}；包含策略/权益/实验类拦截，不包含播放进度、拖动状态等运行态条件。",
            items = listOf(
                condition("广告前入口配置", beforeAdConfig.chapterEndVipEntryEnable, configDetail("melolo_vip_v476", "chapter_end_vip_entry_enable", beforeAdConfig.chapterEndVipEntryEnable, "广告前入口配置")),
                condition("VIP订阅基础策略", basePlayerDecision.show, vipSubscribeBaseDecisionDetail(basePlayerDecision)),
                condition("会员身份拦截", !hasVipPrivilegeOrInSub, vipMemberDetail(hasVipPrivilegeOrInSub)),
                condition("高价值用户弱化", !highValueWeakenEnable, highValueWeakenDetail(highValueWeakenEnable)),
                condition("商业策略", decision.finalShow, strategyDetail(decision)),
            ),
        )
    }

    override fun diagnoseSeriesInterstitialFullScreen(): DiagnosisReport {
        if (!EnvironmentHolder.isLocalTest()) {
            return unavailableReport("短剧插屏全屏入口")
        }

        val ab = MeloloVipV476Model.getConfig()
        val subscribeEnable = VipSubscribeDelegator.isEnable()
        // The full-screen AB needs both the master switch and the ad entry switch; either one
        // false blocks it.
        val fullScreenAbEnable = ab.enable && ab.adVipEntryEnable
        val highValueWeakenEnable = ServiceRegistry.getService(ISeriesVipCloseApi::class)?.isHighValueVipEntryWeakenEnable("full_screen_ad") == true
        // ADN、Activity 切换、广告展示状态等运行态条件不在此判断。
        val decision = decidePlayerVipEntry(
            caseName = "full_screen_ad",
            baseDecision = DecisionCombiner.combine(
                listOf(
                    BaseDecision(subscribeEnable, "vip_subscribe_enable"),
                    BaseDecision(fullScreenAbEnable, "vip_entry_ab"),
                    BaseDecision(!highValueWeakenEnable, "high_value_vip_weaken"),
                ),
            ),
        )

        // Verdict is finalShow only; no extra local check is applied after the engine in this
        // case.
        return DiagnosisReport(
            case = "短剧插屏全屏入口",
            canShow = decision.finalShow,
            detail = "策略条件下${if (decision.finalShow) "可展示" else "不可展示"}；包含策略/权益/实验类拦截，不包含广告 ADN、Activity 切换、广告展示状态等运行态条件。",
            items = listOf(
                condition("VIP订阅服务可用", subscribeEnable, vipSubscribeEnableDetail(subscribeEnable)),
                condition("全屏入口 AB", fullScreenAbEnable, fullScreenVipEntryAbDetail(ab, fullScreenAbEnable)),
                condition("高价值用户弱化", !highValueWeakenEnable, highValueWeakenDetail(highValueWeakenEnable)),
                condition("商业策略", decision.finalShow, strategyDetail(decision)),
            ),
        )
    }

    /**
     * The follow-ad switch picks the basis. When on, the entry shows only if the user lacks the
     * free-series insert-ad privilege, and a missing SeriesAdApi service counts as no privilege,
     * so show is true. When off, show equals the subscription service switch. The reason label
     * records which branch ran.
     */
    private fun buildVipSubscribeBaseLocalDecision(): BaseDecision {
        return if (MeloloVipEntryFollowAdV524Model.getConfig().enable) {
            val followHasInterstitialPrivilege = ServiceRegistry.getService(SeriesAdApi::class)
                ?.hasFreeSeriesInsertAdPrivilege() == true
            BaseDecision(
                !followHasInterstitialPrivilege,
                "vip_follow_ad",
            )
        } else {
            BaseDecision(
                VipSubscribeDelegator.isEnable(),
                "vip_subscribe_enable",
            )
        }
    }

    /**
     * Wraps DecisionEngine.decide with module "vip" and scene "player"; the case name is passed
     * through unchanged.
     */
    private fun decidePlayerVipEntry(
        caseName: String,
        baseDecision: BaseDecision,
    ): EntryDecision {
        return DecisionEngine.decide(
            context = DecisionContext(
                module = "vip",
                scene = "player",
                caseName = caseName,
            ),
            baseDecision = baseDecision,
        )
    }

    /**
     * The returned canShow comes from VipSubscribeDelegator.canShowVipEntry, not from the locally
     * built playerDecision, which only supplies the detail text. The follow-ad flag is read here
     * and passed on, so the detail text uses this reading.
     */
    private fun diagnoseVipSubscribeCanShow(scene: String): CanShowResult {
        val followAdEnable = MeloloVipEntryFollowAdV524Model.getConfig().enable
        val basePlayerDecision = buildVipSubscribeBaseLocalDecision()
        val playerDecision = decidePlayerVipEntry(scene, basePlayerDecision)
        val canShow = VipSubscribeDelegator.canShowVipEntry(scene)
        val decisionDetail = vipSubscribeBaseDecisionDetail(basePlayerDecision, followAdEnable)
        return CanShowResult(
            canShow = canShow,
            detail = buildString {
                // The output is the delegator verdict first, then the base-decision explanation,
                // then the engine strategy dump.
                appendLine("canShowVipEntry(scene=$scene)=$canShow")
                appendLine(decisionDetail)
                appendLine("商业策略：")
                append(strategyDetail(playerDecision))
            },
        )
    }

    /**
     * Same as decidePlayerVipEntry except that the scene is "me", so the engine can apply Me-page
     * strategy.
     */
    private fun decideMeVipEntry(
        caseName: String,
        baseDecision: BaseDecision,
    ): EntryDecision {
        return DecisionEngine.decide(
            context = DecisionContext(
                module = "vip",
                scene = "me",
                caseName = caseName,
            ),
            baseDecision = baseDecision,
        )
    }

    /**
     * canShow is null rather than false, so callers can tell that there was no verdict from a
     * hidden entry. The single row is marked failed.
     */
    private fun unavailableReport(case: String): DiagnosisReport {
        return DiagnosisReport(
            case = case,
            canShow = null,
            detail = "当前非 localtest 调试环境，VIP入口诊断能力不可用。",
            items = listOf(
                condition(
                    name = "localtest 调试环境",
                    passed = false,
                    detail = "当前非 localtest 调试环境，诊断服务不可用；线上 VIP 入口展示状态需要在 localtest 环境重新判断。",
                ),
            ),
        )
    }

    /**
     * passed is nullable so a row can carry an unknown state, as well as pass or fail.
     */
    private fun condition(
        name: String,
        passed: Boolean?,
        detail: String,
    ): ConditionItem {
        return ConditionItem(name, passed, detail)
    }

    /**
     * For example, key melolo_vip_v476, field chapter_end_vip_entry_enable and value true give
     * three key lines followed by the "enabled, passed" sentence.
     */
    private fun configDetail(
        key: String,
        field: String,
        value: Boolean,
        sceneName: String,
    ): String {
        return buildString {
            appendLine("CONFIG_KEY=$key")
            appendLine("field=$field")
            appendLine("$sceneName=$value")
            append(if (value) "已开启，所以通过。" else "未开启，所以不通过。")
        }
    }

    /**
     * Only describes which config backs the subscription switch for the current target; the
     * boolean is passed in and no config is read here.
     */
    private fun vipSubscribeEnableDetail(subscribeEnable: Boolean): String {
        val targetConfig = when {
            TargetConfig.isDrama() -> "Target=Drama\nCONFIG_KEY=melolo_vip_v476\nfield=enable"
            TargetConfig.isFizzo() -> "Target=Fizzo\nCONFIG_KEY=vip_subscribe_verify_test\nfield=hasVipSubscribe"
            else -> "当前 Target 非 Drama/Fizzo"
        }
        return buildString {
            appendLine("VipSubscribeDelegator.isEnable()=$subscribeEnable")
            appendLine(targetConfig)
            append(if (subscribeEnable) "订阅服务开启。" else "订阅服务未开启。")
        }
    }

    /**
     * Prints both AB fields separately so a reader can see which of the two blocked the combined
     * flag.
     */
    private fun fullScreenVipEntryAbDetail(
        ab: MeloloVipV476Model,
        fullScreenAbEnable: Boolean,
    ): String {
        return buildString {
            appendLine("CONFIG_KEY=melolo_vip_v476")
            appendLine("field=enable, value=${ab.enable}")
            appendLine("field=ad_vip_entry_enable, value=${ab.adVipEntryEnable}")
            append(if (fullScreenAbEnable) "全屏入口 AB 开启，所以通过。" else "全屏入口 AB 未开启，所以不通过。")
        }
    }

    /**
     * Wording is inverted relative to the flag: true means the row fails.
     */
    private fun highValueWeakenDetail(highValueWeakenEnable: Boolean): String {
        return if (highValueWeakenEnable) {
            "高价值用户弱化会员入口，所以不通过。"
        } else {
            "未命中高价值用户弱化，所以通过。"
        }
    }

    /**
     * true means the user is a member or in subscription, so the entry is blocked and the row
     * fails.
     */
    private fun vipMemberDetail(hasVipPrivilegeOrInSub: Boolean): String {
        return if (hasVipPrivilegeOrInSub) {
            "UserPrivilegeDelegator.hasVipPrivilegeOrInSub()=true，当前是会员，会员入口被拦截，所以不通过。"
        } else {
            "UserPrivilegeDelegator.hasVipPrivilegeOrInSub()=false，当前不是会员，不触发会员身份拦截，所以通过。"
        }
    }

    /**
     * The text branches on style being positive, with explanation lines shown only then. The row's
     * pass value comes from isAfterAdActivationConditionPass, not from this text.
     */
    private fun afterAdActivationDetail(): String {
        val style = MeloloVipEntryAfterInterstitialAdModifyV508Model.getConfig(false).style
        val isIn14DaysAfterActivation = isIn14DaysAfterActivation()
        return if (style > 0) {
            buildString {
                appendLine("CONFIG_KEY=melolo_vip_entry_after_interstitial_ad_modify_v508")
                appendLine("field=style, style=$style")
                appendLine("广告后入口新样式会屏蔽激活未满14天用户")
                appendLine("当前是否未满14天=$isIn14DaysAfterActivation")
                append(if (isIn14DaysAfterActivation) "所以不通过。" else "所以通过。")
            }
        } else {
            buildString {
                appendLine("CONFIG_KEY=melolo_vip_entry_after_interstitial_ad_modify_v508")
                appendLine("field=style, style=$style")
                append("线上旧样式不执行激活未满14天拦截，所以通过。")
            }
        }
    }

    /**
     * Passes when the modification config is off, or when the user is not inside the first 14
     * days, which includes an unknown install time.
     */
    private fun isAfterAdActivationConditionPass(): Boolean {
        return !MeloloVipEntryAfterInterstitialAdModifyV508Model.isEnabled(false) || !isIn14DaysAfterActivation()
    }

    /**
     * The install time is in seconds and is scaled to milliseconds. Any exception from the account
     * lookup gives 0, and a time of 0 or below counts as not within 14 days. For example, an
     * install 3 days ago gives 259_200_000 ms, which is below the limit of 1_209_600_000 ms, so
     * the result is true. An install time in the future gives a negative difference and also
     * returns true.
     */
    private fun isIn14DaysAfterActivation(): Boolean {
        val firstInstallTimeSeconds = runCatching {
            IAccountDelegate.getInstance().getUserInfo().getFirstInstallTime()
        }.getOrDefault(0L)
        val nowMs = System.currentTimeMillis()
        return firstInstallTimeSeconds > 0 && nowMs - firstInstallTimeSeconds * 1000L < 14 * 86_400_000L
    }

    /**
     * Reads the follow-ad flag fresh, which can differ from the value that built the decision if
     * the config changed in between.
     */
    private fun vipSubscribeBaseDecisionDetail(decision: BaseDecision): String {
        return vipSubscribeBaseDecisionDetail(decision, MeloloVipEntryFollowAdV524Model.getConfig().enable)
    }

    /**
     * Reasons are joined with the default ", " separator; an empty reason list prints as nothing
     * after baseReason=.
     */
    private fun vipSubscribeBaseDecisionDetail(decision: BaseDecision, followAdEnable: Boolean): String {
        val reasonText = decision.reasons.joinToString()
        return if (followAdEnable) {
            // Inverts show to recover the privilege. When the SeriesAdApi service is missing, show
            // is true and this prints false.
            val followAdFreeSeries = !decision.show
            buildString {
                appendLine("CONFIG_KEY=melolo_vip_entry_follow_ad")
                appendLine("field=enable, followAdEnable=true")
                appendLine("使用短剧免广权益判断")
                appendLine("hasFreeSeriesInsertAdPrivilege=$followAdFreeSeries")
                appendLine("baseLocal=${decision.show}, baseReason=$reasonText")
            }
        } else {
            buildString {
                appendLine("CONFIG_KEY=melolo_vip_entry_follow_ad")
                appendLine("field=enable, followAdEnable=false")
                appendLine("使用 VIP 订阅服务开关判断")
                // In this branch decision.show equals VipSubscribeDelegator.isEnable(), so passing
                // it as subscribeEnable prints the switch value.
                appendLine(vipSubscribeEnableDetail(decision.show))
                appendLine("baseLocal=${decision.show}, baseReason=$reasonText")
            }
        }
    }

    /**
     * Adds vipValid to the subscription text and restates the OR used by the Fizzo decision for
     * the final sentence.
     */
    private fun fizzoVipSubscribeOrPrivilegeDetail(
        subscribeEnable: Boolean,
        vipValid: Boolean,
    ): String {
        return buildString {
            appendLine(vipSubscribeEnableDetail(subscribeEnable))
            appendLine("vipValid=$vipValid")
            append(
                if (subscribeEnable || vipValid) {
                    "订阅服务开启或已有会员权益，所以通过。"
                } else {
                    "订阅服务未开启且没有会员权益，所以不通过。"
                },
            )
        }
    }

    /**
     * The final sentence uses the same expression as the Fizzo decision, so text and row agree for
     * every combination of flags.
     */
    private fun fizzoMeWeakAbDetail(
        meWeakEnable: Boolean,
        openEnable: Boolean,
        vipValid: Boolean,
    ): String {
        return buildString {
            appendLine("CONFIG_KEY=vip_entry_me_v516")
            appendLine("field=enable, meWeakEnable=$meWeakEnable")
            appendLine("CONFIG_KEY=v518_canary_member_offer")
            appendLine("field=version, openEnable=(version != v0)=$openEnable")
            appendLine("vipValid=$vipValid")
            append(
                if (!meWeakEnable || openEnable || (meWeakEnable && vipValid)) {
                    "Me 页弱化 AB 未拦截，所以通过。"
                } else {
                    "Me 页弱化 AB 拦截会员入口，所以不通过。"
                },
            )
        }
    }

    /**
     * useServer selects which of serverShow and localShow is reported as the used value. Both raw
     * values are printed anyway, so a mismatch between them is visible.
     */
    private fun strategyDetail(decision: EntryDecision): String {
        val appliedSource = if (decision.useServer) "server(serverShow)" else "client(localShow)"
        val appliedValue = if (decision.useServer) decision.serverShow else decision.localShow
        return buildString {
            appendLine("finalShow=${decision.finalShow}")
            appendLine("useServer=${decision.useServer}")
            appendLine("usedSource=$appliedSource")
            appendLine("usedValue=$appliedValue")
            appendLine("client(localShow)=${decision.localShow}")
            appendLine("server(serverShow)=${decision.serverShow}")
            appendLine("state=${decision.state}")
            appendLine("source=${decision.source}")
            appendLine("showType=${decision.showType}")
            append("localReasons=${decision.localReasons.joinToString()}")
        }
    }

    private companion object {
        const val CONFIG_KEY_FIZZO_VIP_SUBSCRIBE = "vip_subscribe_verify_test"
        const val CONFIG_KEY_MELOLO_VIP_V476 = "melolo_vip_v476"
        const val CONFIG_KEY_VIP_ENTRY_FOLLOW_AD = "melolo_vip_entry_follow_ad"
        const val CONFIG_KEY_VIP_ENTRY_ME_V516 = "vip_entry_me_v516"
        const val CONFIG_KEY_VIP_ENTRY_OPEN_V520 = "v518_canary_member_offer"
        const val CONFIG_KEY_AFTER_INTERSTITIAL_AD_MODIFY = "melolo_vip_entry_after_interstitial_ad_modify_v508"
    }
}
