/*
 * One shared concurrent queue holds commands: runOnWifi adds to it and onNetworkReady drains it,
 * and adding and polling need no locks.
 */
package cloudmessage;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Cloud commands of the monitor that may only run on Wi-Fi (such as uploading large files) wait
 * here until the network broadcast receiver reports Wi-Fi.
 */
public final class CloudMessageManager {
    private static final CloudMessageManager INSTANCE = new CloudMessageManager();

    private final Queue<Runnable> waitingForWifi = new ConcurrentLinkedQueue<>();

    private CloudMessageManager() {
    }

    public static CloudMessageManager getInstance() {
        return INSTANCE;
    }

    /** Keeps a command until the next time Wi-Fi is ready. */
    public void runOnWifi(Runnable command) {
        waitingForWifi.add(command);
    }

    /** Wi-Fi is ready: runs every waiting command once, in the order they came. */
    public void onNetworkReady() {
        Runnable command;
        // Each command is removed before it runs. A command that throws is not retried, and the
        // rest stay queued. Commands added during the drain run in the same pass. An empty queue
        // does nothing.
        while ((command = waitingForWifi.poll()) != null) {
            command.run();
        }
    }
}
