/*
 * Binds a click listener and a version flag onto the version-upgrade layout through three bits in
 * mDirtyFlags, guarded by this. Bit 0x1 means click, 0x2 means version and 0x4 means full refresh.
 * The setters set their bit and request a rebind. executeBindings snapshots and clears the bits;
 * on a version or refresh change it picks tvVersion's text and storeDownload's visibility from the
 * flag. On a click or refresh change it attaches the listener to storeDownload only, so
 * browserDownload gets no listener from this binding.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class FragmentVersionUpgradeBindingImpl extends FragmentVersionUpgradeBinding {

    /**
     * This layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout, so the three id'd views take slots 1 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.store_download, 2);
        sViewsWithIds.put(R.id.browser_download, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as -1, so bindings count as pending before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentVersionUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root plus three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentVersionUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the base constructor: browser_download at slot 3, store_download at 2,
        // tv_version at 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind with the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks, 0x5 and 0x6.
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
        // Returns false for any other id; a wrong value type fails the cast.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else if (BR.version == variableId) {
            setVersion((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets bit 0x1, which only the listener block checks.
     */
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which only the text-and-visibility block checks.
     */
    public void setVersion(@Nullable java.lang.Boolean version) {
        this.mVersion = version;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.version);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so concurrent updates are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean version = mVersion;
        // 0x6 is version 0x2 plus refresh 0x4; a click-only change skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset flag shows latest_version and hides the
            // store button.
            boolean v = safeUnbox(version);
            // true selects old_version; false or null selects latest_version.
            this.tvVersion.setText(v ? R.string.old_version : R.string.latest_version);
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            this.storeDownload.setVisibility(v ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0x5 is click 0x1 plus refresh 0x4; setVersion alone (0x2 & 0x5 = 0) keeps the current
        // listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.storeDownload.setOnClickListener(click);
        }
    }
}
