/*
 * Response envelope whose data holds three String values; unlike the sibling beans, it does not
 * implement Serializable.
 */
package com.galnovex.dms.cyx.bean;

public class ParamOfDccBean {
    private int resultCode;
    private String errMsg;
    private int elapsedMilliseconds;
    private Data data;
    private boolean success;

    public void setResultCode(int resultCode){
        this.resultCode = resultCode;
    }
    public int getResultCode(){
        return this.resultCode;
    }
    public void setErrMsg(String errMsg){
        this.errMsg = errMsg;
    }
    public String getErrMsg(){
        return this.errMsg;
    }
    public void setElapsedMilliseconds(int elapsedMilliseconds){
        this.elapsedMilliseconds = elapsedMilliseconds;
    }
    public int getElapsedMilliseconds(){
        return this.elapsedMilliseconds;
    }
    public void setData(Data data){
        this.data = data;
    }
    public Data getData(){
        return this.data;
    }
    public void setSuccess(boolean success){
        this.success = success;
    }
    /**
     * Read through getSuccess, not isSuccess as in the other envelopes, so shared code must call
     * this name.
     */
    public boolean getSuccess(){
        return this.success;
    }

    /**
     * Non-static inner class, so each Data instance is tied to an enclosing ParamOfDccBean. It is
     * created as outer.new Data() and cannot be built without one.
     */
    public class Data {
        private String businessAction;
        private String competitive;
        /**
         * All three values are Strings stored without checks.
         */
        private String dccCall;
        public void setBusinessAction(String businessAction){
            this.businessAction = businessAction;
        }
        public String getBusinessAction(){
            return this.businessAction;
        }
        public void setCompetitive(String competitive){
            this.competitive = competitive;
        }
        public String getCompetitive(){
            return this.competitive;
        }
        public void setDccCall(String dccCall){
            this.dccCall = dccCall;
        }
        public String getDccCall(){
            return this.dccCall;
        }

    }
}
