/*
 * Declares no members, so the class alone identifies an instance.
 */
package com.ixvato.ixvato.bean.eventbus;

public class UpdataMineInfoEvent {
}
