/*
 * Holds a name, an address and an int state as private fields, exposed through getters and
 * setters, with a toString that prints all three.
 */
package com.ixvato.ixvato.bean.eventbus;

public class EventBleConnectBean {

    private String bleName;
    private String bleAddr;
    /**
     * No range is enforced, so any int is stored as given.
     */
    private int bleState;

    public EventBleConnectBean(String bleName, String bleAddr, int bleState) {
        this.bleName = bleName;
        this.bleAddr = bleAddr;
        this.bleState = bleState;
    }

    public String getBleAddr() {
        return bleAddr;
    }

    public String getBleName() {
        return bleName;
    }

    public int getBleState() {
        return bleState;
    }

    public void setBleAddr(String bleAddr) {
        this.bleAddr = bleAddr;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public void setBleState(int bleState) {
        this.bleState = bleState;
    }

    @Override
    public String toString() {
        // For name A, address B and state 2 this yields EventBleConnectBean{bleName='A',
        // bleAddr='B', bleState=2}, and null strings print as 'null'.
        return "EventBleConnectBean{" +
                "bleName='" + bleName + '\'' +
                ", bleAddr='" + bleAddr + '\'' +
                ", bleState=" + bleState +
                '}';
    }
}
