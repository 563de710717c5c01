/*
 * Carries one price quote. DataBean holds the customer, the car, each price item, the purchase and
 * loan terms, a remark and three priceUrl fields. Every field is a String, amounts included, and
 * nothing in the class adds the items up or checks them against totalPrice.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/customerPrice/selectPriceById (CustomerApi.selectPriceById).
 */
public class BaojiaDetailBean {

    /**
     * No success flag is parsed here, so data is the only value a caller can check, and it is null
     * if it was never filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String priceMode;
        private String createdAt;
        /**
         * totalPrice is kept as received, not derived from the items below. The class never
         * computes nakedCarPrice plus purchaseTax plus the other fees, so any check that they
         * match is left to the caller.
         */
        private String totalPrice;
        private String customerName;
        private String gender;
        private String intentLevel;
        private String mobilePhone;
        private String carName;
        private String salesGuidancePrice;
        private String nakedCarPrice;
        private String purchaseTax;
        private String insurancePremiumPrice;
        private String licensingFeePrice;
        private String fineDecorationPrice;
        private String financeProductPrice;
        private String otherPrice;
        private String purchaseMode;
        /**
         * The down payment, the monthly amount and the month count are separate Strings. The class
         * does not relate them to loanAmountPrice or loanRate.
         */
        private String downPayments;
        private String monthlySupply;
        private String monthlyNumber;
        private String remark;
        /**
         * The three fixed URL fields are used instead of a list. An absent one stays null, so
         * callers check each before loading it.
         */
        private String priceUrl1;
        private String priceUrl2;
        private String priceUrl3;
        private String loanRate;
        private String discountPrice;
        private String loanAmountPrice;

        public String getPriceMode() {
            return priceMode;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getGender() {
            return gender;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCarName() {
            return carName;
        }

        public String getSalesGuidancePrice() {
            return salesGuidancePrice;
        }

        public String getNakedCarPrice() {
            return nakedCarPrice;
        }

        public String getPurchaseTax() {
            return purchaseTax;
        }

        public String getInsurancePremiumPrice() {
            return insurancePremiumPrice;
        }

        public String getLicensingFeePrice() {
            return licensingFeePrice;
        }

        public String getFinanceProductPrice() {
            return financeProductPrice;
        }

        public String getFineDecorationPrice() {
            return fineDecorationPrice;
        }

        public String getOtherPrice() {
            return otherPrice;
        }

        public String getPurchaseMode() {
            return purchaseMode;
        }

        public String getDownPayments() {
            return downPayments;
        }

        public String getMonthlySupply() {
            return monthlySupply;
        }

        public String getMonthlyNumber() {
            return monthlyNumber;
        }

        public String getRemark() {
            return remark;
        }

        public String getPriceUrl1() {
            return priceUrl1;
        }

        public String getPriceUrl2() {
            return priceUrl2;
        }

        public String getPriceUrl3() {
            return priceUrl3;
        }

        public String getLoanRate() {
            return loanRate;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getLoanAmountPrice() {
            return loanAmountPrice;
        }
    }
}
