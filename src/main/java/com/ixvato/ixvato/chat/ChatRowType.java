package com.ixvato.ixvato.chat;

/**
 * The kinds of rows of the customer-service chat list.
 */
public enum ChatRowType {
    TRIP_ROW_RECEIVED,
    VOICE_ROW_TRANSMIT
}
