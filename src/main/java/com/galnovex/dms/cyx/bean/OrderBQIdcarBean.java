/*
 * Holds a code id and its description. Both getters return an empty string in place of null, so
 * callers never receive null from them.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class OrderBQIdcarBean implements Serializable {

    private String codeCnDesc;
    private String codeId;

    public String getCodeCnDesc() {
        return codeCnDesc == null ? "" : codeCnDesc;
    }

    public void setCodeCnDesc(String codeCnDesc) {
        this.codeCnDesc = codeCnDesc;
    }

    public String getCodeId() {
        return codeId == null ? "" : codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }
}
