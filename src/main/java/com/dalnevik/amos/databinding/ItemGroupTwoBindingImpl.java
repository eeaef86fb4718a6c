/*
 * Concrete binding for item_group_two: it writes the group's name and oil name into two TextViews.
 * Bit 0x1 marks a new group and bit 0x2 marks a full invalidation. setGroup and setVariable set
 * bit 0x1 and request a rebind. executeBindings takes the flags under a lock and rewrites both
 * texts when either bit is set.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class ItemGroupTwoBindingImpl extends ItemGroupTwoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id entry; all three views are located without ids, in slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;

    public ItemGroupTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout and the two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGroupTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Each resolved view has its tag cleared.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; it passes the 0x3 mask in executeBindings just as a
            // group change does.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a non-GroupVo value throws ClassCastException at the cast.
        if (BR.group == variableId) {
            setGroup((com.dalnevik.amos.bean.group.GroupVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroup(@Nullable com.dalnevik.amos.bean.group.GroupVo Group) {
        this.mGroup = Group;
        synchronized(this) {
            // ORs in the group bit so a pending full refresh (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told before the rebind is scheduled; the text changes only when
        // executeBindings runs.
        notifyPropertyChanged(BR.group);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.amos.bean.group.GroupVo group = mGroup;
        java.lang.String groupGroupName = null;
        java.lang.String groupOilName = null;
        // Mask 0x3 covers both bits: after setGroup alone the flags are 0x1, and 0x1 & 0x3 = 1, so
        // both texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null group both names stay null, so the two TextViews are cleared.
            if (group != null) {
                groupGroupName = group.getGroupName();
                groupOilName = group.getOilName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, groupGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, groupOilName);
        }
    }
}
