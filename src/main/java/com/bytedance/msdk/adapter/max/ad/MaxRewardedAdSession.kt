/*
 * Shares one MaxRewardedAd per slotId among MMaxRewardedAd owners and routes MAX listener
 * callbacks to the right owner. getOrCreate returns the session, and load records the loading
 * owner. onAdLoaded marks that owner ready, then startShowing turns the loaded MaxAd into a Show
 * and clears readiness for every owner. Display, click, reward and hide callbacks find that Show
 * by MaxAd and forward to its owner if it is still alive. After a load result, hide, display
 * failure, cancel or release, destroyIfUnused destroys the SDK ad and drops the session once no
 * show runs and no live owner remains.
 */
package com.bytedance.msdk.adapter.max.ad

import appcontext.ContextProvider
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import java.lang.ref.WeakReference

/**
 * 所有 adapter 实例复用同一个 slotId 的 MAX 激励视频 SDK ad 对象。
 * 本类负责 MAX listener 回调、owner 分发以及 SDK ad 对象的销毁。
 */
internal class MaxRewardedAdSession private constructor(
    private val slotId: String
) : MaxRewardedAdListener {

    companion object {
        /**
         * Holds one session per slotId until destroyIfUnused removes it; a later getOrCreate then
         * builds a fresh one.
         */
        private val sessions = mutableMapOf<String, MaxRewardedAdSession>()

        fun getOrCreate(slotId: String): MaxRewardedAdSession {
            return sessions.getOrPut(slotId) {
                MaxRewardedAdSession(slotId)
            }
        }
    }

    val ad: MaxRewardedAd = MaxRewardedAd.getInstance(slotId, ContextProvider.appContext())
    /**
     * Weak owner list that decides when the session can be destroyed; cleared or destroyed entries
     * are pruned.
     */
    private val owners = mutableListOf<WeakReference<MMaxRewardedAd>>()
    /**
     * Keeps finished shows while any material is still reachable, so late callbacks still reach
     * the show's original owner.
     */
    private val shows = mutableListOf<Show>()
    /**
     * Only the most recent caller of load gets load results; a later load by another owner
     * replaces it.
     */
    private var loadingOwner: MMaxRewardedAd? = null
    // 在 onAdLoaded 中记录已就绪的 owner，owner 被释放时从中移除。
    @Volatile
    private var readyOwners: List<WeakReference<MMaxRewardedAd>> = listOf()
    /**
     * Set by onAdLoaded and consumed by startShowing; cleared when no ready owner is left.
     */
    private var loadedAd: MaxAd? = null
    private var activeShow: Show? = null
    @Volatile
    private var showingOwner: MMaxRewardedAd? = null
    @Volatile
    private var destroyed = false

    init {
        ad.setListener(this)
    }

    fun load(owner: MMaxRewardedAd, ssConfig: String?) {
        // A destroyed session or owner makes load a no-op.
        if (destroyed || owner.hasDestroyed() == true) {
            return
        }
        // Owners are compared by identity, so repeated loads add no duplicate entry.
        if (owners.none { it.get() === owner }) {
            owners.add(WeakReference(owner))
        }
        loadingOwner = owner
        ssConfig?.let { ad.setExtraParameter("jC7Fp", it) }
        ad.loadAd()
    }

    fun isReady(owner: MMaxRewardedAd): Boolean {
        return !destroyed &&
                owner.hasDestroyed() == false &&
                showingOwner == null &&
                readyOwners.any { it.get() === owner } &&
                ad.isReady
    }

    fun startShowing(owner: MMaxRewardedAd): Boolean {
        if (!isReady(owner)) {
            return false
        }
        // isReady can be true while loadedAd is null, in which case no show starts.
        val readyMaterial = loadedAd ?: return false
        showingOwner = owner
        removeStaleShows()
        activeShow = Show(material = readyMaterial, owner = owner).also {
            shows.add(it)
        }
        // Clearing the material and all readiness means each load yields at most one show.
        loadedAd = null
        readyOwners = listOf()
        return true
    }

    fun cancelShowing(owner: MMaxRewardedAd) {
        if (showingOwner === owner) {
            // Marking the show failed makes any later callback for it be ignored.
            activeShow?.failed = true
            activeShow = null
            showingOwner = null
        }
        destroyIfUnused()
    }

    fun release(owner: MMaxRewardedAd) {
        owners.removeAll { it.get() == null || it.get() === owner }
        if (loadingOwner === owner) {
            loadingOwner = null
        }
        // If no ready owner remains, the material is dropped and startShowing fails until the next
        // load.
        readyOwners = readyOwners.filter { it.get() !== owner && it.get() != null }
        if (readyOwners.isEmpty()) {
            loadedAd = null
        }
        destroyIfUnused()
    }

    /**
     * Example: owner A alive and owner B destroyed gives B pruned, A kept, so no destroy.
     */
    private fun destroyIfUnused() {
        if (destroyed || showingOwner != null) {
            return
        }

        owners.removeAll { it.get() == null || it.get()?.hasDestroyed() == true }
        if (owners.isNotEmpty()) {
            return
        }

        destroyed = true
        loadingOwner = null
        loadedAd = null
        readyOwners = listOf()
        shows.clear()
        // Identity check keeps a newer session for the same slot in the map.
        if (sessions[slotId] === this) {
            sessions.remove(slotId)
        }
        ad.destroy()
    }

    override fun onAdLoaded(ad: MaxAd) {
        if (destroyed) {
            return
        }
        val owner = loadingOwner ?: return
        if (owner.hasDestroyed()) {
            return
        }
        // A different MaxAd resets readiness. If A was ready for X and B's load returns X,
        // readiness becomes [A, B]; if it returns Y, only [B].
        if (loadedAd !== ad) {
            readyOwners = listOf()
        }
        loadedAd = ad
        try {
            // The owner is moved to the end without a duplicate; the finally clause runs the
            // destroy check even if the listener throws.
            readyOwners = (readyOwners.filter { it.get() != null && it.get() !== owner } + WeakReference(owner))
            owner.maxAdListener.onAdLoaded(ad)
        } finally {
            destroyIfUnused()
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        if (destroyed) {
            return
        }
        val owner = loadingOwner ?: return
        try {
            if (owner.hasDestroyed() == false) {
                owner.maxAdListener.onAdLoadFailed(adUnitId, error)
            }
        } finally {
            destroyIfUnused()
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // claim lets a not-yet-displayed show adopt a different MaxAd of the same ad unit; a
        // repeated display is ignored.
        val show = findShow(ad, claim = true) ?: return
        if (show.displayed || show.closed || show.failed) {
            return
        }
        show.displayed = true
        getLiveOwner(show)?.maxAdListener?.onAdDisplayed(ad)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val show = findShow(ad, claim = true) ?: return
        if (show.closed || show.failed) {
            return
        }
        show.failed = true
        // Forgetting the show lets a new show start.
        forgetShow(show)
        try {
            getLiveOwner(show)?.maxAdListener?.onAdDisplayFailed(ad, error)
        } finally {
            destroyIfUnused()
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        // Without claim, only known materials are matched for clicks.
        val show = findShow(ad) ?: return
        if (show.closed || show.failed) {
            return
        }
        getLiveOwner(show)?.maxAdListener?.onAdClicked(ad)
    }

    override fun onAdHidden(ad: MaxAd) {
        val show = findShow(ad) ?: return
        if (show.closed || show.failed) {
            return
        }
        show.closed = true
        forgetShow(show)
        try {
            getLiveOwner(show)?.maxAdListener?.onAdHidden(ad)
        } finally {
            destroyIfUnused()
        }
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // The reward is still forwarded after onAdHidden, but only once per show and never after
        // failure.
        val show = findShow(ad) ?: return
        if (show.rewarded || show.failed) {
            return
        }
        show.rewarded = true
        getLiveOwner(show)?.maxAdListener?.onUserRewarded(ad, reward)
    }

    /**
     * MAX 回调只携带 MaxAd，不携带 adapter 实例，因此按 MaxAd 查找对应的展示。
     * claim 为 true 时，未匹配的 MaxAd 可归入当前尚未结束且 adUnitId 相同的展示。
     */
    private fun findShow(ad: MaxAd, claim: Boolean = false): Show? {
        if (destroyed) {
            return null
        }
        removeStaleShows()
        // If several shows hold the same MaxAd, the newest one wins.
        val exact = shows.lastOrNull { show -> show.materials.any { it.get() === ad } }
        if (exact != null) {
            return exact
        }
        val current = activeShow ?: return null
        if (claim && !current.displayed && !current.closed && !current.failed && current.adUnitId == ad.adUnitId) {
            current.materials += WeakReference(ad)
            return current
        }
        return null
    }

    private fun removeStaleShows() {
        // The active show is kept even if all its materials have been collected.
        shows.removeAll { show ->
            show !== activeShow && show.materials.all { it.get() == null }
        }
    }

    private fun getLiveOwner(show: Show): MMaxRewardedAd? {
        // Null for a collected or destroyed owner, so the callback is dropped.
        return show.owner.get()?.takeIf { !it.hasDestroyed() }
    }

    private fun forgetShow(show: Show) {
        // An older show ending never clears a newer active show.
        if (activeShow === show) {
            activeShow = null
            showingOwner = null
        }
    }

    private class Show(
        material: MaxAd,
        owner: MMaxRewardedAd
    ) {
        /**
         * Grows when findShow claims an extra MaxAd for this show.
         */
        val materials = mutableListOf(WeakReference(material))
        val owner = WeakReference(owner)
        val adUnitId = material.adUnitId
        var displayed = false
        var rewarded = false
        var closed = false
        var failed = false
    }
}
