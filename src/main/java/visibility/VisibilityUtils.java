/*
 * Keeps static state that the pages share: a settings JSON string and, for each scene, the set of
 * series ids that lists have shown. applyAsync adds a Record's ids to its scene's set on the
 * RxJava io scheduler while holding the map's lock, so callers never wait.
 */
package visibility;

/** Helpers the pages share. */
public class VisibilityUtils {
    /** A settings JSON handed to the app outside the settings update (batch event flushing); null when none was. */
    public static String configJson;

    /** The series ids lists have shown, by scene (rank pages). */
    public static final java.util.Map<String, java.util.Set<String>> shownSeries = new java.util.HashMap<>();

    /** The series a list showed, in the list kind scene. */
    public static final class Record {
        public final String scene;
        public final java.util.List<String> seriesIds;
        public final boolean allFree;

        /**
         * The id list is kept as given, not copied, and is read later on the io thread.
         */
        public Record(String scene, java.util.List<String> seriesIds, boolean allFree) {
            this.scene = scene;
            this.seriesIds = seriesIds;
            this.allFree = allFree;
        }
    }

    /** Records a list's shown series off the main thread. */
    public static void applyAsync(Record record) {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
            // The map and its sets are a plain HashMap and LinkedHashSet, so every read or write
            // of them must hold this same lock.
            synchronized (shownSeries) {
                java.util.Set<String> ids = shownSeries.get(record.scene);
                if (ids == null) {
                    // The set keeps first-shown order and drops repeats: ids a, b followed by b, c
                    // give a, b, c.
                    ids = new java.util.LinkedHashSet<>();
                    shownSeries.put(record.scene, ids);
                }
                ids.addAll(record.seriesIds);
            }
        });
    }
}
