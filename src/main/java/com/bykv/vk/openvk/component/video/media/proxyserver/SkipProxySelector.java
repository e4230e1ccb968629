/*
 * Installs itself as the JVM-wide ProxySelector so connections to one host and port go direct;
 * every other URI and each failure report goes to the selector that was default when hack ran.
 */
package com.bykv.vk.openvk.component.video.media.proxyserver;

import java.io.IOException;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public class SkipProxySelector extends ProxySelector {
	
	private final ProxySelector systemDefaultProxySelector;
	
	private final String host;
	private final int port;
	
	private static final List<java.net.Proxy> NO_PROXY_LIST = Collections.singletonList(java.net.Proxy.NO_PROXY);
	
	private SkipProxySelector(String host, int port) {
		// Read before setDefault runs in hack, so delegation reaches the earlier selector and not
		// this one.
		systemDefaultProxySelector = ProxySelector.getDefault();
		this.host = host;
		this.port = port;
	}
	
	public static void hack(String host, int port)
	{
		ProxySelector.setDefault(new SkipProxySelector(host, port));
	}
	
	@Override
	public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
		systemDefaultProxySelector.connectFailed(uri, sa, ioe);
	}

	@Override
	public List<java.net.Proxy> select(URI uri) {
		if(uri == null)
		{
			throw new IllegalArgumentException("URI can't be null");
		}
		// Port must match exactly, so a URI without an explicit port (getPort returns -1) is
		// delegated.
		return host.equalsIgnoreCase(uri.getHost()) && port == uri.getPort() ? 
				NO_PROXY_LIST : systemDefaultProxySelector.select(uri);
	}
}
