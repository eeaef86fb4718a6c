/*
 * Implements the bind screen, where a Boolean mobile flag switches between phone and email entry.
 * The setters for area, click and mobile set bits 0x1, 0x2 and 0x4 in mDirtyFlags and request a
 * rebind, and 0x8 marks a full refresh from invalidateAll. executeBindings takes a snapshot of
 * those bits under the lock, clears them, and updates only the view groups they select.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class FragmentBindBindingImpl extends FragmentBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 and 1 are taken by the root layout and an unnamed TextView, so the id-mapped
        // views start at 2 and mapBindings is sized 8.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tv_area, 3);
        sViewsWithIds.put(R.id.et_account, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.btn_bind, 6);
        sViewsWithIds.put(R.id.tv_code, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    private long mDirtyFlags = -1L;

    public FragmentBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This TextView has no entry in the id map and is held only here; executeBindings sets its
        // text to the mobile or email tips.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh replaces any pending bits, and each block in executeBindings checks
            // 0x8 as well.
            mDirtyFlags = 0x8L;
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
        // Unknown ids return false, and a value of the wrong type fails at the cast.
        if (BR.area == variableId) {
            setArea((com.dalnevik.commons.bean.AreaVo) variable);
        } else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else if (BR.mobile == variableId) {
            setMobile((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo area) {
        this.mArea = area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.area);
        super.requestRebind();
    }

    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setMobile(@Nullable java.lang.Boolean mobile) {
        this.mMobile = mobile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mobile);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and none can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing together means a setter that runs afterwards sets its
        // bit again and schedules another pass, so its change is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.commons.bean.AreaVo area = mArea;
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean mobile = mMobile;
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs for area (0x1) or a full refresh (0x8), mask 0x9; a code of 44 gives +44.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, "+" + (area != null ? area.getCode() : null));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null mobile unboxes to false, which gives the email case: area prefix hidden,
            // email hint and email tips. True shows the prefix and uses the mobile hint and tips.
            boolean m = safeUnbox(mobile);
            this.tvArea.setVisibility(m ? android.view.View.VISIBLE : android.view.View.GONE);
            this.etAccount.setHint(m ? R.string.bind_mobile_hint : R.string.bind_email_hint);
            this.mboundView1.setText(m ? R.string.bind_mobile_tips : R.string.bind_email_tips);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // One listener receives clicks from the bind button, the area prefix and tvCode.
            this.btnBind.setOnClickListener(click);
            this.tvArea.setOnClickListener(click);
            this.tvCode.setOnClickListener(click);
        }
    }
}
