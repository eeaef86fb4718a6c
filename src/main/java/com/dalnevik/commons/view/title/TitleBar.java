/*
 * Inflates its layout into itself and reads the title_bar attributes: back visibility (shown by
 * default), back text and title. It then applies the back icon and background named in ConfigVo's
 * title section when those names are non-empty. Clicking back pops the back stack of a
 * FrameworkFragmentActivity, or finishes any other activity found for the context. The right-hand
 * view keeps the layout's state until a setOther call gives it text or an icon, makes it visible
 * and sets its click listener.
 */
package com.dalnevik.commons.view.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalnevik.commons.R;
import com.dalnevik.commons.config.ConfigVo;
import com.dalnevik.commons.config.TitleBarVo;
import com.vallato.framework.ui.FrameworkFragmentActivity;
import com.vallato.framework.utils.IntentUtils;

/**
 * Title bar: back view on the left (pops the fragment or closes the activity), centred title and an
 * optional text or icon view (id other) on the right.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView back;
    private final TextView title;
    private final TextView other;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(com.dalnevik.amos.R.layout.layout_title_bar, this, true);
        back = findViewById(com.dalnevik.amos.R.id.back);
        title = findViewById(com.dalnevik.amos.R.id.title);
        other = findViewById(com.dalnevik.amos.R.id.other);
        // The attributes are read before recycle, which gives the TypedArray back.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.title_bar);
        back.setVisibility(a.getBoolean(R.styleable.title_bar_back, true) ? VISIBLE : GONE);
        back.setText(a.getString(R.styleable.title_bar_backText));
        title.setText(a.getString(R.styleable.title_bar_title));
        a.recycle();
        back.setOnClickListener(this);
        TitleBarVo vo = ConfigVo.get().getTitle();
        if (vo != null) {
            if (!TextUtils.isEmpty(vo.getBack())) {
                // Names are looked up as drawables in the app's package. An unknown name resolves
                // to 0, which leaves no start icon, and for the background removes it.
                back.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawableId(vo.getBack()), 0, 0, 0);
            }
            if (!TextUtils.isEmpty(vo.getBackground())) {
                setBackgroundResource(getDrawableId(vo.getBackground()));
            }
        }
    }

    private int getDrawableId(String name) {
        return getResources().getIdentifier(name, "drawable", getContext().getPackageName());
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public void setTitle(@Nullable String text) {
        title.setText(text);
    }

    public void setTitle(int text) {
        title.setText(text);
    }

    public void setOtherDraw(int draw, OnClickListener listener) {
        // Text is cleared so only the icon, placed at the start, shows.
        other.setText(null);
        other.setCompoundDrawablesRelativeWithIntrinsicBounds(draw, 0, 0, 0);
        showOther(listener);
    }

    public void setOther(int text, OnClickListener listener) {
        // Removes any icon left by setOtherDraw so only the text shows.
        other.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        other.setText(text);
        showOther(listener);
    }

    public void setOther(int text, int color, OnClickListener listener) {
        setOther(text, listener);
        // color is a color resource id. 0 keeps the current text color.
        if (color != 0) other.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    private void showOther(OnClickListener listener) {
        other.setVisibility(VISIBLE);
        other.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // A null activity makes the click do nothing.
        Activity activity = IntentUtils.INSTANCE.activity(getContext());
        if (activity instanceof FrameworkFragmentActivity) {
            ((FrameworkFragmentActivity) activity).popBackStack();
        } else if (activity != null) {
            activity.finish();
        }
    }
}
