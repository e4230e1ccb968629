/*
 * Hosts the chapter comment list in a single fragment container, with swipe-back turned off. On a
 * fresh start it adds a new ChapterCommentListFragment that carries the intent's extras as
 * arguments. After recreation it reuses the fragment the fragment manager restored in that
 * container and keeps it in currentFragment. The lifecycle methods call ActivityAgent.onTrace with
 * true before the super call and, except in onWindowFocusChanged, with false after it.
 */
package com.fenrivel.novel.social.chaptercomment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;

/**
 * 章节评论列表的页面
 */
public final class ChapterCommentListActivity extends AbsActivity {
    public static final String TAG = ChapterCommentListActivity.class.getSimpleName();
    /**
     * The fragment shown in the container; null until onCreate finds or adds one.
     */
    public AbsFragment currentFragment;


    public ChapterCommentListActivity() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrivel.novel.social.chaptercomment.ChapterCommentListActivity", "onCreate", true);
        super.onCreate(bundle);
        this.setContentView(2131427363);

        // After recreation the restored fragment is looked up by its container id. If none is
        // there, a new one is added below, just as on a fresh start, so the container is never
        // left empty.
        if (bundle != null) {
            currentFragment = (AbsFragment) this.getSupportFragmentManager().findFragmentById(2131231253);
        }
        if (currentFragment == null) {
            currentFragment = new ChapterCommentListFragment();
            currentFragment.setArguments(this.getIntent().getExtras());
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(2131231253, currentFragment);
            fragmentTransaction.commit();
        }
        ActivityAgent.onTrace("com.fenrivel.novel.social.chaptercomment.ChapterCommentListActivity", "onCreate", false);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.social.chaptercomment.ChapterCommentListActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.social.chaptercomment.ChapterCommentListActivity", "onResume", false);

    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.social.chaptercomment.ChapterCommentListActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.social.chaptercomment.ChapterCommentListActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.social.chaptercomment.ChapterCommentListActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
