/*
 * Binds a DeviceVo and a click listener into a device row, using four dirty bits. Bit 0x1 marks a
 * new device or a change to all of it, 0x2 a new listener, 0x4 a liquidLevel change and 0x8 a full
 * invalidate. setDevice registers the device as observable field 0. When that field changes,
 * onFieldChange sets 0x1 or 0x4, so a level change only updates the progress bar. executeBindings
 * clears the bits under the lock and reapplies only the views whose bits are set.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only these three views have ids. Slots 1 to 5 hold the views that are bound, and slot 0
        // holds the root.
        sViewsWithIds.put(R.id.device_avatar, 6);
        sViewsWithIds.put(R.id.cb_select, 7);
        sViewsWithIds.put(R.id.tv_signal, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Bits: 0x1 device, 0x2 click listener, 0x4 liquidLevel, 0x8 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers the root, the five bound views in slots 1 to 5 and the three ids in
        // slots 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the device is the one observable field, index 0. The
        // views follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // The mapping tags are cleared here; executeBindings later reuses the btnAuth and
        // deviceView tags to hold the device.
        this.btnAuth.setTag(null);
        this.deviceView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressLevel.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 on its own matches all three masks in executeBindings (0xd, 0xa and 0x9), so
            // every view is reapplied.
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
        boolean variableSet = true;
        // Routes the two known ids to their setters. Any other id returns false.
        if (BR.device == variableId) {
            setDevice((com.dalnevik.amos.bean.device.DeviceVo) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDevice(@Nullable com.dalnevik.amos.bean.device.DeviceVo Device) {
        // Registration runs before the assignment. It moves the field-0 listener from the old
        // device to the new one, so changes to a replaced device are no longer observed.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x1 forces the name, status, tags and level to be reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 only reapplies the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the device, is registered. Any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((com.dalnevik.amos.bean.device.DeviceVo) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller a rebind is needed. An unrelated property returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeDevice(com.dalnevik.amos.bean.device.DeviceVo Device, int fieldId) {
        // A change to the whole object is treated like a new device, setting bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.liquidLevel) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.amos.bean.device.DeviceVo device = mDevice;
        android.view.View.OnClickListener click = mClick;
        java.lang.String deviceNickname = null;
        java.lang.String deviceOnlineText = null;
        int deviceLiquidLevel = 0;
        // The mask 0xd is 0x8, 0x4 or 0x1: any of these needs the level. Within it, the name and
        // status are computed only under 0x9.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null device, online stays false and the nickname stays null, so the row
                // shows the offline string and an empty name.
                boolean deviceOnline = false;
                if (device != null) {
                    deviceNickname = device.getNickname();
                    deviceOnline = device.getOnline();
                }
                // The online flag picks between two string resources, looked up through tvStatus's
                // resources.
                deviceOnlineText = this.tvStatus.getResources().getString(deviceOnline ? R.string.online : R.string.offline);
            }
            // The level stays 0 for a null device, so the progress bar is reset to empty.
            if (device != null) {
                deviceLiquidLevel = device.getLiquidLevel();
            }
        }
        // The mask 0xa is a new listener or an invalidate. The same listener goes on the button
        // and on the row view.
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnAuth.setOnClickListener(click);
            this.deviceView.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The device is stored as each view's tag, so code that receives only the clicked view
            // can reach its device through getTag().
            this.btnAuth.setTag(device);
            this.deviceView.setTag(device);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, deviceNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, deviceOnlineText);
        }
        // For example, with dirtyFlags 0x4 only this block runs and the progress bar takes the new
        // level. The name, status, tags and listeners are left as they were.
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressLevel.setProgress(deviceLiquidLevel);
        }
    }
}
