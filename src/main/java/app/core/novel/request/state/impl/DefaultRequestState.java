package app.core.novel.request.state.impl;

import app.core.novel.request.state.RequestState;

/** A request on its own. */
public final class DefaultRequestState extends RequestState {
}
