/*
 * A request state that records why a tab load was asked for and which scene it targets; both
 * values are fixed at construction.
 */
package lib.novel.biz.perf.page.quality;

import com.fenrivel.novel.rpc.model.TabScene;

import app.core.novel.request.state.RequestState;

/** The state of a tab load the page asked for, with its reason and scene. */
public final class TabDataRequest extends RequestState {
    public final String reason;
    public final TabScene tabScene;

    public TabDataRequest(String reason, TabScene tabScene) {
        this.reason = reason;
        this.tabScene = tabScene;
    }
}
