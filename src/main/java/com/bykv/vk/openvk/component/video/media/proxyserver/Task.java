package com.bykv.vk.openvk.component.video.media.proxyserver;

/**
 * Define basic interface capabilities
 */
public interface Task extends Runnable {
	
	/**
	 * cancel
	 */
	void cancel();

	/**
	 * Reports whether cancel() has been called; this is separate from isComplete().
	 */
	boolean isCanceled();

	/**
	 * whether completed
	 */
	boolean isComplete();
}
