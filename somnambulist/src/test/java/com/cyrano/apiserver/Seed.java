// Test side only: rows that a test brings to the in-process server stand-in's store.
package com.cyrano.apiserver;

import com.google.gson.JsonObject;

public final class Seed {
    public static void add(ApiServer server, String coll, String idKey, JsonObject row) {
        server.store.add(coll, idKey, row);
    }
}
