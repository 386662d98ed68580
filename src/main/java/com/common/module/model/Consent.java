package com.common.module.model;

/**
 * Response of the consent server's GET /consent/privacy-policy: the texts of the ad consent
 * dialog, under data.account.
 */
public class Consent {

    private Data data;

    public Data getData() {
        return data;
    }

    /** The data object of a Consent response. */
    public static class Data {

        private Account account;

        public Account getAccount() {
            return account;
        }
    }

    /**
     * The consent dialog texts. button1 accepts personalised ads, button2 (optional) chooses
     * non-personalised ads, button3 (optional) offers the ad-free purchase; learnMore is
     * "privacy title#link text" and urlPp the privacy policy URL.
     */
    public static class Account {

        private String title;
        private String careData;
        private String askContinueData;
        private String description;
        private String button1;
        private String button2;
        private String button3;
        private String learnMore;
        private String urlPp;

        public String getTitle() {
            return title;
        }

        public String getCareData() {
            return careData;
        }

        public String getAskContinueData() {
            return askContinueData;
        }

        public String getDescription() {
            return description;
        }

        public String getButton1() {
            return button1;
        }

        public String getButton2() {
            return button2;
        }

        public String getButton3() {
            return button3;
        }

        public String getLearnMore() {
            return learnMore;
        }

        public String getUrlPp() {
            return urlPp;
        }
    }
}
