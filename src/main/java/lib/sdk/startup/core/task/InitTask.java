package lib.sdk.startup.core.task;

/** A launch task that starts itself when run. */
public abstract class InitTask implements Runnable {
}
