/*
 * Shows zero-padded or resource-supplied labels over index values, with wrapping off, typing
 * blocked and a one-pixel divider. Either config overload resets the labels and the index range.
 * getData then parses the label at the current index.
 */
package com.dalnevik.amos.weight.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.vallato.framework.utils.AppUtils;

import java.lang.reflect.Field;

public class SelectNumberPicker extends NumberPicker {

    private int step;

    public SelectNumberPicker(Context context) {
        super(context);
        init();
    }

    public SelectNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SelectNumberPicker(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    /**
     * Blocking descendant focus keeps the inner edit text from taking focus, so the value is
     * chosen by scrolling rather than typing.
     */
    private void init(){
        //设置不循环
        setWrapSelectorWheel(false);
        //如果想要禁用编辑功能的话，就使用了以下的方法
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerLine();
    }

    /**
     * 通过反射，修改滚轮分割线的高度
     */
    private void setNumberPickerLine() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setSelectionDividerHeight(1);
            return;
        }

        // Before API 29 there is no setter, so the private divider-height field is found by name
        // and written directly.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(this, 1);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }

                break;
            }
        }
    }

    /**
     * Example: min 0, max 58 and step 5 give 58/5+1 = 12 labels, "00" to "55". So max is dropped
     * when the span is not a multiple of step. Selected 15 picks index 3, and a value not in the
     * list leaves index 0. A step of 0 throws ArithmeticException.
     */
    public void config(int minValue,int maxValue,int step,int selectedValue){
        this.step=step;
        //格式化
        String[] values=new String[(maxValue - minValue) / step + 1];
        int defaultIndex = 0;
        for (int i = 0; i < values.length; i++) {
            values[i] = String.format("%02d", i * step + minValue);
            if (selectedValue == Integer.valueOf(values[i])){
                defaultIndex = i;
            }
        }
        // Value and range are indices, so they run from 0 to length - 1. The old entries go first,
        // or a larger range would index past them.
        setDisplayedValues(null);
        setMinValue(0);//如果用错了index就会多出很多空白
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(defaultIndex);
    }

    public void config(int arrayRes,int defaultIndex){
        final String[] values = AppUtils.INSTANCE.getArray(getContext(), arrayRes);
        setDisplayedValues(null);
        setMinValue(0);//如果用错了index就会多出很多空白
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(defaultIndex);
    }

    /**
     * Requires a prior config call, since the displayed values are otherwise null. Throws
     * NumberFormatException when the current label is not an integer, which can happen with labels
     * from the resource overload.
     */
    public int getData() {
        return Integer.valueOf(getDisplayedValues()[getValue()]);
    }

}
