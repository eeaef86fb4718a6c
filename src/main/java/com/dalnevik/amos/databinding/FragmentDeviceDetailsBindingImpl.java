/*
 * Binds the device details screen to an observable device object and a click listener. The setters
 * set bit 0x1 for the device or 0x2 for the click listener and request a rebind. The device is
 * also registered as local field 0, so its own property notifications arrive through
 * onFieldChange, which sets 0x1 for a whole-object change or 0x8 for a liquid-level change.
 * invalidateAll sets 0x4. executeBindings takes a snapshot of the bits under the lock, clears
 * them, and updates the progress bar, the level, oil-change and reset views, and the click targets
 * according to the mask.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class FragmentDeviceDetailsBindingImpl extends FragmentDeviceDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root layout, so the ids map to slots 1 to 21 and mapBindings is sized 22.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.last_boot_time, 5);
        sViewsWithIds.put(R.id.status_view, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.tv_work, 8);
        sViewsWithIds.put(R.id.tv_concentration, 9);
        sViewsWithIds.put(R.id.level_view, 10);
        sViewsWithIds.put(R.id.progress_level, 11);
        sViewsWithIds.put(R.id.level_percent, 12);
        sViewsWithIds.put(R.id.tv_level, 13);
        sViewsWithIds.put(R.id.tv_surplus, 14);
        sViewsWithIds.put(R.id.bottle_capacity, 15);
        sViewsWithIds.put(R.id.signal_view, 16);
        sViewsWithIds.put(R.id.signal, 17);
        sViewsWithIds.put(R.id.tv_signal, 18);
        sViewsWithIds.put(R.id.tv_oil, 19);
        sViewsWithIds.put(R.id.change_oil, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentDeviceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observer slot that setDevice uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (com.dalnevik.commons.view.noscroll.NoScrollRecyclerView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dalnevik.commons.view.VerticalSwipeRefreshLayout) bindings[2]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with the full-refresh bit, which all three blocks in
            // executeBindings test.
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
        // Unknown ids return false, and a wrong-typed value fails at the cast.
        if (BR.device == variableId) {
            setDevice((com.dalnevik.amos.bean.device.DeviceVo) variable);
        } else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setDevice(@Nullable com.dalnevik.amos.bean.device.DeviceVo device) {
        // Registers the device in slot 0 before storing it, which replaces the listener on any
        // earlier device, so later changes on the new object reach onFieldChange. A null device
        // just drops the registration.
        updateRegistration(0, device);
        this.mDevice = device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the device, is observed; any other slot is ignored.
        if (localFieldId != 0) return false;
        synchronized(this) {
            // A whole-object change re-runs every device block through 0x1, while a liquid-level
            // change sets only 0x8, so just the progress bar is refreshed. Other property ids
            // return false and cause no rebind.
            if (fieldId == BR._all) mDirtyFlags |= 0x1L;
            else if (fieldId == BR.liquidLevel) mDirtyFlags |= 0x8L;
            else return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.amos.bean.device.DeviceVo device = mDevice;
        android.view.View.OnClickListener click = mClick;
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0xd covers the device, a full refresh and liquid level; a null device sets the
            // progress to 0.
            this.progressLevel.setProgress(device != null ? device.getLiquidLevel() : 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null device, the level view and the oil-change button are hidden and tvLevel
            // is disabled. changeOil shows only when getBottleScan is above 0, so 1 shows it and 0
            // hides it.
            this.levelView.setVisibility(device != null && device.isLevelShow() ? android.view.View.VISIBLE : android.view.View.GONE);
            this.changeOil.setVisibility(device != null && device.getBottleScan() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvLevel.setEnabled(device != null && device.isResetLevel());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // One listener receives clicks from all five views.
            this.changeOil.setOnClickListener(click);
            this.signal.setOnClickListener(click);
            this.tvAddress.setOnClickListener(click);
            this.tvLevel.setOnClickListener(click);
            this.tvOil.setOnClickListener(click);
        }
    }
}
