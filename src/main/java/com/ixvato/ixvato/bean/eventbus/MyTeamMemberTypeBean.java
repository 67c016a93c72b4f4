/*
 * Pairs a boolean isLeft flag with an int position behind getters and setters.
 */
package com.ixvato.ixvato.bean.eventbus;

public class MyTeamMemberTypeBean {

    private int position;

    private boolean isLeft;

    /**
     * Takes the flag first and the position second, unlike the field order.
     */
    public MyTeamMemberTypeBean(boolean isLeft,int position) {
        this.isLeft = isLeft;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
