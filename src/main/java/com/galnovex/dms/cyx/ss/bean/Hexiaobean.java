/*
 * Holds one result: a result code, an error message, an elapsed time in milliseconds, a success
 * flag and a single Data record made entirely of String fields. Data is an inner class, not a
 * static nested one, so each Data instance belongs to an enclosing Hexiaobean and is created as
 * outer.new Data(). The outer class never creates one itself, and data stays null until setData is
 * handed one.
 */
package com.galnovex.dms.cyx.ss.bean;

public class Hexiaobean {
	
	 private int resultCode;
	    private String errMsg;
	    private int elapsedMilliseconds;
	    public void setResultCode(int resultCode) {
	         this.resultCode = resultCode;
	     }
	     public int getResultCode() {
	         return resultCode;
	     }

	    public void setErrMsg(String errMsg) {
	         this.errMsg = errMsg;
	     }
	     public String getErrMsg() {
	         return errMsg;
	     }

	    public void setElapsedMilliseconds(int elapsedMilliseconds) {
	         this.elapsedMilliseconds = elapsedMilliseconds;
	     }
	     public int getElapsedMilliseconds() {
	         return elapsedMilliseconds;
	     }

/**
 * Every field is a String, so each value keeps exactly the text it was set with, no parsing
 * happens here, and an unset field reads null.
 */
public class Data{
    private String vbillno;
    private String nsalesid;
    private String vdealercode;
    private String phone;
    private String vyearmon;
    private String vactivetype;
    private String customerName;
    private String vdealername;
    private String vreason;
    private String vwritoffstate;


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

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getPhone() {
        return phone;
    }

    public void setVyearmon(String vyearmon) {
        this.vyearmon = vyearmon;
    }
    public String getVyearmon() {
        return vyearmon;
    }

    public void setVactivetype(String vactivetype) {
        this.vactivetype = vactivetype;
    }
    public String getVactivetype() {
        return vactivetype;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    public String getCustomerName() {
        return customerName;
    }

    public void setVdealername(String vdealername) {
        this.vdealername = vdealername;
    }
    public String getVdealername() {
        return vdealername;
    }

    public void setVwritoffstate(String vwritoffstate) {
        this.vwritoffstate = vwritoffstate;
    }
    public String getVwritoffstate() {
        return vwritoffstate;
    }

    public void setVreason(String vreason) {
        this.vreason = vreason;
    }
    public String getVreason() {
        return vreason;
    }

}
	/**
	 * Typed with the inner class, so any Data stored here must have been built from some
	 * Hexiaobean instance, though not necessarily this one.
	 */
	private Data data;
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}  
	
	
	public void setSuccess(boolean success) {
         this.success = success;
     }
     /**
      * Read through getSuccess rather than an is-prefixed getter like the other result classes
      * here, so callers must use this name.
      */
     public boolean getSuccess() {
         return success;
     }



    /**
     * Declared after its accessors, yet like every boolean field it is already false before any
     * constructor code runs.
     */
    private boolean success;

   

}
