/**
 * Stand-in for 7moor IMKF's TcpConnectTimeoutEvent (customer-service SDK, not served): posted when
 * the TCP link could not connect.
 */
package com.moor.imkf.tcpservice.event;

public class TcpConnectTimeoutEvent {
}
