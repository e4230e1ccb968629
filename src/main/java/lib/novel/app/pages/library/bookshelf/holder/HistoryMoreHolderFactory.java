/*
 * Inflates the "more" card at the end of the reading-history strip and wires a tap on it to the
 * shared listener, passing the position and the model. Unlike the book cards, it sends no show
 * event and binds no text.
 */
package lib.novel.app.pages.library.bookshelf.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.library.bookshelf.holder.BaseHistoryHolder;

import e.books.reading.apps.R;
import lib.novel.app.pages.library.bookshelf.model.HistoryMoreModel;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the strip's "more" card; a tap goes to the listener. */
public final class HistoryMoreHolderFactory implements HolderFactory<HistoryMoreModel> {
    private final BaseHistoryHolder.Listener listener;

    public HistoryMoreHolderFactory(BaseHistoryHolder.Listener listener) {
        this.listener = listener;
    }

    @Override
    public AbsRecyclerViewHolder<HistoryMoreModel> createViewHolder(ViewGroup parent) {
        // An anonymous BaseHistoryHolder is enough here, because the card has no data views to
        // look up or fill.
        return new BaseHistoryHolder<HistoryMoreModel>(LayoutInflater.from(parent.getContext()).inflate(R.layout.bookshelf_history_more, parent, false)) {
            @Override
            public void onBind(final HistoryMoreModel data, final int position) {
                // The click listener is replaced on every bind, so the captured position and data
                // are always those of the latest bind. With a null listener, a tap does nothing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position, data);
                        }
                    }
                });
            }
        };
    }
}
