/*
 * Contract for selectable options exposing a name and a code.
 */
package com.galnovex.dms.cyx.bean;

public interface OptionEntity {

    /**
     * 选项名称
     */
    String getName();

    /**
     * 选项编码
     */
    String getCode();

}
