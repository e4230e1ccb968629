/*
 * Adapts the speech SDK's ProgressSaver to AudioProgressDao, so the player saves and reads the
 * same per-chapter value as the app, and gets 0 when it is unknown.
 */
package shared.novel.app.audio.data;

import shared.speech.sdk.core.ProgressSaver;

/** Keeps the speech player's progress in AudioProgressDao. */
public final class PlayProgressSaver implements ProgressSaver {
    @Override
    public void saveProgress(String bookId, String itemId, float progress) {
        AudioProgressDao.getInstance().saveProgress(bookId, itemId, progress);
    }

    @Override
    public float getProgress(String bookId, String itemId) {
        return AudioProgressDao.getInstance().getProgress(bookId, itemId);
    }
}
