/*
 * Interface that supplies the Activity currently on top through getTopActivity.
 */
package com.bytedance.sdk.ttadn.api;

import android.app.Activity;

public interface IActivityProvider {
    Activity getTopActivity();
}
