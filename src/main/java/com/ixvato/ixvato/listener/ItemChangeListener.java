/*
 * Callback reporting the position of an item that changed.
 */
package com.ixvato.ixvato.listener;

public interface ItemChangeListener {
    void onItemChanged(int position);
}
