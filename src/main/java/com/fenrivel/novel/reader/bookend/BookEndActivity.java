/*
 * Hosts the book-end screen. It inflates its layout through ViewResourceHelper, sets the status
 * bar mode from the theme extra, and places a BookEndFragment that receives the theme and book id
 * as arguments. Without a book id it logs an error and finishes instead of adding the fragment.
 * The helper's resources are released in onDestroy, and lifecycle callbacks are wrapped in
 * ActivityAgent trace calls.
 */
package com.fenrivel.novel.reader.bookend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrivel.baselib.base.AbsActivity;

import lib.novel.app.reader.view.ViewResourceHelper;
import lib.novel.base.log.Logger;
import lib.ui.base.window.statusbar.StatusBarUtils;

public final class BookEndActivity extends AbsActivity {
    public Fragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.reader.bookend.BookEndActivity", "onCreate", true);
        super.onCreate(savedInstanceState);

        View contentView = ViewResourceHelper.inflate$default(ViewResourceHelper.INSTANCE, this, 2131427361, null, false, 8);
        // The inflated view is given match-parent size in both directions before it becomes the
        // content view.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        setContentView(contentView);
        // Theme defaults to 1 when the extra is absent; only theme 5 turns light status-bar mode
        // off.
        int theme = getIntent().getIntExtra("theme", 1);
        StatusBarUtils.setLightMode(getWindow(), theme != 5);

        Bundle bundle = new Bundle();
        bundle.putInt("theme", theme);
        bundle.putString("book_id", getIntent().getStringExtra("book_id"));
        this.fragment = new BookEndFragment();
        Fragment fragment = this.fragment;
        fragment.setArguments(bundle);
        // The check reads the bundle after the fragment received it, so a missing book_id extra
        // means no fragment transaction is committed at all.
        if (bundle.get("book_id") == null) {
            Logger.error("book_end", "进入旧版书末页，bookId却是空的");
            finish();
        } else {
            getSupportFragmentManager().beginTransaction().replace(2131231085, this.fragment).commit();
        }
        ActivityAgent.onTrace("com.fenrivel.novel.reader.bookend.BookEndActivity", "onCreate", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewResourceHelper.INSTANCE.release();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.reader.bookend.BookEndActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.reader.bookend.BookEndActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.reader.bookend.BookEndActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.reader.bookend.BookEndActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrivel.novel.reader.bookend.BookEndActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
