/*
 * Applies the device-alarm layout's bindable values to its views. The click listener goes to four
 * clickable containers, and the type number decides which containers are shown. The filter flag
 * swaps between the filter panel and the refreshable list. Each setter stores its value, ORs its
 * own bit into mDirtyFlags under the object lock and requests a rebind. executeBindings takes and
 * clears the bits, unboxes null values to false or 0, and touches only the views whose inputs have
 * a set bit; invalidateAll forces every group.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class FragmentDeviceAlarmBindingImpl extends FragmentDeviceAlarmBinding  {

    /**
     * Maps view IDs to slots 6 to 12 of the bindings array. Slots 0 to 5 are the root and the
     * containers whose tags the constructor clears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.tv_group, 7);
        sViewsWithIds.put(R.id.tv_two, 8);
        sViewsWithIds.put(R.id.tv_level, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.filter_list_view, 11);
        sViewsWithIds.put(R.id.filter_recycler, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 filter, 0x2 type, 0x4 click, 0x8 full invalidation. It starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public FragmentDeviceAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dalnevik.commons.view.VerticalSwipeRefreshLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.allView.setTag(null);
        this.filterView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondaryView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.threeView.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so visibility and listeners match the null defaults before
        // any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone falls within each of the 0x9, 0xa and 0xc masks, so every view group
                // is refreshed on the next pass.
                mDirtyFlags = 0x8L;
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
     * Returns false for a variable ID this layout does not declare. A value of the wrong type
     * makes the matching cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.filter == variableId) {
            setFilter((Boolean) variable);
        }
        else if (BR.type == variableId) {
            setType((Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilter(@Nullable Boolean Filter) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a setter running after this point
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // filter
        java.lang.Boolean filter = mFilter;
        // type
        java.lang.Integer type = mType;
        // click
        android.view.View.OnClickListener Click = mClick;
        boolean androidxDatabindingViewDataBindingSafeUnboxFilter = false;
        boolean typeOne = false;
        int androidxDatabindingViewDataBindingSafeUnboxType = 0;
        boolean typeThree = false;
        int filterViewGONEViewVISIBLE = 0;
        int filterVisibleVISIBLEViewGONE = 0;
        int typeOneViewVISIBLEViewGONE = 0;
        int typeThreeViewGONEViewVISIBLE = 0;

        // 0x9 is the filter bit or the invalidate bit, and safeUnbox turns a null filter into
        // false.
        if ((dirtyFlags & 0x9L) != 0) {

                // read filter
                androidxDatabindingViewDataBindingSafeUnboxFilter = androidx.databinding.ViewDataBinding.safeUnbox(filter);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFilter) {
                        // These bits record the chosen branch in the local copy only; mDirtyFlags
                        // is not changed.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read filter ? View.VISIBLE : View.GONE
                filterVisibleVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxFilter) ? (View.VISIBLE) : (View.GONE));
                // read filter ? View.GONE : View.VISIBLE
                filterViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxFilter) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xa is the type bit or the invalidate bit. A null type unboxes to 0, which matches
        // neither 1 nor 3.
        if ((dirtyFlags & 0xaL) != 0) {

                // read type
                androidxDatabindingViewDataBindingSafeUnboxType = androidx.databinding.ViewDataBinding.safeUnbox(type);
                // read type == 3
                typeThree = (androidxDatabindingViewDataBindingSafeUnboxType) == (3);
                // read type == 1
                typeOne = (androidxDatabindingViewDataBindingSafeUnboxType) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(typeThree) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(typeOne) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read type == 3 ? View.GONE : View.VISIBLE
                typeThreeViewGONEViewVISIBLE = ((typeThree) ? (View.GONE) : (View.VISIBLE));
                // read type == 1 ? View.VISIBLE : View.GONE
                typeOneViewVISIBLEViewGONE = ((typeOne) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc is the click bit or the invalidate bit. The same listener, null included, is set on
        // all four containers, so that one listener receives clicks from each of them.
        if ((dirtyFlags & 0xcL) != 0) {
            this.allView.setOnClickListener(Click);
            this.filterView.setOnClickListener(Click);
            this.secondaryView.setOnClickListener(Click);
            this.threeView.setOnClickListener(Click);
        }
        // Example: type 1 shows allView, secondaryView and threeView, and type 3 hides all three.
        // Any other value, including null read as 0, shows allView and secondaryView and hides
        // threeView.
        if ((dirtyFlags & 0xaL) != 0) {
            this.allView.setVisibility(typeThreeViewGONEViewVISIBLE);
            this.secondaryView.setVisibility(typeThreeViewGONEViewVISIBLE);
            this.threeView.setVisibility(typeOneViewVISIBLEViewGONE);
        }
        // The two views are complementary. Filter true shows filterView and hides swipeRefresh,
        // while false or null does the reverse.
        if ((dirtyFlags & 0x9L) != 0) {
            this.filterView.setVisibility(filterVisibleVISIBLEViewGONE);
            this.swipeRefresh.setVisibility(filterViewGONEViewVISIBLE);
        }
    }
}
