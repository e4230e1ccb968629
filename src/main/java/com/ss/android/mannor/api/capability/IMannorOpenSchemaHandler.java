/*
 * Contract for opening a string target as an app, an inner page or a landing page.
 */
package com.ss.android.mannor.api.capability;

public interface IMannorOpenSchemaHandler {
    void init();

    void launchApp(String str);

    void openInner(String str);

    void openInnerLandpage(String str);

    void openOutterLandpage(String str);
}
