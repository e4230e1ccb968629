/*
 * Hosts the chapter comment list screen by putting one ChapterCommentListFragment into a container
 * view. onCreate applies the pre-API-23 window setup, sets the layout, and then either creates the
 * fragment (fresh start) or looks up the instance the fragment manager restored (recreation),
 * keeping it in the fragment field. A new fragment receives the launching intent's extras as its
 * arguments. Immersive bar and swipe-back are switched off, and onCreate, onStart and onResume are
 * each bracketed by ActivityAgent.onTrace enter and exit calls.
 */
package com.fenrivel.novel.feature.social.chaptercomment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;

import h.c0.d.g_2;
import h.c0.d.l_2;

public final class ChapterCommentListActivity extends AbsActivity {

    /**
     * Holds the class's simple name, set once in the static initializer.
     */
    public static final String TAG;
    public AbsFragment fragment;

    static {
        new Companion(null);
        TAG = ChapterCommentListActivity.class.getSimpleName();
    }

    @Override
    public boolean enableImmersiveBar() {
        return false;
    }

    @Override
    public boolean enableSwipeBack() {
        return false;
    }


    // Before API 23 the content is laid out behind the status bar
    public final void applyFullScreen() {
        if (Build.VERSION.SDK_INT < 23) {
            // This feature request must happen before any content is set, which is why onCreate
            // calls applyFullScreen before setContentView.
            supportRequestWindowFeature(10);
            Window window = getWindow();
            l_2.b(window, "window");
            View decorView = window.getDecorView();
            l_2.b(decorView, "window.decorView");
            decorView.setSystemUiVisibility(1024);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The true/false pair around the body marks the start and end of onCreate for the trace
        // agent, so the exit call has to stay last.
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onCreate", true);
        super.onCreate(bundle);
        // Must stay ahead of setContentView, because a window feature cannot be requested after
        // the content view is installed.
        applyFullScreen();
        setContentView(2131427362);
        ChapterCommentListFragment chapterCommentListFragment = bundle == null ? new ChapterCommentListFragment() : null;
        // On recreation the field is filled from the same container id used by the add below, so
        // it finds the restored fragment; the cast assumes that fragment is an AbsFragment.
        this.fragment = bundle == null ? chapterCommentListFragment : (AbsFragment) getSupportFragmentManager().findFragmentById(2131231248);
        // A fragment is only constructed on a fresh start, so this branch runs only then; a
        // restored activity keeps the fragment the fragment manager restored.
        if (chapterCommentListFragment != null) {
            // Whatever extras the caller put on the intent become the fragment's arguments; with
            // no extras the arguments are set to null.
            chapterCommentListFragment.setArguments(getIntent().getExtras());
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            l_2.b(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            l_2.b(beginTransaction, "fragmentManager.beginTransaction()");
            beginTransaction.add(2131231248, chapterCommentListFragment);
            // commit only schedules the transaction, so the fragment is not yet attached when
            // onCreate returns.
            beginTransaction.commit();
        }
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }
    }
}
