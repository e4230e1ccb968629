package com.fenrivel.novel.base;

import core.platform.net.client.NetworkClient;

/** The app's network client for the SDKs. */
public final class XsSSNetworkClient implements NetworkClient {
}
