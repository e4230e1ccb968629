/*
 * Keeps a process-wide set of item keys. Insertion order is kept, and a repeated key is stored
 * only once.
 */
package app.novel.main.pages.mall.holder.infinite;

import java.util.LinkedHashSet;
import java.util.Set;

/** Books of the endless feed already shown since the novel tab's first page. */
public final class InfiniteShowRecorder {
    public static final Set<String> shownItems = new LinkedHashSet<>();

    private InfiniteShowRecorder() {
    }
}
