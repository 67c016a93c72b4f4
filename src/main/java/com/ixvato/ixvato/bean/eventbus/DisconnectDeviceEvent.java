/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.ixvato.ixvato.bean.eventbus;

public class DisconnectDeviceEvent {
}
