// Test side only: what a sale records on the in-process server stand-in, whose own data holds no activation code and no paid reader.
package com.cyrano.apiserver;

import com.google.gson.JsonObject;

public final class Purchase {
    /** The reader becomes a subscriber of the paper. */
    public static void subscribe(ApiServer server, String mobile) {
        server.store.find("users", "mobile", mobile).addProperty("issue_status", "1");
    }

    /** The reader buys the appreciation card (magazines and audio books), valid to the card's timestamp. */
    public static void appreciate(ApiServer server, String mobile) {
        server.store.find("users", "mobile", mobile).addProperty("card_timestamp", "1830297600");
    }

    /** An activation code of the paper is sold, for a reader to type. */
    public static void code(ApiServer server, String code) {
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("item_name", "中国集邮报");
        c.addProperty("is_subscribe", 1);
        c.addProperty("end_time", "2027-12-31");
        server.store.add("activation_codes", null, c);
    }
}
