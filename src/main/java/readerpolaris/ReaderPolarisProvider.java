/*
 * Groups the reader's view interface for the reading rewards; the private constructor stops the
 * holder itself from being created.
 */
package readerpolaris;

import polarisview.IPolarisViewApi;

/** What the reader offers the reading rewards. */
public final class ReaderPolarisProvider {
    private ReaderPolarisProvider() {
    }

    /** The reader's view of the reading progress, told of each change. */
    public interface ViewApi extends IPolarisViewApi {
    }
}
