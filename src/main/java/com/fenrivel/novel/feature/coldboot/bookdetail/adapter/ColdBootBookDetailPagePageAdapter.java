/*
 * Supplies pages to a book-detail pager. Each holder wraps a new ColdBootBookDetailPage. Binding
 * hands that page the book id at the position, together with the listener held by the base
 * adapter.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.core.common.feature.coldboot.bookdetail.adapter.listener.BookStateListener;

import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ColdBootBookDetailPage;
import com.fenrivel.novel.pages.base.bookdetail.adapter.RecyclerBookDetailPageBaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ColdBootBookDetailPagePageAdapter extends
                                                RecyclerBookDetailPageBaseAdapter<ColdBootBookDetailPage>
                                                    implements BookStateListener {
    public final Context context;

    public ColdBootBookDetailPagePageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerBookDetailPageBaseAdapter.PageHolder<ColdBootBookDetailPage>
    createPageHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every holder gets the same page type. The page is built from the
        // parent's context rather than the stored context field.
        return new RecyclerBookDetailPageBaseAdapter.PageHolder<>(new ColdBootBookDetailPage(parent.getContext()));
    }

    @Override
    public void bindPage(RecyclerBookDetailPageBaseAdapter.PageHolder<ColdBootBookDetailPage> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ColdBootBookDetailPage coldBookDetailPage = holder.page;
        // A holder without a page is left unbound. Otherwise position indexes the base adapter's
        // bookIds to pick the book.
        if (coldBookDetailPage != null) {
            coldBookDetailPage.bind(bookIds.get(position), pageListener);
        }
    }

    @Override
    public void onBookStateChanged(String bookid, boolean add) {
        Intrinsics.checkNotNullParameter(bookid, "bookid");
        throw null;
    }

    @Override
    public void onBookUpdated(String bookid) {
        Intrinsics.checkNotNullParameter(bookid, "bookid");
        throw null;
    }
}
