/*
 * The member's credit account.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * user_info is null when the reply lacks that key, so check it before calling getCredits_value().
 */
public class UserCreditsAccountInfoResult extends BaseResult {
    private UserCreditsAccountInfoBean user_info;

    public UserCreditsAccountInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserCreditsAccountInfoBean user_info) {
        this.user_info = user_info;
    }

    public static class UserCreditsAccountInfoBean {
        /**
         * The balance arrives as a String and must be parsed before any comparison or arithmetic;
         * non-numeric text would make Integer.parseInt throw.
         */
        private String credits_value;

        public String getCredits_value() {
            return credits_value;
        }

        public void setCredits_value(String credits_value) {
            this.credits_value = credits_value;
        }
    }
}
