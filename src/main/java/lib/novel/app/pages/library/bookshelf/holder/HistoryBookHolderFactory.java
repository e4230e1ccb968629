/*
 * Inflates the book cards of the reading-history strip and binds each one to its book. On bind,
 * the card shows the book name from the item's progress and forwards a tap to the listener with
 * the bound position and model. It then decides on the show_book event through the shared
 * exposedBookIds set: Set.add returns false for an id that is already there, so a card that is
 * recycled or scrolled back into view doesn't report again.
 */
package lib.novel.app.pages.library.bookshelf.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.library.bookshelf.holder.BaseHistoryHolder;

import java.util.Set;

import e.books.reading.apps.R;
import lib.novel.app.pages.library.bookshelf.model.HistoryBookModel;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import shared.app.biz.book.record.BookProgress;
import shared.novel.base.adapter.recycler.HolderFactory;

/**
 * Makes the strip's book cards: cover and name; a tap goes to the listener. A card's show event is
 * sent once per book id (the ids go into exposedBookIds).
 */
public final class HistoryBookHolderFactory implements HolderFactory<HistoryBookModel> {
    /**
     * Shared with whoever built the factory. Ids are only ever added here, so the once-per-id rule
     * lasts as long as that set lives.
     */
    private final Set<String> exposedBookIds;
    private final BaseHistoryHolder.Listener listener;

    public HistoryBookHolderFactory(Set<String> exposedBookIds, BaseHistoryHolder.Listener listener) {
        this.exposedBookIds = exposedBookIds;
        this.listener = listener;
    }

    @Override
    public AbsRecyclerViewHolder<HistoryBookModel> createViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the card itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bookshelf_history_card, parent, false));
    }

    final class Holder extends BaseHistoryHolder<HistoryBookModel> {
        final TextView nameView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_history_book_name);
        }

        @Override
        public void onBind(final HistoryBookModel data, final int position) {
            // Reads data.data and its progress without a null check, so binding needs both to be
            // present.
            BookProgress progress = data.data.getBookProgress();
            nameView.setText(progress.getBookName());
            // A new click listener is set on every bind. It captures this bind's position and
            // data, so a tap reports the position the card had when it was last bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, data);
                    }
                }
            });
            // The null checks run before add, so with a null set or a null book id nothing is sent
            // and nothing is recorded. Here too rank is position + 1.
            if (exposedBookIds != null && progress.bookId != null && exposedBookIds.add(progress.bookId)) {
                EventReporter.onEvent("show_book", new EventParams().put("tab_name", "library")
                        .put("module_name", "read_history").put("book_id", progress.bookId).put("rank", position + 1));
            }
        }
    }
}
