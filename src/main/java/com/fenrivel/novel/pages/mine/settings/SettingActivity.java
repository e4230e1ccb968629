/*
 * Hosts SettingFragment in a FrameLayout that is built in code and given the fragment_container
 * id.
 */
package com.fenrivel.novel.pages.mine.settings;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.fenrivel.baselib.base.AbsActivity;

/** The page that shows the settings list. */
public final class SettingActivity extends AbsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(e.books.reading.apps.R.id.fragment_container);
        setContentView(container);
        // On recreation the fragment manager restores the fragment into the container with that
        // id. Adding it only when there is no saved state keeps a second copy from appearing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(e.books.reading.apps.R.id.fragment_container, new SettingFragment()).commit();
        }
    }
}
