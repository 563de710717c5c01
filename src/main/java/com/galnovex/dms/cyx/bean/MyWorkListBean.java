/*
 * Nests an empty DataBean and RecordsBean; neither class declares a field or method.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/actioned/getRecordByElectricitySales
 * (CustomerApi.getConsultantTelList).
 */
public class MyWorkListBean {


    public static class DataBean {


        public static class RecordsBean {

        }
    }
}
