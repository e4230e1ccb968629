/*
 * Reports AndInflater timings and errors as analytics events, using the string from nitaView.h()
 * as the xml field. c sends and_inflater_get_view with cost, cache flag and device grade. b sends
 * and_inflater_inflate with cost and grade. a sends and_inflater_error with the layout ID.
 */
package com.fenrivel.novel.launch.inittasks;

import android.content.Context;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import lib.novel.base.log.Logger;
import b.a.c0.b.b_2;
import b.a.c0.b.c;

public final class InflateMonitor implements b_2 {


	@Override
	public void c(long duration, c nitaView, int layoutId, boolean locked, boolean cached, Context context) {
        // The locked flag appears only in this debug log, not in the reported event; context is
        // unused.
        Logger.d("AndInflaterInitializer", "[logAcquireViewTime]duration  = " + duration + ", nitaViewTag = " + nitaView.h() + ",locked = " + locked + ",cached = " + cached);
		String xmlName = nitaView.h();

		EventParams params = new EventParams();
		params.put("xml", xmlName);
		params.put("cost", duration);
		params.put("cache",  cached);
		// Device grade is read on each call, so each event carries the grade at report time.
		params.put("grad", app.novel.main.util.BookMallAnimUtils.getDeviceGrade());
		EventReporter.report("and_inflater_get_view", params);
	}

	@Override
	public void b(long duration,  c nitaView, int layoutId, Context context) {
        Logger.d("AndInflaterInitializer", "[logInflateTime]duration  = " + duration + ", nitaViewTag = " + nitaView.h());
		String xmlName = nitaView.h();

		EventParams params = new EventParams();
		params.put("xml", xmlName);
		params.put("cost", duration);
		params.put("grad", app.novel.main.util.BookMallAnimUtils.getDeviceGrade());
		EventReporter.report("and_inflater_inflate", params);
	}

	@Override
	public void a(c nitaView, int layoutId, Throwable exception, Context context) {
        Logger.e("AndInflaterInitializer", "e = " + exception);
		String xmlName = nitaView.h();
		EventParams params = new EventParams();
		params.put("xml", xmlName);
		// Unlike the timing events, this one carries layoutId and no cost or grade.
		params.put("layoutId", layoutId);
		EventReporter.report("and_inflater_error", params);
	}
}
