/*
 * Carries one public float weight, and any float is accepted, including NaN or negatives.
 */
package com.ixvato.ixvato.bean.eventbus;

public class SzAccordWeightEvent {

    public float weight;

    public SzAccordWeightEvent(float weight) {
        this.weight = weight;
    }
}
