/*
 * Callback reporting the position of an item that became selected.
 */
package com.ixvato.ixvato.listener;

public interface ItemSelectListener {
    void onItemSelected(int position);
}
