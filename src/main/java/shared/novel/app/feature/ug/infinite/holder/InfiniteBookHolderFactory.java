/*
 * Inflates one row layout per holder and binds a BookItemModel to its name, author and description
 * text views. A tap on the row opens the book detail route with the row's book id.
 */
package shared.novel.app.feature.ug.infinite.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import common.route.core.RouteBuilder;
import common.route.core.Router;
import e.books.reading.apps.R;
import shared.novel.app.data.model.book.BookItemModel;
import shared.novel.base.adapter.recycler.HolderFactory;

/** The rows of the infinite list: a book's name, author and description; a tap opens its detail. */
public final class InfiniteBookHolderFactory implements HolderFactory<BookItemModel> {
    @Override
    public AbsRecyclerViewHolder<BookItemModel> createViewHolder(ViewGroup parent) {
        // The parent supplies only the layout params; passing false leaves adding the view to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_ug_infinite_book, parent, false);
        return new AbsRecyclerViewHolder<BookItemModel>(view) {
            @Override
            public void onBind(BookItemModel book, int position) {
                ((TextView) itemView.findViewById(R.id.tv_book_name)).setText(book.bookName);
                ((TextView) itemView.findViewById(R.id.tv_author_name)).setText(book.author);
                ((TextView) itemView.findViewById(R.id.tv_book_des)).setText(book.bookAbstract);
                // A new listener is set on every bind and replaces the last one, so a recycled row
                // always opens the book it currently shows.
                itemView.setOnClickListener(v -> {
                    RouteBuilder route = Router.buildRoute(v.getContext(), "//book_detail");
                    route.intent.putExtra("bookId", book.bookId);
                    route.open();
                });
            }
        };
    }
}
