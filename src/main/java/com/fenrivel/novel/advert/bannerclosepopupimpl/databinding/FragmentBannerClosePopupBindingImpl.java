/*
 * Concrete binding for the popup layout. mapBindings collects the root and seven id-bearing views
 * into an eight-slot array, and the constructor casts those slots into the base class. The layout
 * has no variables or observable fields, so the dirty flag only marks a pending rebind pass, and
 * executeBindings just clears it.
 */
package com.fenrivel.novel.advert.bannerclosepopupimpl.databinding;

import android.view.View;

import com.fenrivel.novel.advert.bannerclosepopupimpl.R;

public class FragmentBannerClosePopupBindingImpl extends FragmentBannerClosePopupBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 7 and the array needs size 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.garbageView, 1);
        sViewsWithIds.put(R.id.description_text, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv_sub, 4);
        sViewsWithIds.put(R.id.reward_button, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.badge_image, 7);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public FragmentBannerClosePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentBannerClosePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: slot 6 is
        // the close button and slot 4 the subscribe text.
        super(bindingComponent, root, 0
            , (com.fenrivel.baselib.widget.roundCorners.RoundCornerFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The mapper has already read the root's layout tag, so it is cleared here before
        // setRootTag stores the binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts with every bit set, and this narrows it to one bit. It stays
                // non-zero, and hasPendingBindings stays true, until executeBindings resets it to
                // 0.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
