/*
 * Carries one public int status value, and any int is accepted.
 */
package com.ixvato.ixvato.bean.eventbus;

public class SzAccordStatuesEvent {

    public int statue;

    public SzAccordStatuesEvent(int statue) {
        this.statue = statue;
    }
}
