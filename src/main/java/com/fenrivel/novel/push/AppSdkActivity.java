/*
 * Relaunches the app's own launcher entry with the incoming intent's data URI, then finishes
 * whether or not that launch happened.
 */
package com.fenrivel.novel.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The page a push message opens: it hands the message's link on to the app's start page and
 * closes at once, so other pages treat the page under it as the current one.
 */
public class AppSdkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the package has no launcher activity, and then nothing is started. Only the
        // data URI is copied; extras of the incoming intent are not.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.setData(getIntent().getData());
            startActivity(launch);
        }
        finish();
    }
}
