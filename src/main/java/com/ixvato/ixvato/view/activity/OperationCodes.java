/*
 * Holds three int constants, 11, 12 and 13, named for add, delete and update.
 */
package com.ixvato.ixvato.view.activity;

public final class OperationCodes {

    public static final int ADD = 11;

    public static final int DELETE = 12;

    public static final int UPDATE = 13;
}
