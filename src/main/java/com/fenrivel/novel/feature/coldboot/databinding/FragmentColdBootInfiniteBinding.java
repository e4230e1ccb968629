/*
 * Abstract binding for the infinite cold-boot book list fragment, holding the close and search
 * icons, the top pattern image, the book RecyclerView and the title text. The implementation class
 * resolves these views and passes them in through the constructor, and fragment code reads the
 * fields directly.
 */
package com.fenrivel.novel.feature.coldboot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentColdBootInfiniteBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivTopPattern;
    @NonNull
    public final RecyclerView rvBookList;
    @NonNull
    public final TextView tvTitle;

    public FragmentColdBootInfiniteBinding(Object obj, View view, int i, ImageView ivClose, ImageView ivSearch, ImageView ivTopPattern, RecyclerView rvBookList, TextView tvTitle) {
        super(obj, view, i);
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
        this.ivTopPattern = ivTopPattern;
        this.rvBookList = rvBookList;
        this.tvTitle = tvTitle;
    }
}
