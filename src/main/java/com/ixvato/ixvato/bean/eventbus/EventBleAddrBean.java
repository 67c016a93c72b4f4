/*
 * Wraps one address string with a getter, a setter and a toString that prints it.
 */
package com.ixvato.ixvato.bean.eventbus;

public class EventBleAddrBean {

    private String bleMacAddr;

    public EventBleAddrBean(String bleMacAddr) {
        this.bleMacAddr = bleMacAddr;
    }

    public String getBleMacAddr() {
        return bleMacAddr;
    }

    public void setBleMacAddr(String bleMacAddr) {
        this.bleMacAddr = bleMacAddr;
    }

    @Override
    public String toString() {
        // For address AA this yields EventBleAddrBean{bleMacAddr='AA'}, and a null address prints
        // as 'null' inside the quotes.
        return "EventBleAddrBean{" +
                "bleMacAddr='" + bleMacAddr + '\'' +
                '}';
    }
}
