// Stand-in for the TTVideoEngine video player SDK, which is not rebuilt (a whole engine and
// renderer). It "plays" a video URL as timed progress: prepare opens the URL (the video cache
// proxy or the server) and fails with an error when it can't be read; then the position advances
// with the main looper's clock while playing, seeks move it, the end completes, and the subtitle
// lines the caller hands in are delivered as the position passes them. Nothing is decoded or drawn.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    public static final int LOAD_STATE_UNKNOWN = 0;
    public static final int LOAD_STATE_PLAYABLE = 1;
    public static final int LOAD_STATE_STALLED = 2;

    /** The error of a URL that could not be opened or read. */
    public static final int ERROR_OPEN_FAILED = -499988;
    public static final int ERROR_NO_SOURCE = -499989;

    /** How often the position is reported while playing. */
    public static final long PROGRESS_INTERVAL_MS = 250L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private final List<SubInfo> subtitles = new ArrayList<>();
    private final Set<SubInfo> delivered = new HashSet<>();

    private VideoEngineListener listener;
    private SubInfoListener subInfoListener;
    private String url;
    private int durationMs;
    private int startTimeMs;
    private int subtitleId;
    private boolean subtitleEnabled = true;
    private boolean looping;

    private int playbackState = PLAYBACK_STATE_STOPPED;
    private int loadState = LOAD_STATE_UNKNOWN;
    private boolean prepared;
    private boolean preparing;
    private boolean wantPlay;
    private boolean released;
    private long positionMs;
    private long resumedAt;
    private int generation;

    /**
     * The context and the player type are both ignored here, while the TTVideoEngine SDK uses them
     * to set up its player.
     */
    public TTVideoEngine(Context context, int type) {
    }

    public void setVideoEngineListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    public void setSubInfoListener(SubInfoListener listener) {
        this.subInfoListener = listener;
    }

    /** The URL to play; a new URL resets the engine to not prepared. */
    public void setDirectURL(String url) {
        resetSource();
        this.url = url;
    }

    /** The video's length; the stand-in can't read it from the media. */
    public void setDuration(int durationMs) {
        this.durationMs = durationMs;
    }

    public void setStartTime(int startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** The subtitle lines of track subId; the real engine fetches them itself. */
    public void setSubtitles(int subId, List<SubInfo> lines) {
        subtitleId = subId;
        subtitles.clear();
        delivered.clear();
        if (lines != null) {
            subtitles.addAll(lines);
        }
    }

    public int getSubtitleId() {
        return subtitleEnabled ? subtitleId : 0;
    }

    public void setSubtitleEnabled(boolean enabled) {
        subtitleEnabled = enabled;
    }

    public void play() {
        if (released) {
            return;
        }
        wantPlay = true;
        if (!prepared) {
            prepare();
            return;
        }
        if (playbackState != PLAYBACK_STATE_PLAYING) {
            if (positionMs >= durationMs) {
                positionMs = 0;
                delivered.clear();
            }
            resumedAt = SystemClock.uptimeMillis();
            setPlaybackState(PLAYBACK_STATE_PLAYING);
            scheduleTick();
        }
    }

    public void pause() {
        wantPlay = false;
        if (playbackState == PLAYBACK_STATE_PLAYING) {
            positionMs = currentPosition();
            handler.removeCallbacks(tick);
            setPlaybackState(PLAYBACK_STATE_PAUSED);
        }
    }

    public void stop() {
        wantPlay = false;
        handler.removeCallbacks(tick);
        positionMs = 0;
        delivered.clear();
        if (playbackState != PLAYBACK_STATE_ERROR) {
            setPlaybackState(PLAYBACK_STATE_STOPPED);
        }
    }

    public void release() {
        resetSource();
        released = true;
        listener = null;
        subInfoListener = null;
    }

    public boolean isReleased() {
        return released;
    }

    /** Moves the position (clamped to the video) and tells the listener when done. */
    public void seekTo(int timeMs, SeekCompletionListener completion) {
        boolean ok = prepared && !released;
        if (ok) {
            positionMs = Math.max(0, Math.min(timeMs, durationMs));
            resumedAt = SystemClock.uptimeMillis();
            delivered.clear();
        }
        final boolean success = ok;
        handler.post(() -> {
            if (completion != null) {
                completion.onCompletion(success);
            }
            if (success) {
                onTick();
            }
        });
    }

    public int getCurrentPlaybackTime() {
        return (int) currentPosition();
    }

    public int getDuration() {
        return durationMs;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getLoadState() {
        return loadState;
    }

    public boolean isPrepared() {
        return prepared;
    }

    private void resetSource() {
        generation++;
        handler.removeCallbacks(tick);
        prepared = false;
        preparing = false;
        positionMs = 0;
        delivered.clear();
        loadState = LOAD_STATE_UNKNOWN;
        playbackState = PLAYBACK_STATE_STOPPED;
    }

    /** Opens the URL on a worker thread: its first bytes must be readable. */
    private void prepare() {
        if (preparing) {
            return;
        }
        if (url == null || url.isEmpty()) {
            fail(ERROR_NO_SOURCE, "no source");
            return;
        }
        preparing = true;
        final int myGeneration = generation;
        final String source = url;
        Thread worker = new Thread(() -> {
            String error = open(source);
            handler.post(() -> {
                if (myGeneration != generation || released) {
                    return;
                }
                preparing = false;
                if (error != null) {
                    fail(ERROR_OPEN_FAILED, error);
                    return;
                }
                prepared = true;
                // The load state is set to playable once here and turns stalled only on a failed
                // open, so it never stalls for buffering during playback as the TTVideoEngine
                // SDK's can.
                loadState = LOAD_STATE_PLAYABLE;
                positionMs = Math.max(0, Math.min(startTimeMs, durationMs));
                if (listener != null) {
                    listener.onPrepared(this);
                    listener.onLoadStateChanged(this, LOAD_STATE_PLAYABLE);
                }
                if (wantPlay) {
                    play();
                    if (listener != null) {
                        // onRenderStart comes here right after play() once the URL opens, with no
                        // frame drawn, whereas the TTVideoEngine SDK reports it when the first
                        // video frame is rendered.
                        listener.onRenderStart(this);
                    }
                }
            });
        }, "TTVideoEngine-prepare");
        worker.setDaemon(true);
        worker.start();
    }

    private static String open(String source) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection(java.net.Proxy.NO_PROXY);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setRequestProperty("Range", "bytes=0-1023");
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                return "http " + status;
            }
            try (InputStream in = connection.getInputStream()) {
                if (in.read() == -1) {
                    return "empty";
                }
            }
            return null;
        } catch (IOException | RuntimeException e) {
            return String.valueOf(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(int code, String description) {
        handler.removeCallbacks(tick);
        loadState = LOAD_STATE_STALLED;
        setPlaybackState(PLAYBACK_STATE_ERROR);
        if (listener != null) {
            listener.onError(new Error(code, description));
        }
    }

    private long currentPosition() {
        if (playbackState != PLAYBACK_STATE_PLAYING) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - resumedAt);
    }

    private void scheduleTick() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
    }

    private void onTick() {
        if (released) {
            return;
        }
        long now = currentPosition();
        if (playbackState == PLAYBACK_STATE_PLAYING) {
            positionMs = now;
            resumedAt = SystemClock.uptimeMillis();
        }
        deliverSubtitles(now);
        if (listener != null) {
            listener.onProgressUpdate(this, (int) now, durationMs);
        }
        if (playbackState != PLAYBACK_STATE_PLAYING) {
            return;
        }
        if (now >= durationMs) {
            if (looping) {
                positionMs = 0;
                delivered.clear();
                scheduleTick();
                return;
            }
            handler.removeCallbacks(tick);
            setPlaybackState(PLAYBACK_STATE_STOPPED);
            if (listener != null) {
                listener.onCompletion(this);
            }
            return;
        }
        scheduleTick();
    }

    private void deliverSubtitles(long now) {
        if (subInfoListener == null || !subtitleEnabled) {
            return;
        }
        for (SubInfo line : subtitles) {
            if (line.pts <= now && now <= line.pts + line.duration && delivered.add(line)) {
                subInfoListener.onSubInfoCallback(this, subtitleId, line);
            }
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        if (listener != null) {
            listener.onPlaybackStateChanged(this, state);
        }
    }
}
