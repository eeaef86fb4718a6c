/*
 * Binds an AccountVo and a click listener onto the user-info layout using three bits in
 * mDirtyFlags, guarded by this. Bit 0x1 means account, 0x2 means click and 0x4 means full refresh.
 * Each setter sets its bit and requests a rebind. executeBindings snapshots and clears the bits,
 * then writes mobile and mail into two text views when the account or refresh bit is set. It
 * attaches the listener to five views when the click or refresh bit is set, so changing one
 * variable leaves the other's views untouched.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding {

    /**
     * This layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are absent here; they hold the two text views filled from the account, reached
     * only through mboundView1 and mboundView2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_avatar, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.nickname, 6);
        sViewsWithIds.put(R.id.tv_mobile, 7);
        sViewsWithIds.put(R.id.tv_email, 8);
        sViewsWithIds.put(R.id.change_password, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the account's mobile value.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Receives the account's mail value.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts as -1, so bindings count as pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 through 9: the root, the two account text views and the seven id'd
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the base constructor and sViewsWithIds, e.g. change_password at slot 9
        // is the first argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two text views bound by expression have their tags cleared just as the root's is.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on root after the tags are cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks, 0x5 and 0x6, so one refresh reapplies text and listeners.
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
        // Returns true only for BR.account and BR.click; a value of the wrong type fails the cast.
        if (BR.account == variableId) {
            setAccount((com.dalnevik.amos.bean.user.AccountVo) variable);
        } else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the account, then sets bit 0x1, so the scheduled rebind reads the new value.
     */
    public void setAccount(@Nullable com.dalnevik.amos.bean.user.AccountVo account) {
        this.mAccount = account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which only the listener block checks.
     */
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags;
        // Snapshot and clear under the lock so bits set meanwhile survive to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.amos.bean.user.AccountVo account = mAccount;
        android.view.View.OnClickListener click = mClick;
        // 0x5 is account 0x1 plus refresh 0x4; a click-only change (0x2 & 0x5 = 0) leaves the text
        // as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null account writes null into both views; otherwise getMobile and getMail are
            // passed as returned.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, account != null ? account.getMobile() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, account != null ? account.getMail() : null);
        }
        // 0x6 is click 0x2 plus refresh 0x4; setAccount alone gives 0x1 & 0x6 = 0, so the
        // listeners are not reassigned.
        if ((dirtyFlags & 0x6L) != 0) {
            // All five views get the same listener, so a listener that acts per row must tell them
            // apart from the View it receives.
            this.changePassword.setOnClickListener(click);
            this.tvAvatar.setOnClickListener(click);
            this.tvEmail.setOnClickListener(click);
            this.tvMobile.setOnClickListener(click);
            this.tvNickname.setOnClickListener(click);
        }
    }
}
