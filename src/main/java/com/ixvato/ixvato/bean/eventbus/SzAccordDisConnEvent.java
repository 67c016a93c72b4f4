/*
 * Declares nothing, so an instance is told apart only by its class.
 */
package com.ixvato.ixvato.bean.eventbus;

public class SzAccordDisConnEvent {
}
