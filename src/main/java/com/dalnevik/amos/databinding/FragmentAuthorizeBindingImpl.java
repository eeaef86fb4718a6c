/*
 * Binds the authorization screen's views to three variables: a click listener, an Integer type and
 * an area. Each setter stores its value, sets its own bit in mDirtyFlags (0x1 click, 0x2 type, 0x4
 * area) and requests a rebind. invalidateAll sets 0x8 for a full refresh, and the constructor
 * calls it so the first pass sets every view. executeBindings takes a snapshot of the bits under
 * the lock, clears them, and updates only the view groups whose bits are set.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class FragmentAuthorizeBindingImpl extends FragmentAuthorizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is kept for the root layout, so the id-mapped views fill slots 1 to 14 and
        // mapBindings is sized 15.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.group_select, 3);
        sViewsWithIds.put(R.id.rb_phone, 4);
        sViewsWithIds.put(R.id.rb_email, 5);
        sViewsWithIds.put(R.id.rb_qr_code, 6);
        sViewsWithIds.put(R.id.account_view, 7);
        sViewsWithIds.put(R.id.tv_area, 8);
        sViewsWithIds.put(R.id.et_account, 9);
        sViewsWithIds.put(R.id.auth_recycler, 10);
        sViewsWithIds.put(R.id.iv_qr_code, 11);
        sViewsWithIds.put(R.id.qr_code_format, 12);
        sViewsWithIds.put(R.id.qr_code_tips, 13);
        sViewsWithIds.put(R.id.btn_ok, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentAuthorizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentAuthorizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.dalnevik.commons.view.noscroll.NoScrollRecyclerView) bindings[10]
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the root's tag removes the marker mapBindings used to find it, and setRootTag
        // links the root view back to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending single-variable bits are replaced by the
            // full-refresh bit, which every block in executeBindings also tests.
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
        // Dispatches by BR id. A value of the wrong type throws ClassCastException at the cast,
        // and an unknown id returns false so the caller can tell it was not handled.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        } else if (BR.area == variableId) {
            setArea((com.dalnevik.commons.bean.AreaVo) variable);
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

    public void setType(@Nullable java.lang.Integer type) {
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo area) {
        this.mArea = area;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.area);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, because the local field count passed to the
        // superclass is 0, so no field change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setter that runs after this snapshot sets
        // its bit again and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.Integer type = mType;
        com.dalnevik.commons.bean.AreaVo area = mArea;
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs when area or a full refresh is flagged (mask 0xc); an area whose code is 44
            // shows as +44.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, "+" + (area != null ? area.getCode() : null));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null type unboxes to 0, which shows the account row with the mobile hint and hides
            // both the area prefix and the QR views. Type 3 swaps the account row for the QR image
            // and texts, type 1 also shows the area prefix, and type 2 switches the hint to email.
            // For example, type 2 leaves the account row visible with tvArea gone and the QR views
            // gone.
            int t = safeUnbox(type);
            int qr = t == 3 ? android.view.View.VISIBLE : android.view.View.GONE;
            this.accountView.setVisibility(t == 3 ? android.view.View.GONE : android.view.View.VISIBLE);
            this.tvArea.setVisibility(t == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.etAccount.setHint(t == 2 ? R.string.auth_email_hint : R.string.auth_mobile_hint);
            this.ivQrCode.setVisibility(qr);
            this.qrCodeFormat.setVisibility(qr);
            this.qrCodeTips.setVisibility(qr);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // One listener receives clicks from both the OK button and the area prefix.
            this.btnOk.setOnClickListener(click);
            this.tvArea.setOnClickListener(click);
        }
    }
}
