/*
 * Models a lookup that returns three groups at once: tasks, clues and customers, each a wrapper
 * with a flag and a list of entries. DataBean holds the three wrappers; a reader takes getTask(),
 * getClue() or getCustomer(), reads the wrapper's flage and walks its list. TaskBean, ClueBean and
 * CustomerBean share name, phone, gender and the brand, series, model, package and colour ids.
 * TaskBean adds a taskId and a long date, and the other two add a splicingCar string. No class
 * here assigns a field, so absent values come back as null, false or 0.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/receptionist/getPotentialAndClueAndReception
 * (CustomerApi.getFlowList).
 */
public class SearchFlowBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each of the three wrappers can be null on its own, so check each one before calling its
         * getters.
         */
        private TaskBeanX task;
        private ClueBeanX clue;
        private CustomerBeanX customer;

        public TaskBeanX getTask() {
            return task;
        }

        public ClueBeanX getClue() {
            return clue;
        }

        public CustomerBeanX getCustomer() {
            return customer;
        }

        public static class TaskBeanX {

            /**
             * Primitive boolean, so it reads false when never set; nothing here ties it to whether
             * the task list is empty.
             */
            private boolean flage;
            /**
             * Null, not empty, when unset; the same holds for the clue and customer lists.
             */
            private List<TaskBean> task;

            public boolean isFlage() {
                return flage;
            }

            public List<TaskBean> getTask() {
                return task;
            }

            public static class TaskBean {

                private String customerName;
                private String mobilePhone;
                /**
                 * A long rather than a String, unlike the date fields of the other beans; an unset
                 * value reads 0.
                 */
                private long date;
                /**
                 * A primitive int in all three entry types, so a missing gender reads 0.
                 */
                private int gender;
                private String taskId;
                /**
                 * These five ids are Strings and form the same set in TaskBean, ClueBean and
                 * CustomerBean, so code that picks a car from any entry can read them the same
                 * way.
                 */
                private String brandId;
                private String seriesId;
                private String modelId;
                private String packageId;
                private String colorId;

                public String getCustomerName() {
                    return customerName;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public long getDate() {
                    return date;
                }

                public int getGender() {
                    return gender;
                }

                public String getTaskId() {
                    return taskId;
                }

                public String getBrandId() {
                    return brandId;
                }

                public String getSeriesId() {
                    return seriesId;
                }

                public String getModelId() {
                    return modelId;
                }

                public String getPackageId() {
                    return packageId;
                }

                public String getColorId() {
                    return colorId;
                }
            }
        }

        public static class ClueBeanX {

            private boolean flage;
            private List<ClueBean> clue;

            public boolean isFlage() {
                return flage;
            }

            public List<ClueBean> getClue() {
                return clue;
            }

            public static class ClueBean {

                private String customerName;
                private String mobilePhone;
                /**
                 * splicingCar is one String for the car, found in ClueBean and CustomerBean but
                 * not in TaskBean.
                 */
                private String splicingCar;
                private int gender;
                private String brandId;
                private String seriesId;
                private String modelId;
                private String packageId;
                private String colorId;

                public String getCustomerName() {
                    return customerName;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public String getSplicingCar() {
                    return splicingCar;
                }

                public int getGender() {
                    return gender;
                }

                public String getBrandId() {
                    return brandId;
                }

                public String getSeriesId() {
                    return seriesId;
                }

                public String getModelId() {
                    return modelId;
                }

                public String getPackageId() {
                    return packageId;
                }

                public String getColorId() {
                    return colorId;
                }
            }
        }

        public static class CustomerBeanX {

            /**
             * Unlike the boolean flage in TaskBeanX and ClueBeanX, this one is a String, so it is
             * null when unset and must be compared as text, not tested as a boolean.
             */
            private String flage;
            private List<CustomerBean> customer;

            public String getFlage() {
                return flage;
            }

            public List<CustomerBean> getCustomer() {
                return customer;
            }

            public static class CustomerBean {

                private String customerName;
                private String mobilePhone;
                private String splicingCar;
                private int gender;
                private String brandId;
                private String seriesId;
                private String modelId;
                private String packageId;
                private String colorId;

                public String getCustomerName() {
                    return customerName;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public String getSplicingCar() {
                    return splicingCar;
                }

                public int getGender() {
                    return gender;
                }

                public String getBrandId() {
                    return brandId;
                }

                public String getSeriesId() {
                    return seriesId;
                }

                public String getModelId() {
                    return modelId;
                }

                public String getPackageId() {
                    return packageId;
                }

                public String getColorId() {
                    return colorId;
                }
            }
        }
    }
}
