/*
 * Declares an empty interface with no methods, usable as a type tag.
 */
package com.ixvato.ixvato.common;

public interface Marker {
}
