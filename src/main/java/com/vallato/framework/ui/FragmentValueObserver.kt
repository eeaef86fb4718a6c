package com.vallato.framework.ui

/**
 * Implemented by the host activity: a fragment hands it a code and a value (a fragment class to
 * open, a result, ...).
 */
interface FragmentValueObserver {
    fun onFragmentValue(value: Int, obj: Any?)
}
