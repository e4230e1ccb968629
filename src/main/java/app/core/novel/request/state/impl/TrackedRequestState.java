package app.core.novel.request.state.impl;

import app.core.novel.request.state.RequestState;

/** A request whose timing is reported. */
public final class TrackedRequestState extends RequestState {
}
