/* Stand-in for the text-to-speech SDK (see shared.speech.sdk.core.SpeechSdk): the item playing. */
package shared.speech.sdk.core.player.model;

import java.util.List;

public final class AudioPlayInfo {
    public final String bookId;
    private final String chapterId;
    private final List<String> itemIds;
    private final int index;
    private long toneId;
    private boolean playing;
    private boolean paused;
    private boolean cached;

    public AudioPlayInfo(String bookId, List<String> itemIds, int index, long toneId) {
        this.bookId = bookId;
        this.itemIds = itemIds;
        this.index = index;
        this.chapterId = itemIds.get(index);
        this.toneId = toneId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getIndex() {
        return index;
    }

    public long getToneId() {
        return toneId;
    }

    public void updateToneId(long toneId) {
        this.toneId = toneId;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Started and not stopped: playing, or paused to be resumed. */
    public boolean isResumeOrPaused() {
        return playing || paused;
    }

    /** The audio came from the player's cache, not a fresh fetch. */
    public boolean isCached() {
        return cached;
    }

    public boolean hasNext() {
        return index + 1 < itemIds.size();
    }

    public boolean hasPrevious() {
        return index > 0;
    }

    public void setState(boolean playing, boolean paused) {
        this.playing = playing;
        this.paused = paused;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }
}
