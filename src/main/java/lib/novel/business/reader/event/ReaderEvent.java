/*
 * Carries one event to its context's bus. createEvent fills type and code, and setParam adds the
 * optional value and returns the event for chaining. post then dispatches it synchronously on the
 * calling thread.
 */
package lib.novel.business.reader.event;

import lib.novel.business.reader.ReaderContext;

/** An event of the reader's own bus: its type, code and one parameter. */
public class ReaderEvent {
    public final ReaderContext context;
    public final int type;
    public final int code;
    public Object param;

    public ReaderEvent(ReaderContext context, int type, int code) {
        this.context = context;
        this.type = type;
        this.code = code;
    }

    public ReaderEvent setParam(Object param) {
        this.param = param;
        return this;
    }

    public void post() {
        context.dispatch(this);
    }
}
