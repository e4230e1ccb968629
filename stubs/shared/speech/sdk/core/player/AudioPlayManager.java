/*
 * Stand-in for the text-to-speech SDK's player (see shared.speech.sdk.core.SpeechSdk). It plays
 * the items (chapters) of one book in order: it asks SpeechSdk.textProvider for an item's text and
 * "speaks" it as timed progress on the main looper, MS_PER_CHAR a character at speed 1; no sound is
 * made. At an item's end it moves on to the next one, after the last one the session is over.
 */
package shared.speech.sdk.core.player;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import shared.speech.sdk.core.SpeechSdk;
import shared.speech.sdk.core.TextProvider;
import shared.speech.sdk.core.player.model.AudioPlayInfo;

public final class AudioPlayManager {
    public static final int STATE_IDLE = 101;
    public static final int STATE_LOADING = 102;
    public static final int STATE_PLAYING = 103;
    /** The item has no text to speak. */
    public static final int ERROR_NO_TEXT = 2001;
    /** No TextProvider is set. */
    public static final int ERROR_NO_PROVIDER = 2002;
    public static final int MS_PER_CHAR = 60;
    public static final long TICK_MS = 500;
    /** The voices this engine speaks; the first is its default. */
    public static final long[] VOICES = {101, 102};
    public static final String[] VOICE_NAMES = {"Voice 1", "Voice 2"};

    /** Listeners of one kind; items may be changed while events are sent. */
    public static final class Listeners {
        public final List<PlaybackListener> items = new CopyOnWriteArrayList<>();
    }

    public static final class Playback {
        public int state = STATE_IDLE;
    }

    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    public final Listeners listeners = new Listeners();
    public final AudioPlayer player = new AudioPlayer(this);
    public final Playback playback = new Playback();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> cache = new HashMap<>();
    private final Runnable tick = this::tick;
    private AudioPlayInfo playInfo;
    private List<String> itemIds = new ArrayList<>();
    private long toneId = VOICES[0];
    private float speed = 1f;
    private int position;
    private int duration;
    private int request;
    private boolean sessionStarted;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public AudioPlayInfo getPlayInfo() {
        return playInfo;
    }

    public AudioPlayInfo getCurrentItem() {
        return playInfo;
    }

    public AudioPlayer getPlayer() {
        return player;
    }

    public Listeners getListeners() {
        return listeners;
    }

    public Playback getPlayback() {
        return playback;
    }

    public void addListener(PlaybackListener listener) {
        if (listener != null && !listeners.items.contains(listener)) {
            listeners.items.add(listener);
        }
    }

    public void removeListener(PlaybackListener listener) {
        listeners.items.remove(listener);
    }

    /** Plays the book's items from index in the voice toneId (the default voice if it has not that one). */
    public void play(String bookId, List<String> itemIds, int index, long toneId) {
        this.itemIds = new ArrayList<>(itemIds);
        this.toneId = toneId;
        load(bookId, index, false);
    }

    /** Resumes a paused item, or plays the current item again from its kept progress. */
    public void play() {
        if (playInfo == null) {
            return;
        }
        if (playInfo.isPaused()) {
            resume();
        } else if (!playInfo.isPlaying()) {
            load(playInfo.bookId, playInfo.getIndex(), false);
        }
    }

    public void pause() {
        if (playInfo != null && playInfo.isPlaying()) {
            handler.removeCallbacks(tick);
            playInfo.setState(false, true);
            setState(STATE_IDLE);
        }
    }

    public void resume() {
        if (playInfo != null && playInfo.isPaused()) {
            playInfo.setState(true, false);
            setState(STATE_PLAYING);
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /** Stops the session; the item stays, so play() starts it again. */
    public void stop() {
        if (playInfo == null) {
            return;
        }
        request++;
        handler.removeCallbacks(tick);
        playInfo.setState(false, false);
        setState(STATE_IDLE);
        over();
    }

    /** Stops, forgets the item and lets the texts go. */
    public void exit() {
        stop();
        cache.clear();
        playInfo = null;
        position = 0;
        duration = 0;
    }

    public void playNext() {
        if (playInfo != null && playInfo.hasNext()) {
            load(playInfo.bookId, playInfo.getIndex() + 1, false);
        }
    }

    public void playPrevious() {
        if (playInfo != null && playInfo.hasPrevious()) {
            load(playInfo.bookId, playInfo.getIndex() - 1, false);
        }
    }

    public void seekTo(long ms) {
        if (playInfo == null || duration == 0) {
            return;
        }
        position = (int) Math.max(0, Math.min(ms, duration));
        saveProgress();
        for (PlaybackListener listener : all()) {
            listener.onProgressUpdate(playInfo, position, duration);
        }
    }

    public int getPosition() {
        return position;
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    void switchTone(long toneId) {
        this.toneId = toneId;
        if (playInfo != null && (playInfo.isPlaying() || playInfo.isPaused())) {
            saveProgress();
            load(playInfo.bookId, playInfo.getIndex(), false);
        }
    }

    private static long voice(long toneId) {
        for (long voice : VOICES) {
            if (voice == toneId) {
                return voice;
            }
        }
        return VOICES[0];
    }

    private void load(String bookId, int index, boolean automatically) {
        if (index < 0 || index >= itemIds.size()) {
            return;
        }
        handler.removeCallbacks(tick);
        String last = playInfo != null ? playInfo.getChapterId() : "";
        AudioPlayInfo info = new AudioPlayInfo(bookId, itemIds, index, voice(toneId));
        playInfo = info;
        position = 0;
        duration = 0;
        if (!last.equals(info.getChapterId())) {
            for (PlaybackListener listener : all()) {
                listener.onChapterChanged(last, info.getChapterId());
            }
        }
        setState(STATE_LOADING);
        int asked = ++request;
        String key = info.getChapterId() + "#" + info.getToneId();
        String cached = cache.get(key);
        if (cached != null) {
            ready(info, cached, true, automatically);
            return;
        }
        TextProvider provider = SpeechSdk.textProvider;
        if (provider == null) {
            failed(info, ERROR_NO_PROVIDER);
            return;
        }
        provider.fetchText(bookId, info.getChapterId(), new TextProvider.Callback() {
            @Override
            public void onText(String text) {
                handler.post(() -> {
                    if (asked == request) {
                        if (text != null && !text.isEmpty()) {
                            cache.put(key, text);
                        }
                        ready(info, text, false, automatically);
                    }
                });
            }

            @Override
            public void onError(int errCode) {
                handler.post(() -> {
                    if (asked == request) {
                        failed(info, errCode);
                    }
                });
            }
        });
    }

    private void ready(AudioPlayInfo info, String text, boolean cached, boolean automatically) {
        if (text == null || text.isEmpty()) {
            failed(info, ERROR_NO_TEXT);
            return;
        }
        info.setCached(cached);
        duration = text.length() * MS_PER_CHAR;
        float kept = SpeechSdk.progressSaver != null
                ? SpeechSdk.progressSaver.getProgress(info.bookId, info.getChapterId()) : 0f;
        position = kept > 0f && kept < 1f ? (int) (kept * duration) : 0;
        for (PlaybackListener listener : all()) {
            listener.onPlayInfoChanged(automatically, info);
        }
        if (!sessionStarted) {
            sessionStarted = true;
            for (PlaybackListener listener : all()) {
                listener.onPlayerStart();
            }
        }
        info.setState(true, false);
        setState(STATE_PLAYING);
        handler.postDelayed(tick, TICK_MS);
    }

    /** An item that can't be spoken is skipped when a next one follows; else the session ends. */
    private void failed(AudioPlayInfo info, int errCode) {
        info.setState(false, false);
        setState(STATE_IDLE);
        for (PlaybackListener listener : all()) {
            listener.onError(errCode);
        }
        if (info.hasNext()) {
            load(info.bookId, info.getIndex() + 1, true);
        } else {
            over();
        }
    }

    private void tick() {
        AudioPlayInfo info = playInfo;
        if (info == null || !info.isPlaying()) {
            return;
        }
        position = Math.min(duration, position + Math.round(TICK_MS * speed));
        saveProgress();
        for (PlaybackListener listener : all()) {
            listener.onProgressUpdate(info, position, duration);
        }
        if (position < duration) {
            handler.postDelayed(tick, TICK_MS);
            return;
        }
        for (PlaybackListener listener : all()) {
            listener.onCompletion();
        }
        if (info.hasNext()) {
            load(info.bookId, info.getIndex() + 1, true);
        } else {
            info.setState(false, false);
            setState(STATE_IDLE);
            over();
        }
    }

    private void over() {
        if (sessionStarted) {
            sessionStarted = false;
            for (PlaybackListener listener : all()) {
                listener.onPlayerOver();
            }
        }
    }

    private void saveProgress() {
        if (SpeechSdk.progressSaver != null && playInfo != null && duration > 0) {
            SpeechSdk.progressSaver.saveProgress(playInfo.bookId, playInfo.getChapterId(), position / (float) duration);
        }
    }

    private void setState(int state) {
        playback.state = state;
        for (PlaybackListener listener : all()) {
            listener.onPlayStateChanged(state);
        }
    }

    private List<PlaybackListener> all() {
        List<PlaybackListener> all = new ArrayList<>(listeners.items);
        for (PlaybackListener listener : player.listeners.items) {
            if (!all.contains(listener)) {
                all.add(listener);
            }
        }
        return all;
    }
}
