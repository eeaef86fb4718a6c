/*
 * Wires the group-details fragment layout to its binding. Two variables each have their own dirty
 * bit: setClick raises 0x1 and setVisibility raises 0x2, while invalidateAll sets 0x4 to mean
 * rebind everything. The constructor maps nine slots, passes seven views to the parent, keeps the
 * root and an inner LinearLayout, and then invalidates. executeBindings clears the flags and
 * checks each variable's bit, together with 0x4, against its own mask. Visibility is applied to
 * the search field and the inner layout; the listener is applied to the two labels and the filter
 * icon.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class FragmentGroupDetailsBindingImpl extends FragmentGroupDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_filter, 4);
        sViewsWithIds.put(R.id.all_on, 5);
        sViewsWithIds.put(R.id.all_off, 6);
        sViewsWithIds.put(R.id.swipe_refresh, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public FragmentGroupDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentGroupDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.dalnevik.commons.view.VerticalSwipeRefreshLayout) bindings[7]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The inner layout has no id, so the binding keeps it privately in order to toggle its
        // visibility.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit 0x4. Both masks, 0x6 and 0x5, include it, so
            // both the visibility and the listener are reapplied on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The two known variable ids are routed to their setters; any other id returns false and
        // changes nothing.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else if (BR.visibility == variableId) {
            setVisibility((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setVisibility(@Nullable java.lang.Boolean visibility) {
        this.mVisibility = visibility;
        synchronized(this) {
            // A separate bit lets executeBindings skip the listener work when only visibility
            // changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing under the lock ensures a setter called during this pass raises a
            // fresh bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean visibility = mVisibility;
        // For example, after only setVisibility(null) the flags are 0x2. 0x2 & 0x6 is nonzero, so
        // this branch runs, while 0x2 & 0x5 = 0, so the listeners are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so a null visibility hides both views with GONE
            // rather than INVISIBLE.
            int v = safeUnbox(visibility) ? android.view.View.VISIBLE : android.view.View.GONE;
            this.etSearch.setVisibility(v);
            this.mboundView1.setVisibility(v);
        }
        // Runs for bit 0x1 or 0x4; the same listener instance serves all three views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.allOff.setOnClickListener(click);
            this.allOn.setOnClickListener(click);
            this.ivFilter.setOnClickListener(click);
        }
    }
}
