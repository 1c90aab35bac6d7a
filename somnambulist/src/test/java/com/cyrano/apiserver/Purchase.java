// Test side only: what a sale records on the in-process server stand-in, whose own data holds no activation code.
package com.cyrano.apiserver;

import com.google.gson.JsonObject;

public final class Purchase {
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
