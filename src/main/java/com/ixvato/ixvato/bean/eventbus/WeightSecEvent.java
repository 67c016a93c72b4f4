/*
 * Declares no members, so only the class identity matters.
 */
package com.ixvato.ixvato.bean.eventbus;

public class WeightSecEvent {
}
