/*
 * Holds one code dictionary item and presents it to OptionEntity users: getName returns codeCnDesc
 * and getCode returns codeId.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One item of the list in the response of GET api/basedata/code/queryTcCode
 * (CustomerApi.getDataDict); 2 more endpoints use it.
 */
public class Dictdata_TCCodeBean implements Serializable, OptionEntity {

    private String codeCnDesc;
    private String codeId;
    /**
     * Read-only: type and typeName have getters but no setters.
     */
    private String type;
    private String typeName;

    public String getCodeCnDesc() {
        return codeCnDesc;
    }

    /**
     * Also changes what getName returns, since both read codeCnDesc; in the same way, setCodeId
     * feeds getCode.
     */
    public void setCodeCnDesc(String codeCnDesc) {
        this.codeCnDesc = codeCnDesc;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public String getName() {
        return codeCnDesc;
    }

    @Override
    public String getCode() {
        return codeId;
    }
}
