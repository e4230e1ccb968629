/*
 * Keeps the main screen's tab bar, virtual nav bar and system navigation bar colours in step with
 * the selected tab, but only when the distribution config enables it. Each tab index maps to a
 * TabTheme, which maps to a tone of the shared TabAppearance drawable and to selected and
 * unselected text colours. Selecting a tab animates tone and text from the last committed state
 * over 300 ms and cross-fades the icons of the two tabs involved. It sets the system bar colour at
 * once. Views come from provider lambdas on every call and may be null. The animator and icon
 * cache are released when the activity's lifecycle is destroyed.
 */
package com.fenrivel.novel.pages.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import colors.ColorInterpolator
import com.fenrivel.baselib.widget.tab.CommonTabLayout
import com.fenrivel.novel.config.IDistributionFlavorConfig
import com.fenrivel.ug.api.IUGPolarisApi
import e.books.reading.apps.R
import systemui.DarkModeHelper
import systemui.ImmersiveHelper
import windowext.applyNavigationBarColor
import windowext.isDarkColor

class MainTabAppearanceController(
    private val activity: Activity,
    private val tabLayoutProvider: () -> CommonTabLayout?,
    private val virtualNavBarProvider: () -> View?,
    private val bottomBarHostProvider: () -> View?
) {

    /**
     * The first resource is the selected-tab text colour and the second is the unselected one.
     */
    enum class TabTheme(
        val textSelectRes: Int,
        val textUnselectRes: Int
    ) {
        LIGHT(R.color.lh, R.color.s5),
        DRAMA_DARK(R.color.bi, R.color.bt),
        DAY_NIGHT(R.color.ad1, R.color.ad2)
    }

    /**
     * One drawable serves as the bottom bar background. Its tone also sets the virtual nav bar
     * colour, so both change together during a transition.
     */
    private val appearance by lazy {
        TabAppearance(
            barHeightPx = MainTabManagerDelegate.getBottomEditBarHeight(activity),
            whiteBgColor = resolveColor(R.color.a6l),
            blackBgColor = resolveColor(R.color.g9)
        )
    }

    /**
     * This stays null until the first theme change. A null tone makes the next change apply
     * instantly instead of animating.
     */
    private var currentTone: TabAppearance.TabTone? = null

    /**
     * Holds the last seen icon drawable per tab index. It becomes the fade-out layer when that
     * tab's icon changes.
     */
    private val drawableCache = mutableMapOf<Int, Drawable?>()
    /**
     * The value -1 makes the first cacheTabDrawables call only fill the cache, without any
     * cross-fade.
     */
    private var lastSelectedTab: Int = -1

    /**
     * These start as the DAY_NIGHT colours and are the starting point of the first animated blend.
     */
    private var selectedTextColor = resolveColor(R.color.ad1)
    private var unselectedTextColor = resolveColor(R.color.ad2)

    private var tabAnimator: ValueAnimator? = null

    init {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                tabAnimator?.cancel()
                tabAnimator = null
                drawableCache.clear()
            }
        })
    }

    fun isSyncEnabled(): Boolean =
        IDistributionFlavorConfig.getInstance().enableMainTabAppearanceSync()

    /**
     * Sets only the system bar colour and light-icon mode for a tab, with no tab bar animation.
     */
    fun applyThemeForTab(tabIndex: Int) {
        if (!isSyncEnabled()) return
        applyTheme(toThemeMode(tabIndex))
    }

    /**
     * animateToTheme recolours the tab bar from its current tab, cacheTabDrawables compares that
     * tab with the last one to fade icons, and applyTheme sets the system bar straight to the
     * target colour.
     */
    fun onTabSelected(tabIndex: Int) {
        if (!isSyncEnabled()) return
        val themeMode = toThemeMode(tabIndex)
        animateToTheme(themeMode)
        cacheTabDrawables()
        applyTheme(themeMode)
    }

    /**
     * Reads a colour without changing any state. For DAY_NIGHT tabs the result depends on the
     * current day/night mode.
     */
    fun resolveTabColor(tabIndex: Int): Int =
        appearance.colorOf(toneFor(toThemeMode(tabIndex)))

    fun refreshBackground() {
        virtualNavBarProvider.invoke()?.setBackgroundColor(appearance.currentColor())
    }

    fun applyNavBarBackground() {
        val bottomBar = bottomBarHostProvider.invoke() ?: return
        if (bottomBar.background !== appearance) {
            bottomBar.background = appearance
        }
    }

    private fun applyTheme(theme: TabTheme) {
        val color = appearance.colorOf(toneFor(theme))
        val window = activity.window
        window.applyNavigationBarColor(color)
        // Light-bar mode is requested whenever the colour is not dark.
        ImmersiveHelper.setLightSystemBars(activity, !isDarkColor(color))
    }

    private fun toThemeMode(tabIndex: Int): TabTheme {
        return when (tabIndex) {
            // Tab 2 follows the UG view service's light-theme flag, tab 5 is always dark, and
            // every other index follows day/night mode.
            2 -> if (IUGPolarisApi.IMPL.viewService.isLightTheme()) {
                TabTheme.LIGHT
            } else {
                TabTheme.DRAMA_DARK
            }
            5 -> TabTheme.DRAMA_DARK
            else -> TabTheme.DAY_NIGHT
        }
    }

    private fun animateToTheme(theme: TabTheme) {
        val tabLayout = tabLayoutProvider.invoke() ?: return
        // Cancelling a running animation still fires its onAnimationEnd. That commits its target
        // as the current state before the old values are read below.
        tabAnimator?.cancel()
        applyNavBarBackground()
        val newTone = toneFor(theme)
        val oldTone = currentTone
        val oldSelected = selectedTextColor
        val oldUnselected = unselectedTextColor
        val targetSelected = resolveColor(theme.textSelectRes)
        val targetUnselected = resolveColor(theme.textUnselectRes)
        // A first change, or one where both themes give the same tone, is applied at once. For
        // example, LIGHT to DAY_NIGHT in day mode is WHITE to WHITE, so the text colours jump with
        // no animation.
        if (oldTone == null || oldTone == newTone) {
            appearance.updateTransition(newTone, newTone, 1f)
            refreshBackground()
            updateTabTextColors(tabLayout, targetSelected, targetUnselected)
            setTabColors(tabLayout, targetSelected, targetUnselected)
            setToneAndColors(newTone, targetSelected, targetUnselected)
            return
        }
        // The selected index and title views are captured once, so every frame recolours the same
        // views even if the selection moves during the 300 ms.
        val selectedIndex = tabLayout.currentTab
        val tabCount = tabLayout.tabCount
        val textViews = arrayOfNulls<TextView?>(tabCount)
        for (i in 0 until tabCount) {
            textViews[i] = tabLayout.getTitleView(i)
        }
        tabAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = DecelerateInterpolator(1.5f)
            duration = 300L
            addUpdateListener {
                val fraction = it.animatedValue as Float
                // A fraction of 0.5 sets the background and both text colours halfway between
                // their old and target values.
                appearance.updateTransition(oldTone, newTone, fraction)
                refreshBackground()
                updateTextViewColors(
                    textViews,
                    selectedIndex,
                    ColorInterpolator.blend(oldSelected, targetSelected, fraction),
                    ColorInterpolator.blend(oldUnselected, targetUnselected, fraction)
                )
            }
            addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                    // This also runs after a cancel, so the target state is always committed. Text
                    // is recoloured from the live tab layout rather than the captured views.
                    override fun onAnimationEnd(animation: Animator) {
                        appearance.updateTransition(newTone, newTone, 1f)
                        refreshBackground()
                        updateTabTextColors(tabLayout, targetSelected, targetUnselected)
                        setTabColors(tabLayout, targetSelected, targetUnselected)
                        setToneAndColors(newTone, targetSelected, targetUnselected)
                    }
                }
            )
            start()
        }
    }

    private fun toneFor(theme: TabTheme): TabAppearance.TabTone =
        when (theme) {
            TabTheme.LIGHT -> TabAppearance.TabTone.WHITE
            TabTheme.DRAMA_DARK -> TabAppearance.TabTone.BLACK
            // Day/night mode is read on every call, so DAY_NIGHT can resolve to different tones
            // over time.
            TabTheme.DAY_NIGHT -> if (DarkModeHelper.isDayMode(activity)) {
                TabAppearance.TabTone.WHITE
            } else {
                TabAppearance.TabTone.GRADIENT_BLACK
            }
        }

    private fun setToneAndColors(
        tone: TabAppearance.TabTone,
        selectedColor: Int,
        unselectedColor: Int
    ) {
        currentTone = tone
        selectedTextColor = selectedColor
        unselectedTextColor = unselectedColor
    }

    private fun cacheTabDrawables() {
        val tabLayout = tabLayoutProvider.invoke() ?: return
        val selected = tabLayout.currentTab
        // Only the previously and newly selected tabs can cross-fade; switching from 1 to 3 gives
        // {1, 3}. A first call or reselecting the same tab only refreshes the cache.
        val changed = if (lastSelectedTab < 0 || lastSelectedTab == selected) {
            emptySet()
        } else {
            setOf(lastSelectedTab, selected)
        }
        for (i in 0 until tabLayout.tabCount) {
            val icon = tabLayout.getIconView(i) ?: continue
            val drawable = icon.drawable

            if (i in changed) {
                val old = drawableCache[i]
                // A fade needs a cached drawable and a current drawable that differ. Otherwise the
                // code falls through to a plain cache update.
                if (old != null && drawable != null && old !== drawable) {
                    val td = TransitionDrawable(arrayOf(old, drawable)).apply {
                        isCrossFadeEnabled = true
                    }
                    icon.setImageDrawable(td)
                    td.startTransition(200)
                    // The plain new icon is cached, not the TransitionDrawable, so a later fade
                    // starts from that icon.
                    drawableCache[i] = drawable
                    continue
                }
            }
            // 默认直接更新缓存
            drawableCache[i] = drawable
        }
        lastSelectedTab = selected
    }

    private fun setTabColors(tabLayout: CommonTabLayout, selected: Int, unselected: Int) {
        // Each colour is compared first and set only when it differs.
        if (tabLayout.textSelectColor != selected) {
            tabLayout.textSelectColor = selected
        }
        if (tabLayout.textUnselectColor != unselected) {
            tabLayout.textUnselectColor = unselected
        }
    }

    private fun updateTabTextColors(tabLayout: CommonTabLayout, selected: Int, unselected: Int) {
        val current = tabLayout.currentTab
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTitleView(i)?.setTextColor(if (i == current) selected else unselected)
        }
    }

    private fun updateTextViewColors(
        textViews: Array<TextView?>,
        selectedIndex: Int,
        selected: Int,
        unselected: Int
    ) {
        for (i in textViews.indices) {
            val textView = textViews[i] ?: continue
            textView.setTextColor(if (i == selectedIndex) selected else unselected)
        }
    }

    private fun resolveColor(colorRes: Int): Int = ContextCompat.getColor(activity, colorRes)
}
