/*
 * Holds one clue choice: an id, a name and a hasNext flag, set through the constructor or the
 * setters.
 */
package com.galnovex.dms.cyx.ss.bean;

public class ClueSourceBean {

    private String id;
    private String clueName;
    private boolean hasNext;

    /**
     * Unlike getClueName, this returns the id as stored, without mapping null to an empty string,
     * so callers may receive null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClueName() {
        return clueName == null ? "" : clueName;
    }

    public void setClueName(String clueName) {
        this.clueName = clueName;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public ClueSourceBean(String id, String clueName, boolean hasNext) {
        this.id = id;
        this.clueName = clueName;
        this.hasNext = hasNext;
    }

}
