/*
 * A process-wide singleton that the audio code reads and writes directly. It holds the page
 * recorder of the page that opened the player, how playing started (auto_play until set), a start
 * time, and whether the app is in the background. getEarphoneStatus asks AudioManager each time
 * rather than keeping a value.
 */
package shared.novel.app.audio;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.report.PageRecorder;

/** What the audio reports send with each event: the page that opened the player, how playing started, the headset. */
public final class FullAudioTracker {
    private static final FullAudioTracker INSTANCE = new FullAudioTracker();

    public String playType = "auto_play";
    public long playStartTime;
    private boolean inBackground;
    private PageRecorder pageRecorder;

    private FullAudioTracker() {
    }

    public static FullAudioTracker getInstance() {
        return INSTANCE;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public PageRecorder getPageRecorder() {
        return pageRecorder;
    }

    public void setPageRecorder(PageRecorder pageRecorder) {
        this.pageRecorder = pageRecorder;
    }

    /** "1" while a wired or bluetooth headset is connected, else "0". */
    public String getEarphoneStatus() {
        AudioManager audioManager = (AudioManager) BaseApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        // GET_DEVICES_OUTPUTS lists only output devices, and the first headset-type device found
        // ends the scan.
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            // Bluetooth counts only as A2DP, so a headset connected only for calls gives 0.
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                return "1";
            }
        }
        return "0";
    }
}
