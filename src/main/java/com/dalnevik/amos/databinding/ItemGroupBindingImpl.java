/*
 * Concrete binding for item_group: it puts the group's name and oil name into two TextViews and
 * gives ivOperation and tvName the shared click listener. It also tags both of those views with
 * the group. Three flag bits track what changed: 0x1 click, 0x2 group and 0x4 full invalidation.
 * executeBindings tests a separate mask for each target, so it rewrites only the views whose
 * inputs changed.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class ItemGroupBindingImpl extends ItemGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only iv_arrow (slot 4) and recycler_view (slot 5) need id entries; tvName, tvOil and
        // ivOperation fill slots 1 to 3 without one, and the root is slot 0.
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order feeding the parent: 4 is ivArrow, 3 ivOperation, 5 recyclerView, 1 tvName, 2
        // tvOil.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the bound views after lookup; executeBindings later stores the group
        // in the tags of ivOperation and tvName.
        this.ivOperation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvOil.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit; it passes both the 0x5 listener mask and the 0x6 group
            // mask, so every view is rebound.
            mDirtyFlags = 0x4L;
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.group == variableId) {
            setGroup((com.dalnevik.amos.bean.group.GroupVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORs in bit 0x1 so any pending group or full-refresh bits are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setGroup(@Nullable com.dalnevik.amos.bean.group.GroupVo Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Bit 0x2 marks the group as changed without clearing other pending bits.
            mDirtyFlags |= 0x2L;
        }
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
        android.view.View.OnClickListener click = mClick;
        com.dalnevik.amos.bean.group.GroupVo group = mGroup;
        java.lang.String groupGroupName = null;
        java.lang.String groupOilName = null;
        // Mask 0x5 is click plus full refresh: a pending group change alone (0x2 & 0x5 = 0) leaves
        // the listeners untouched, while setClick (0x1) rewires them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivOperation.setOnClickListener(click);
            this.tvName.setOnClickListener(click);
        }
        // Mask 0x6 is group plus full refresh: setClick alone (0x1 & 0x6 = 0) leaves the text and
        // tags as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null group leaves both names null, so the TextViews are cleared.
            if (group != null) {
                groupGroupName = group.getGroupName();
                groupOilName = group.getOilName();
            }
            // Tags are set even when group is null, so a click on ivOperation or tvName can read
            // the current group, or null, from the clicked view's tag.
            this.ivOperation.setTag(group);
            this.tvName.setTag(group);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, groupGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOil, groupOilName);
        }
    }
}
