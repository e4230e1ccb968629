package com.fenrivel.novel.feature.ug.view;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Gson type token for the cached notify queue.
 */
public final class NotifyQueueType extends TypeToken<ConcurrentLinkedQueue<WithdrawNotifyMgr.NotifyModel>> {
}
