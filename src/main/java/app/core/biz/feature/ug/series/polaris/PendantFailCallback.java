/*
 * Logs the fetch error through the owning view's logger and changes no view.
 */
package app.core.biz.feature.ug.series.polaris;

import com.fenrivel.novel.feature.ug.series.polaris.SeriesPolarisViewImpl;

import io.reactivex.functions.Consumer;

/** The short-play tasks could not be loaded: no pendant shows. */
public final class PendantFailCallback implements Consumer<Throwable> {
    private final SeriesPolarisViewImpl impl;

    public PendantFailCallback(SeriesPolarisViewImpl impl) {
        this.impl = impl;
    }

    @Override
    public void accept(Throwable error) {
        // The error is passed as the argument for %s.
        impl.getLogger().log(6, "short play task fetch failed: %s", error);
    }
}
