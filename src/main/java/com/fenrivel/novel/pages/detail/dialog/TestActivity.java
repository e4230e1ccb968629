/*
 * An empty activity that adds nothing to what AbsActivity provides.
 */
package com.fenrivel.novel.pages.detail.dialog;

import com.fenrivel.baselib.base.AbsActivity;

public class TestActivity extends AbsActivity {
}
