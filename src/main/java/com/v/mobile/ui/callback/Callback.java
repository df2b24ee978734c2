/*
 * Generic one-method callback that hands a single value of type T to its receiver.
 */
package com.v.mobile.ui.callback;

public interface Callback<T> {
        public void accept(T value);
}
