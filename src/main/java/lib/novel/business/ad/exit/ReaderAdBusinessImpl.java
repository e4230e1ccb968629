/*
 * Holds one exit ad configuration, fixed at construction, and returns the same object as the
 * reader ad business's configuration on every call.
 */
package lib.novel.business.ad.exit;

import lib.novel.business.ad.config.AdReaderConfig;
import lib.novel.business.ad.reader.ReaderAdBusiness;

/** The reader's exit ad with its configuration. */
public final class ReaderAdBusinessImpl implements ReaderAdBusiness {
    private final AdReaderConfig configuration;

    public ReaderAdBusinessImpl(AdReaderConfig configuration) {
        this.configuration = configuration;
    }

    @Override
    public AdReaderConfig getConfiguration() {
        return configuration;
    }
}
