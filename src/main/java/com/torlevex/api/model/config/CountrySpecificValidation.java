package com.torlevex.api.model.config;

/** One country's validation entry of the config: its country code and its limited-offer limits. */
public class CountrySpecificValidation {
    private String country;
    private LtoLimit ltoDealItemQtyExceed;
    private LtoLimit ltoDealCartItemsLimitExceed;

    public CountrySpecificValidation(String country) {
        this.country = country;
    }

    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    /** How many of one limited offer may be added at once, and the message when more are asked. */
    public LtoLimit getLtoDealItemQtyExceed() { return ltoDealItemQtyExceed; }
    /** How many limited offers the cart may hold, and the message when it is full. */
    public LtoLimit getLtoDealCartItemsLimitExceed() { return ltoDealCartItemsLimitExceed; }

    /** A limit with its message in English and Arabic; the message holds the limit's placeholder. */
    public static class LtoLimit {
        private int ltoItemLimit;
        private int ltoCartLimit;
        private String en;
        private String ar;

        public int getLtoItemLimit() { return ltoItemLimit; }
        public int getLtoCartLimit() { return ltoCartLimit; }
        public String getEn() { return en; }
        public String getAr() { return ar; }
    }
}
