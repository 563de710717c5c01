package com.galnovex.cyximextendlib.core.interfaces;

/**
 * A confirm and a cancel callback. Each receives an untyped message that the implementer has to
 * cast.
 */
public interface DlgCallback {
    /**
     * 确认
     * @param message
     */
    void sure(Object message);

    /**
     * 取消
     * @param message
     */
    void cancel(Object message);


}
