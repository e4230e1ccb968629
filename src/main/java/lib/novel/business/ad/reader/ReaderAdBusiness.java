/*
 * Lets callers read a reader ad's configuration without knowing its class.
 */
package lib.novel.business.ad.reader;

import lib.novel.business.ad.config.AdReaderConfig;

/** An ad of the reader with its configuration. */
public interface ReaderAdBusiness {
    AdReaderConfig getConfiguration();
}
