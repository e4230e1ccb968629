/*
 * Gives typed access to the views of the line_book_detail_page layout and holds one variable, the
 * ApiBookInfo. mapBindings collects the root and thirty-three child views into a 34-slot array.
 * The private constructor casts those slots into the parent class's fields in the parent's
 * parameter order. The book can be set directly through setBookInfo or by id through setVariable.
 * Dirty flags are set on construction and cleared by executeBindings.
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
import com.fenrivel.baselib.widget.LoadingFrameLayout;
import com.fenrivel.baselib.widget.recycler.InnerScrollRecyclerView;
import com.fenrivel.baselib.widget.shape.ShapeConstraintLayout;
import com.fenrivel.novel.feature.bookreader.BR;
import com.fenrivel.novel.feature.bookreader.widget.SwipeToReadingArrow;
import com.fenrivel.novel.platform.baseres.widget.DrawableTextView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

public class LineBookDetailPageBindingImpl extends LineBookDetailPageBinding {

    /**
     * Keys are view ids and values are slots 1 to 33; slot 0 is the root FrameLayout. Several keys
     * also appear in LineBookDetailBindingImpl's map, so both layouts hold views with those ids,
     * at different slots here.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2063925298, 1);
        viewIdMap.put(2063925297, 2);
        viewIdMap.put(2063925368, 3);
        viewIdMap.put(2063925262, 4);
        viewIdMap.put(2063925507, 5);
        viewIdMap.put(2063925410, 6);
        viewIdMap.put(2063925499, 7);
        viewIdMap.put(2063925501, 8);
        viewIdMap.put(2063925412, 9);
        viewIdMap.put(2063925390, 10);
        viewIdMap.put(2063925527, 11);
        viewIdMap.put(2063925526, 12);
        viewIdMap.put(2063925402, 13);
        viewIdMap.put(2063925538, 14);
        viewIdMap.put(2063925537, 15);
        viewIdMap.put(2063925401, 16);
        viewIdMap.put(2063925546, 17);
        viewIdMap.put(2063925547, 18);
        viewIdMap.put(2063925382, 19);
        viewIdMap.put(2063925513, 20);
        viewIdMap.put(2063925514, 21);
        viewIdMap.put(2063925542, 22);
        viewIdMap.put(2063925458, 23);
        viewIdMap.put(2063925379, 24);
        viewIdMap.put(2063925520, 25);
        viewIdMap.put(2063925269, 26);
        viewIdMap.put(2063925296, 27);
        viewIdMap.put(2063925363, 28);
        viewIdMap.put(2063925295, 29);
        viewIdMap.put(2063925396, 30);
        viewIdMap.put(2063925543, 31);
        viewIdMap.put(2063925473, 32);
        viewIdMap.put(2063925299, 33);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public LineBookDetailPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 34 must stay one above the highest slot in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, viewIdMap));
    }
    private LineBookDetailPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in ascending order. Each index must match both its cast and the
        // parent's parameter position, so a layout change means editing viewIdMap and this list
        // together.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[4]
            , (View) bindings[26]
            , (View) bindings[29]
            , (FrameLayout) bindings[27]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[1]
            , (LoadingFrameLayout) bindings[33]
            , (ImageView) bindings[28]
            , (View) bindings[3]
            , (FrameLayout) bindings[24]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[10]
            , (ShapeConstraintLayout) bindings[30]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (InnerScrollRecyclerView) bindings[23]
            , (SwipeToReadingArrow) bindings[32]
            , (DrawableTextView) bindings[7]
            , (DrawableTextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[25]
            , (DrawableTextView) bindings[12]
            , (DrawableTextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[22]
            , (TextView) bindings[31]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the mark used here; the constructor's call replaces the all-ones initial value
     * with it. hasPendingBindings stays true until executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only BR.bookinfo is accepted. It is stored straight into bookInfo and the method returns
     * true. Any other id returns false, so the caller learns that the variable is not part of this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.bookinfo == variableId) {
                this.bookInfo = (ApiBookInfo) variable;
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the book. It sets no dirty bit and requests no rebind.
     */
    @Override
    public void setBookInfo(@Nullable ApiBookInfo BookInfo) {
        this.bookInfo = BookInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This only resets the flags to 0, so hasPendingBindings returns false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
