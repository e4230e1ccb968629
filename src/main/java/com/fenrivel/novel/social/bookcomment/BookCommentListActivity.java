/*
 * Hosts the book comment list. It sets a layout with a fragment container and places a
 * BookCommentListFragment in it, passing the launching intent's extras on as the fragment's
 * arguments. Swipe-back is turned off. The lifecycle methods call ActivityAgent.onTrace with true
 * before the super call and, in onCreate, onStart and onResume, with false after it.
 */
package com.fenrivel.novel.social.bookcomment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;

public final class BookCommentListActivity extends AbsActivity {
    public BookCommentListActivity() {
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrivel.novel.social.bookcomment.BookCommentListActivity", "onCreate", true);
        super.onCreate(bundle);
        this.setContentView(2131427359);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier one in the container, and adding another would stack a second list
        // over it.
        if (bundle == null) {
            AbsFragment fragment = new BookCommentListFragment();
            fragment.setArguments(this.getIntent().getExtras());
            FragmentManager supportFragmentManager = BookCommentListActivity.this.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(2131231253, fragment);
            transaction.commit();
        }
        ActivityAgent.onTrace("com.fenrivel.novel.social.bookcomment.BookCommentListActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.social.bookcomment.BookCommentListActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.social.bookcomment.BookCommentListActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.social.bookcomment.BookCommentListActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.social.bookcomment.BookCommentListActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.social.bookcomment.BookCommentListActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
