/*
 * Concrete binding for the sign-up screen, whose text switches between sign-up and password-reset
 * wording. The constructor maps thirteen slots, passes eleven views to the parent and keeps the
 * root and an untagged title text itself, then schedules a full pass. mDirtyFlags uses bit 0x1 for
 * the listener, 0x2 for sign and 0x4 for full refresh. executeBindings clears the bits under the
 * lock and updates only the groups whose bits are set: texts for sign, listeners for click.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs fill slots 2 to 12. Slot 0 is the root and slot 1 is the title TextView, which has no ID
     * entry but is still captured because it carries a binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_login, 2);
        sViewsWithIds.put(R.id.tv_region, 3);
        sViewsWithIds.put(R.id.et_account, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_code, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.cb_examine, 8);
        sViewsWithIds.put(R.id.et_verify, 9);
        sViewsWithIds.put(R.id.cb_verify, 10);
        sViewsWithIds.put(R.id.cb_read, 11);
        sViewsWithIds.put(R.id.btn_verify, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Starts with every bit set, so work is pending before invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, btnVerify
        // comes from slot 12 and cbExamine from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title TextView is kept privately because only this class writes its text. Its tag is
        // cleared like the root's.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit, distinct from the per-variable bits 0x1 and 0x2.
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
        // Handles BR.click and BR.sign and returns false for any other ID. A value of the wrong
        // type throws ClassCastException in the cast.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else if (BR.sign == variableId) {
            setSign((java.lang.Boolean) variable);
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

    public void setSign(@Nullable java.lang.Boolean sign) {
        this.mSign = sign;
        synchronized(this) {
            // Raises only the sign bit, so the next pass rewrites the two texts but leaves every
            // listener as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sign);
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
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and cleared together under the lock, so a setter running
            // during the pass schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean sign = mSign;
        // 0x6 matches the sign bit or the full-refresh bit. safeUnbox turns null into false, so
        // with sign null or FALSE the title shows reset_password and the button shows reset, while
        // TRUE shows sign_up on both.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean s = safeUnbox(sign);
            this.mboundView1.setText(s ? R.string.sign_up : R.string.reset_password);
            this.btnVerify.setText(s ? R.string.sign_up : R.string.reset);
        }
        // 0x5 matches the click bit or the full-refresh bit. For example, flags of 0x2 after
        // setSign skip this block. The read check box gets no listener here.
        if ((dirtyFlags & 0x5L) != 0) {
            this.backLogin.setOnClickListener(click);
            this.btnVerify.setOnClickListener(click);
            this.cbExamine.setOnClickListener(click);
            this.cbVerify.setOnClickListener(click);
            this.tvCode.setOnClickListener(click);
            this.tvRegion.setOnClickListener(click);
        }
    }
}
