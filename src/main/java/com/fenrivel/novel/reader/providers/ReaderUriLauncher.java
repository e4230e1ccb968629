/*
 * Holds the AccountManager it is given and exposes it as a public final field to whoever launches
 * the links.
 */
package com.fenrivel.novel.reader.providers;

/** Opens links from the reader's pages, styled by the reader's settings. */
public final class ReaderUriLauncher {
    public final AccountManager settings;

    public ReaderUriLauncher(AccountManager settings) {
        this.settings = settings;
    }
}
