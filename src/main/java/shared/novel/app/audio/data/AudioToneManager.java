/*
 * A singleton whose public fields the audio code sets and reads directly, with no methods or
 * locking of its own.
 */
package shared.novel.app.audio.data;

/** The voice the player speaks in now and the one before it. */
public final class AudioToneManager {
    private static final AudioToneManager INSTANCE = new AudioToneManager();

    public int currentTone;
    public int lastTone;
    public boolean toneSwitched;

    private AudioToneManager() {
    }

    public static AudioToneManager getInstance() {
        return INSTANCE;
    }
}
