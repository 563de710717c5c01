/*
 * Describes one clue source entry with a name, a type code, an id, a level, a parent id and an
 * enable value, all exposed through plain getters and setters.
 */
package com.galnovex.cyximextendlib.core.bean.im;

public class ClueSourceBean {
    /**
     * 线索层级名称
     */
    private String clueName;
    /**
     * 线索层级类型，1渠道，2进店线索，3留资线索，4二次线索，5订单
     */
    private int dataType;
    /**
     * This and the other primitive int fields read as 0 until set, because Java defaults them to
     * zero.
     */
    private int id;


    /**
     * 层级 1一级渠道 2二级渠道
     */
    private int clueLevel;
    /**
     * 上级渠道id
     */
    private int upClueId;
    private int isEnable;

    /**
     * Returns an empty string when the name is null.
     */
    public String getClueName() {
        return clueName == null ? "" : clueName;
    }

    public void setClueName(String clueName) {
        this.clueName = clueName;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClueLevel() {
        return clueLevel;
    }

    public void setClueLevel(int clueLevel) {
        this.clueLevel = clueLevel;
    }

    public int getUpClueId() {
        return upClueId;
    }

    public void setUpClueId(int upClueId) {
        this.upClueId = upClueId;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }
}
