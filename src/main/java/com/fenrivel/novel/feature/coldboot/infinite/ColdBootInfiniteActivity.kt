/*
 * Hosts one fragment full-screen for the cold-boot flow. onCreate records UG_INFINITE as the
 * cold-boot source, lets the window lay out behind a transparent status bar, and adds
 * ColdBootInfiniteFragment with the launching intent's extras as its arguments. The fragment is
 * kept in contentFragment so that back presses reach it first, and finish plays a custom exit
 * transition.
 */
package com.fenrivel.novel.feature.coldboot.infinite

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.base.AbsFragment
import e.books.reading.apps.coldboot.R
import lib.app.base.coldboot.ColdBootManager
import lib.app.base.coldboot.ColdBootSource
import lib.app.base.util.WindowUtils

class ColdBootInfiniteActivity : AbsActivity() {

    var contentFragment: AbsFragment? = null

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isNightModeSupported(): Boolean {
        return false
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(2130772045, 2130772065)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColdBootManager.setSource(ColdBootSource.UG_INFINITE)
        // Below API 23 only the fullscreen layout flag is set, and it is set before
        // setContentView. From API 23 the flags are set later, with LAYOUT_STABLE added and the
        // status bar style applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        setContentView(R.layout.activity_cold_boot_infinite)
        window.attributes = window.attributes.apply {
            windowAnimations = 2131952496
        }
        window.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            WindowUtils.setStatusBarStyle(this, false)
        }
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = ColdBootInfiniteFragment()
        contentFragment = fragment
        // The intent's extras are passed through unchanged, so the fragment reads the same keys.
        // They are null when the activity was launched without extras.
        fragment.arguments = intent.extras
        transaction.add(R.id.container_cold_boot_infinite, fragment)
        transaction.commit()
    }

    override fun onBackPressed() {
        // The press is consumed only on an explicit true. A false result, or a null
        // contentFragment, falls through to the default handling.
        if (contentFragment?.interceptBackPress() == true) {
            return
        }
        super.onBackPressed()
    }
}
