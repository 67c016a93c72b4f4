/*
 * Declares no members, so only the type itself distinguishes it from other objects.
 */
package com.ixvato.ixvato.bean.eventbus;

public class ScreenControlEvent {
}
