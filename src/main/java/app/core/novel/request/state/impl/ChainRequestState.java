package app.core.novel.request.state.impl;

import app.core.novel.request.state.RequestState;

/** Shared by requests that race for the same content; the first answer wins. */
public final class ChainRequestState extends RequestState {
}
