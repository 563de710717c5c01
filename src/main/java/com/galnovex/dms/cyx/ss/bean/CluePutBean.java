/*
 * Pairs a clue id with a clue name as a small value object that can be serialized, tested for
 * equality and sorted. Both getters turn null into an empty string. Equality, hashing and ordering
 * all read through those getters, so null and empty values behave the same.
 */
package com.galnovex.dms.cyx.ss.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

public class CluePutBean implements Serializable, Comparable<CluePutBean> {

    private String id;
    private String clueName;

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClueName() {
        return clueName==null?"":clueName;
    }

    public void setClueName(String clueName) {
        this.clueName = clueName;
    }

    public CluePutBean(String id, String clueName) {
        this.id = id;
        this.clueName = clueName;
    }


    /**
     * Two beans are equal only when both id and name match after the null-to-empty mapping, so
     * (null, "A") equals ("", "A").
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CluePutBean)) return false;
        CluePutBean that = (CluePutBean) o;
        return Objects.equals(getId(), that.getId()) &&
                Objects.equals(getClueName(), that.getClueName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getClueName());
    }

    /**
     * Orders by id alone using String.compareTo, which compares character by character, so "10"
     * sorts before "9". Two beans with the same id but different names compare as 0 although
     * equals is false, so a sorted set keeps only one of them.
     */
    @Override
    public int compareTo(@NonNull CluePutBean o) {
        return this.getId().compareTo(o.getId());
    }
}
