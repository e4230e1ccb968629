/*
 * Shows the book-end page inside its host activity. It reads the book id from its arguments, hides
 * one view inside the recommendation layout, and wires a close control that finishes the activity.
 * When a book id is present, it requests book-end data from the repository on the IO scheduler and
 * delivers the result or error on the main thread to consumers that hold the book id and this
 * fragment.
 */
package com.fenrivel.novel.reader.bookend;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.reader.recommend.BookEndRecommendLayout;

import lib.novel.app.reader.bookend.BookEndErrorConsumer;
import lib.novel.app.reader.bookend.BookEndResultConsumer;
import lib.novel.app.reader.repository.BookEndRepository;
import lib.novel.app.reader.view.ViewResourceHelper;

public final class BookEndFragment extends AbsFragment {
    public String bookId;

    public BookEndRecommendLayout recommendLayout;

    @Override
    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        // bookId is null when the fragment has no arguments or no book_id entry, and a null bookId
        // skips the request below.
        this.bookId = arguments != null ? arguments.getString("book_id") : null;
        return ViewResourceHelper.INSTANCE.inflate(layoutInflater.getContext(), 2131427417, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // contentView is the base fragment's inflated view; the lookup tolerates it being null,
        // which leaves recommendLayout null.
        BookEndRecommendLayout layout = (BookEndRecommendLayout) (this.contentView == null ? null : this.contentView.findViewById(2131230867));
        this.recommendLayout = layout;
        if (layout != null) {
            View itemView = layout.itemView;
            View marginView = itemView.findViewById(2131230868);
            marginView.setVisibility(8);
        }
        (this.contentView == null ? null : this.contentView.findViewById(2131231175)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                // getActivity() is null once the fragment is detached, so a late click does
                // nothing.
                Activity activity = BookEndFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        String str = this.bookId;
        if (str != null) {
            BookEndRepository companion = BookEndRepository.COMPANION;
            ((BookEndRepository) BookEndRepository.INSTANCE.getValue()).requestBookEnd(str).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BookEndResultConsumer(str, this), new BookEndErrorConsumer(str, this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
