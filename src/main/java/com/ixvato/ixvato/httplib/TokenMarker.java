/*
 * Declares an empty marker interface with no methods.
 */
package com.ixvato.ixvato.httplib;

public interface TokenMarker {
}
