/*
 * Mutable box holding one value of any type, null until set.
 */
package com.ixvato.ixvato.httplib.error;

public class ValueHolder<T> {
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
