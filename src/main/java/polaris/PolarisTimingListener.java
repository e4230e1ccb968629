/*
 * Passes only today's total seconds to the reading reward service, so the bar follows the day's
 * sum, not each increment. When no service is registered, the time is dropped.
 */
package polaris;

import com.fenrivel.novel.feature.ug.read.polaris.IReadPolarisService;

import services.ServiceLocator;
import timinglistener.TimingListener;

/** Moves the reader's reward progress bar on with each count of read time. */
public final class PolarisTimingListener implements TimingListener {
    @Override
    public void onReadTime(String bookId, long deltaMillis, long todaySeconds) {
        IReadPolarisService service = ServiceLocator.getService(IReadPolarisService.class);
        if (service != null) {
            service.updateReadingProgress(todaySeconds);
        }
    }

    @Override
    public void release() {
    }
}
