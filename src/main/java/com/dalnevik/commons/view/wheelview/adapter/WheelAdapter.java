/*
 * The contract a wheel uses to read its item count and its items by index.
 */
package com.dalnevik.commons.view.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
