/*
 * Shows a single text view naming the feature, built in code with no layout resource.
 */
package com.fenrivel.novel.component.impl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The example component's page: it shows the feature's name. */
public final class CommonFeatureXActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        // Fixed text, not taken from a string resource.
        title.setText("Common feature X");
        setContentView(title);
    }
}
