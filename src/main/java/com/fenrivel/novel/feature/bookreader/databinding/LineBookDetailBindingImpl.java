/*
 * Gives typed access to the views of the line_book_detail layout. The public constructor has
 * mapBindings gather the root and seventeen child views into an array. The private constructor
 * then casts those slots into the parent class's fields, in the parent's parameter order. A dirty
 * flag is set on construction and cleared by executeBindings, which writes nothing to the views.
 */
package com.fenrivel.novel.feature.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.platform.baseres.widget.flexbox.FlexBoxLayout;

public class LineBookDetailBindingImpl extends LineBookDetailBinding {

    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the root,
     * so the 17 entries fill slots 1 to 17.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2063925368, 1);
        viewIdMap.put(2063925262, 2);
        viewIdMap.put(2063925292, 3);
        viewIdMap.put(2063925293, 4);
        viewIdMap.put(2063925507, 5);
        viewIdMap.put(2063925458, 6);
        viewIdMap.put(2063925379, 7);
        viewIdMap.put(2063925520, 8);
        viewIdMap.put(2063925296, 9);
        viewIdMap.put(2063925363, 10);
        viewIdMap.put(2063925295, 11);
        viewIdMap.put(2063925308, 12);
        viewIdMap.put(2063925415, 13);
        viewIdMap.put(2063925354, 14);
        viewIdMap.put(2063925355, 15);
        viewIdMap.put(2063925356, 16);
        viewIdMap.put(2063925539, 17);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public LineBookDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 must stay one more than the highest slot in viewIdMap, or a mapped view
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }
    private LineBookDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observed local fields, which fits onFieldChange
        // always returning false. Each slot index must match its cast type and its position among
        // the parent's parameters.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[11]
            , (FrameLayout) bindings[9]
            , (View) bindings[12]
            , (SimpleDraweeView) bindings[14]
            , (SimpleDraweeView) bindings[15]
            , (SimpleDraweeView) bindings[16]
            , (ImageView) bindings[10]
            , (View) bindings[1]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[13]
            , (FlexBoxLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // This clears the layout tag from the root after it was checked. setRootTag then stores
        // this binding on the root view so it can be found from that view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * This runs after the all-ones field initializer, so a new binding holds 0x1.
     * hasPendingBindings then reports true until executeBindings resets the flags to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
