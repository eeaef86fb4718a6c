/*
 * A 24-hour TimePicker whose inner hour and minute spinners get wrapping off and a one-pixel
 * divider, and whose separator is recolored. Time goes in and out as minutes since midnight
 * through setData and getData.
 */
package com.dalnevik.amos.weight.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.vallato.framework.utils.AppUtils;
import com.dalnevik.amos.R;

import java.lang.reflect.Field;

public class SelectTimePicker extends TimePicker {

    public SelectTimePicker(Context context) {
        super(context);
        init();
    }

    public SelectTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SelectTimePicker(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    /**
     * The spinners and separator are found by the platform's internal view ids. If the current
     * layout lacks one, findViewById returns null and the following calls throw
     * NullPointerException.
     */
    private void init() {
        setIs24HourView(true);
        Resources systemResources = Resources.getSystem();
        int hour = systemResources.getIdentifier("hour", "id", "android");
        int minute = systemResources.getIdentifier("minute", "id", "android");
        int divider = Resources.getSystem().getIdentifier("divider", "id", "android");
        NumberPicker hourNumberPicker = findViewById(hour);
        NumberPicker minuteNumberPicker = findViewById(minute);
        TextView dividerView = findViewById(divider);
        setNumberPickerLine(hourNumberPicker);
        setNumberPickerLine(minuteNumberPicker);
        dividerView.setTextColor(AppUtils.INSTANCE.getColor(R.color.c1d2129));
    }

    /**
     * Same divider logic as SelectNumberPicker, applied to the given inner spinner instead of this
     * view.
     */
    private void setNumberPickerLine(NumberPicker numberPicker) {
        numberPicker.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            numberPicker.setSelectionDividerHeight(1);
            return;
        }

        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, 1);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }

                break;
            }
        }
    }

    /**
     * Splits minutes into hour and minute: 135 gives 2 and 15. Values of 1440 or more, or negative
     * values, give an hour outside 0 to 23.
     */
    public void setData(int mins) {
        setHour(mins / 60);
        setMinute(mins % 60);
    }

    /**
     * Inverse of setData: 2:15 returns 2*60+15 = 135.
     */
    public int getData() {
        return getHour() * 60 + getMinute();
    }
}
