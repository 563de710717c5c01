package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/basedata/failModels (CustomerApi.getDefeatCar).
 */
public class DefeatCarBean {


    public static class DataBean {


        public static class RecordsBean {

            private String failModelDesc;

            public String getFailModelDesc() {
                return failModelDesc;
            }
        }
    }
}
