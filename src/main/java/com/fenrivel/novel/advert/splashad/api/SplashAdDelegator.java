/*
 * Process-wide flag that asks for no splash ad on the next return to the foreground. It is
 * volatile, so a write on one thread is seen by reads on others; it can be set through the public
 * field or through the setter.
 */
package com.fenrivel.novel.advert.splashad.api;

/**
 * The splash ad's switch for the next return to the app: a page that sends the user out briefly
 * (to pick a file) asks that no splash ad greets the user on the way back.
 */
public final class SplashAdDelegator {
    public static final SplashAdDelegator INSTANCE = new SplashAdDelegator();

    public volatile boolean preventAdOnNextForeground;

    private SplashAdDelegator() {
    }

    public void setPreventAdOnNextForeground(boolean prevent) {
        preventAdOnNextForeground = prevent;
    }
}
