package core.app.novel.stats.anr;

/** The app's ANR handling the performance monitor is started with. */
public final class AnrManager {
}
