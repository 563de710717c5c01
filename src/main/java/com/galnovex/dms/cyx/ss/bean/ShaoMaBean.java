/*
 * Holds seven string fields for one record behind plain get/set pairs. No constructor is declared,
 * so the implicit no-argument one leaves every field null until its setter is called, and no
 * setter checks or changes the value it stores.
 */
package com.galnovex.dms.cyx.ss.bean;

public class ShaoMaBean {

    private String vbillname;
    private String vbillno;
    private String nsalesid;
    private String vdealercode;
    private String vtype;
    private String vactivetype;
    private String phone;

    public void setVbillname(String vbillname) {
        this.vbillname = vbillname;
    }

    public String getVbillname() {
        return vbillname;
    }

    public void setVbillno(String vbillno) {
        this.vbillno = vbillno;
    }

    public String getVbillno() {
        return vbillno;
    }

    public void setNsalesid(String nsalesid) {
        this.nsalesid = nsalesid;
    }

    public String getNsalesid() {
        return nsalesid;
    }

    public void setVdealercode(String vdealercode) {
        this.vdealercode = vdealercode;
    }

    public String getVdealercode() {
        return vdealercode;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getVtype() {
        return vtype;
    }

    public void setVactivetype(String vactivetype) {
        this.vactivetype = vactivetype;
    }

    public String getVactivetype() {
        return vactivetype;
    }

    /**
     * Stored exactly as given, with no format check on the number.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
