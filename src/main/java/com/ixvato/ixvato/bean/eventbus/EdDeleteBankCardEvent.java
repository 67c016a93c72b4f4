/*
 * Carries a position plus an edit flag, and the one-argument constructor leaves edit at its false
 * default.
 */
package com.ixvato.ixvato.bean.eventbus;

public class EdDeleteBankCardEvent {

    public int position;

    public boolean edit = false;

    public EdDeleteBankCardEvent(int position) {
        this.position = position;
    }

    public EdDeleteBankCardEvent(int position, boolean edit) {
        this.position = position;
        this.edit = edit;
    }
}
