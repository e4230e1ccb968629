package com.fenrivel.novel.feature.ug.view;

import f.o.e.x.a;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Gson type token for the cached notify queue.
 */
public final class NotifyQueueType extends a<ConcurrentLinkedQueue<WithdrawNotifyMgr.NotifyModel>> {
}
