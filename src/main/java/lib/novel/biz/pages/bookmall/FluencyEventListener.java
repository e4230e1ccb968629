/*
 * Turns each fluency result into one mall_page_fluency metric that carries the scene and the
 * dropped rate. A fresh EventParams per call keeps results from sharing fields.
 */
package lib.novel.biz.pages.bookmall;

import com.belnevio.fluency.monitor.FluencyMonitorContext;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Reports the mall page's measured scroll fluency. */
public final class FluencyEventListener implements FluencyMonitorContext.Listener {
    @Override
    public void onFluencyResult(String scene, float droppedRate) {
        EventParams params = new EventParams();
        params.put("scene", scene);
        params.put("dropped_rate", droppedRate);
        EventReporter.reportMetric("mall_page_fluency", params);
    }
}
