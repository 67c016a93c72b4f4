/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served): base
 * of the handler a pipeline ends with.
 */
package com.moor.imkf.netty.channel;

public class SimpleChannelHandler implements ChannelHandler {
}
