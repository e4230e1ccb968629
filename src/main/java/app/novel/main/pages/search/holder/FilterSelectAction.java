/*
 * A no-argument Kotlin action. It marks the chosen filter as loading at the top, then passes the
 * data and the previous index to the holder's listener.
 */
package app.novel.main.pages.search.holder;

import com.fenrivel.novel.pages.search.holder.SearchCreationStatuesFilterHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A filter value picked in the results' filter row: the row shows loading, and the page loads the
 * results of the new value (keeping those of the previous one, at prevIndex).
 */
public final class FilterSelectAction implements Function0<Unit> {
    public final SearchCreationStatuesFilterHolder.FilterData data;
    public final SearchCreationStatuesFilterHolder holder;
    public final int prevIndex;

    public FilterSelectAction(SearchCreationStatuesFilterHolder.FilterData data,
            SearchCreationStatuesFilterHolder holder, int prevIndex) {
        this.data = data;
        this.holder = holder;
        this.prevIndex = prevIndex;
    }

    @Override
    public Unit invoke() {
        // The flags are set before the listener call, so the listener sees the new state. With no
        // listener, only the flags change.
        data.showTop = true;
        data.showBottom = false;
        if (holder.listener != null) {
            holder.listener.onFilterClick(data, prevIndex);
        }
        return Unit.INSTANCE;
    }
}
