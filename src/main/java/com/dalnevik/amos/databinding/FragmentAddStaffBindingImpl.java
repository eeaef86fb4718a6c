/*
 * Binds the add-staff form to three variables: an area whose code appears after a plus sign, an
 * integer type that switches the account entry between phone and email, and one click listener
 * shared by the submit button and the area label. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock and refreshes only the views whose inputs changed. Bit 0x1 is area, 0x2 type, 0x4 click,
 * and 0x8 is the full-invalidation bit that every update mask includes.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class FragmentAddStaffBindingImpl extends FragmentAddStaffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 4 to 8 of the array that mapBindings builds. Slots 0 to 3 hold the
        // root and the three views that take bound values, which the private constructor reads by
        // index.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.rg_type, 5);
        sViewsWithIds.put(R.id.rb_phone, 6);
        sViewsWithIds.put(R.id.rb_email, 7);
        sViewsWithIds.put(R.id.account_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the bindings array to cover slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The tags on the bound views are cleared once the mapping has found them, so they are not
        // left holding the binding markers.
        this.btnSubmit.setTag(null);
        this.etAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArea.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first executeBindings pass apply every expression, not just
        // those whose setters have run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because each mask in executeBindings (0x9, 0xa, 0xc)
                // includes that bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.area == variableId) {
            setArea((com.dalnevik.commons.bean.AreaVo) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before its bit is set, so a pass triggered by requestRebind reads the
     * new value.
     */
    public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.area);
        super.requestRebind();
    }
    public void setType(@Nullable java.lang.Integer Type) {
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
            // Copying and zeroing the flags under one lock means that a setter running during this
            // pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.commons.bean.AreaVo area = mArea;
        java.lang.Integer type = mType;
        android.view.View.OnClickListener click = mClick;
        boolean typeEqualsEmail = false;
        java.lang.String areaCodeTvAreaAndroidStringFormatTvAreaTextString = null;
        java.lang.String areaCode = null;
        int typeGONE = 0;
        java.lang.String etAccountHintStaffEmailHintEtAccountHintStaffPhoneHint = null;
        boolean typeEqualsPhone = false;
        int typeValue = 0;

        // For example, an area whose code is "86" gives the label text "+86". With a null area,
        // areaCode stays null and is concatenated as it is.
        if ((dirtyFlags & 0x9L) != 0) {


                if (area != null) {
                    // read area.code
                    areaCode = area.getCode();
                }


                // read ("+") + (area.code)
                areaCodeTvAreaAndroidStringFormatTvAreaTextString = ("+") + (areaCode);
        }
        // For example, a null type unboxes to 0, which gives the phone hint and a visible area
        // label. Type 1 gives the email hint and hides the label. Any other value, such as 2,
        // gives the phone hint and also hides the label.
        if ((dirtyFlags & 0xaL) != 0) {

                // a null type counts as 0
                typeValue = ViewDataBinding.safeUnbox(type);
                // type 1 is email
                typeEqualsEmail = (typeValue) == (1);
                // type 0 is phone
                typeEqualsPhone = (typeValue) == (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(typeEqualsEmail) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(typeEqualsPhone) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(typeEqualsEmail) {
                    // read staff_email_hint
                    etAccountHintStaffEmailHintEtAccountHintStaffPhoneHint = etAccount.getResources().getString(R.string.staff_email_hint);
                }
                else {
                    // read staff_phone_hint
                    etAccountHintStaffEmailHintEtAccountHintStaffPhoneHint = etAccount.getResources().getString(R.string.staff_phone_hint);
                }
            }
                if(typeEqualsPhone) {
                    typeGONE = android.view.View.VISIBLE;
                }
                else {
                    typeGONE = android.view.View.GONE;
                }
        }
        // The submit button and the area label both receive the same listener, so the listener has
        // to tell them apart by the view it is passed.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnSubmit.setOnClickListener(click);
            this.tvArea.setOnClickListener(click);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.etAccount.setHint(etAccountHintStaffEmailHintEtAccountHintStaffPhoneHint);
            this.tvArea.setVisibility(typeGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, areaCodeTvAreaAndroidStringFormatTvAreaTextString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
