package com.galnovex.dms.cyx.bean;

/**
 * Check state of one row of the manager assign list.
 */
public class ManagerAssign {

    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
