/*
 * Answers the bridge's request for reader settings with the shared AccountManager instance,
 * returned as a plain Object for the bridge to cast.
 */
package com.fenrivel.novel.reader.providers;

import com.platform.host.bridge.api.depend.config.HostDependConfig;

/** The reader as host of the page bridges: bridges ask it for the reader's settings. */
public final class ReaderDependProvider implements HostDependConfig.DependProvider {
    @Override
    public Object getReaderSettings() {
        return AccountManager.instance;
    }
}
