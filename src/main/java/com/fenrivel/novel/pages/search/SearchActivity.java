/*
 * Hosts one SearchFragment and sends back handling through it first. onCreate hands the launching
 * intent's extras to the fragment and adds it to the container. onBackPressed and the back-key
 * release in dispatchKeyEvent let the fragment act before the activity does. finish plays a fade
 * transition, and swipe-back is off.
 */
package com.fenrivel.novel.pages.search;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;

import core.app.base.common.anim.PageTransition;
import core.app.base.util.WindowUtils;
import h.g0.b.d0.l.PageScene;

public final class SearchActivity extends AbsActivity {
    public final SearchFragment searchFragment = new SearchFragment();

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition is called right after super.finish(), so this fade pair
        // replaces the default closing animation.
        PageTransition transition = PageTransition.FADE_IN_FADE_OUT;
        overridePendingTransition(transition.getEnterAnim(), transition.getExitAnim());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // If the fragment reports that it consumed the press, the activity stays open; otherwise
        // the default handling closes it.
        if (this.searchFragment.handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A pre-draw pass on the decor view is forced only while EnterTransitionCrashOptimizer
        // holds a context, which runs any pending OnPreDrawListeners. Any Throwable is swallowed
        // so onStop still completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Action 1 and key code 4 are Android's KeyEvent.ACTION_UP and KEYCODE_BACK, so only the
        // release of the back key is inspected. The event is passed to super in every case.
        boolean isKeyUp = keyEvent != null && keyEvent.getAction() == 1;
        if (isKeyUp && keyEvent.getKeyCode() == 4) {
            SearchFragment searchFragment = this.searchFragment;
            PageScene pageScene = searchFragment.pageState;
            // The history-specific handler runs only while the fragment is on the history scene.
            if (pageScene == PageScene.PAGE_HISTORY && pageScene != PageScene.PAGE_DEFAULT) {
                searchFragment.handleHistoryBackKey();
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onCreate", true);
        super.onCreate(bundle);
        WindowUtils.setupWindow(this);
        // search page layout
        setContentView(2131558452);
        // Arguments are set before the add transaction commits, so the fragment sees the intent
        // extras through getArguments().
        this.searchFragment.setArguments(getIntent().getExtras());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // fragment container view
        transaction.add(2131363332, this.searchFragment);
        transaction.commit();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
