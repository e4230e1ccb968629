/*
 * Hosts one audio-playback fragment in a full-screen window with a transparent status bar, and
 * turns off swipe-back and translucency. When the activity is recreated, onCreate keeps the
 * fragment already in the container; otherwise it creates an AudioPlayFragment from the launch
 * extras. Back presses reach the fragment after the default handling.
 */
package com.fenrivel.novel.speech.page

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.base.AbsFragment
import com.fenrivel.novel.R
import common.library.app.ui.util.CollectionUtils

class AudioPlayActivity : AbsActivity() {
    private var audioFragment: AbsFragment? = null
    override fun getIsTranslucentEnabled(): Boolean {
        return false
    }

    override fun getSwipeBackEnabled(): Boolean {
        return false
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish(), so the custom transition applies to this exit.
        overridePendingTransition(2130772021, 2130772034)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427358)
        val window: Window = window
        val wl = window.attributes
        wl.windowAnimations = 2131690235
        window.attributes = wl
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView: View = window.getDecorView()
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.setStatusBarColor(Color.TRANSPARENT)
        }
        CollectionUtils.setStatusBarLightMode(this, false)
        val fragmentManager = supportFragmentManager
        // The FragmentManager restores the fragment after recreation, so adding a new one would
        // stack a second fragment in the container.
        val restored = fragmentManager.findFragmentById(R.id.container) as? AbsFragment
        if (restored != null) {
            audioFragment = restored
            return
        }
        val transaction = fragmentManager.beginTransaction()
        audioFragment = AudioPlayFragment()
        // The launch extras become the fragment's arguments unchanged and may be null.
        audioFragment?.arguments = intent.extras
        transaction.add(R.id.container, audioFragment as AudioPlayFragment)
        transaction.commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        audioFragment?.onBackPressed()
    }
}
