/*
 * Declares a class with no fields or methods; only the implicit no-argument constructor exists.
 */
package com.ixvato.ixvato.bean;

public class RequestPermission {}
