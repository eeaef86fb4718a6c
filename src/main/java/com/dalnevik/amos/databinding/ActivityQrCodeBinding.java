/*
 * Typed handle on the activity_qr_code layout. It exposes the album and light text views, a back
 * image, a frame container, a title row and another text view, and holds one bindable click
 * listener. The concrete subclass implements setClick to schedule a rebind that attaches the
 * listener to its clickable views. The static factories inflate or bind through ViewDataBinding
 * with the default component.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

public abstract class ActivityQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView album;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView light;
    @NonNull
    public final FrameLayout remoteFrame;
    @NonNull
    public final LinearLayout titleView;
    @NonNull
    public final TextView tvOther;
    /**
     * A single listener shared by several views; a handler tells the clicks apart by the view
     * passed to onClick.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView album, ImageView ivBack, TextView light, FrameLayout remoteFrame, LinearLayout titleView, TextView tvOther) {
        super(_bindingComponent, _root, _localFieldCount);
        this.album = album;
        this.ivBack = ivBack;
        this.light = light;
        this.remoteFrame = remoteFrame;
        this.titleView = titleView;
        this.tvOther = tvOther;
    }

    /**
     * Implemented by the subclass to store the listener, mark it dirty and request a rebind; the
     * views change only when the bindings execute.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the concrete binding for R.layout.activity_qr_code and maps the inflated views
        // into its fields.
        return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent given, so the root is detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityQrCodeBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from activity_qr_code instead of inflating again.
        return (ActivityQrCodeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_qr_code);
    }
}
