/*
 * Data binding for the infinite cold-boot list layout. Five child view ids get slots 1 to 5, and
 * mapBindings fills a six-slot array with the root at index 0. The constructor hands the typed
 * slots to the abstract binding and keeps the root itself. With no variables, binding only clears
 * a dirty flag set at construction.
 */
package com.fenrivel.novel.feature.coldboot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import e.books.reading.apps.coldboot.R;

public class FragmentColdBootInfiniteBindingImpl extends FragmentColdBootInfiniteBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 leaves a binding pending until the first executeBindings sets it to 0; invalidateAll sets
     * it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.iv_top_pattern, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.iv_search, 3);
        viewIdMap.put(R.id.iv_close, 4);
        viewIdMap.put(R.id.rv_book_list, 5);
    }

    public FragmentColdBootInfiniteBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    private FragmentColdBootInfiniteBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are reordered to the base constructor's parameter order: the close icon comes from
        // slot 4, search from 3, the pattern from 1, the list from 5 and the title from 2.
        super(dataBindingComponent, view, 0, (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
