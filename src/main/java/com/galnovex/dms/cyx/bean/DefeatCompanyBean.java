/*
 * Holds dealer records under data.records, each with name, id and address text, plus a success
 * flag. success reads false when absent, and a missing data or records level comes back as null.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/sysManage/company/org/getDealerByParam (Login_Api.getDealerByParam).
 */
public class DefeatCompanyBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String dealerName;
            private String dealerId;
            private String address;

            public String getDealerName() {
                return dealerName;
            }

            public String getDealerId() {
                return dealerId;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
