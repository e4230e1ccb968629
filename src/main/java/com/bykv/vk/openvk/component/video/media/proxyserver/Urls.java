/*
 * Orders candidate URLs for retries: untried first, then ones that timed out, then ones that
 * errored, per static sets that Url.timeout and Url.error fill across all instances. next walks
 * that order in rounds, up to maxTryTimes rounds, numbering each Url it returns.
 */
package com.bykv.vk.openvk.component.video.media.proxyserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class Urls {
	
	private static final Set<String> errorUrls = new HashSet<String>();
	
	private static final Set<String> timeoutUrls = new HashSet<String>();
	
	private final ArrayList<Url> freshUrls;
	
	private final int urlCount;
	private int index = -1;
	private final int maxTryTimes;
	/**
	 * Counts completed rounds through the list, not single URLs.
	 */
	private int usedTimes;
	
	public Urls(String url) {
		freshUrls = new ArrayList<Urls.Url>(1);
		freshUrls.add(new Url(url));
		urlCount = 1;
		maxTryTimes = 1;
	}
	
	public Urls(List<String> urls) {
		if(urls.isEmpty())
		{
			throw new IllegalArgumentException("urls can't be empty");
		}
		urlCount = urls.size();
		freshUrls = new ArrayList<Urls.Url>(urlCount);
		ArrayList<Url> tUrls = null;
		ArrayList<Url> eUrls = null;
		
		for(String u : urls)
		{
			final Url url = new Url(u);
			if(errorUrls.contains(u))
			{
				if(eUrls == null)
				{
					eUrls = new ArrayList<Urls.Url>();
				}
				eUrls.add(url);
			}
			else if(timeoutUrls.contains(u))
			{
				if(tUrls == null)
				{
					tUrls = new ArrayList<Urls.Url>();
				}
				tUrls.add(url);
			}
			else
			{
				freshUrls.add(url);
			}
		}
		
		if(tUrls != null)
		{
			freshUrls.addAll(tUrls);
		}
		if(eUrls != null)
		{
			freshUrls.addAll(eUrls);
		}
		Integer urlMaxTryTimes = Proxy.urlMaxTryTimes;
		// A positive Proxy.urlMaxTryTimes wins; otherwise two or more URLs get one round and a
		// single URL gets two.
		int maxTry = urlMaxTryTimes != null && urlMaxTryTimes > 0 ? 
				urlMaxTryTimes : urlCount >= 2 ? 1 : 2;
		maxTryTimes = maxTry;
	}
	
	public boolean hasNext()
	{
		return usedTimes < maxTryTimes;
	}
	
	public Url next()
	{
		if(!hasNext())
		{
			throw new NoSuchElementException();
		}
		int idx = index + 1;
		// With three URLs, calls return indices 0, 1, 2 numbered 0, 1, 2; at the last index, index
		// resets to -1 and usedTimes becomes 1, so -1 + 3 still gives 2 and the next round starts
		// at 3.
		if(idx >= urlCount - 1)
		{
			index = -1;
			usedTimes++;
		}
		else
		{
			index = idx;
		}
		
		Url url = freshUrls.get(idx);
		url.serialNumber = index + usedTimes * urlCount;
		return url;
	}
	
	public class Url
	{
		public final String value;
		
		public int serialNumber;
		
		public Url(String value) {
			this.value = value;
		}
		
		public void error()
		{
			errorUrls.add(value);
		}

		public int getSerialNumber() {
			return serialNumber;
		}

		public void timeout()
		{
			timeoutUrls.add(value);
		}
		
		@Override
		public String toString() {
			return value;
		}
	}
}
