// Test side only: rows that a test brings to the in-process server stand-in's store, or takes from it for a while.
package com.cyrano.apiserver;

import com.google.gson.JsonObject;

import java.util.List;

public final class Seed {
    public static void add(ApiServer server, String coll, String idKey, JsonObject row) {
        server.store.add(coll, idKey, row);
    }

    /** Gives the collection the rows, in their order (none: empty); returns the rows it had, to give back. */
    public static List<JsonObject> rows(ApiServer server, String coll, List<JsonObject> rows) {
        List<JsonObject> had = server.store.all(coll);
        had.forEach(row -> server.store.remove(coll, row));
        for (int i = rows.size() - 1; i >= 0; i--) { // the store puts each row first, and dates one without a date
            boolean dated = rows.get(i).has("create_time");
            server.store.add(coll, null, rows.get(i));
            if (!dated) rows.get(i).remove("create_time");
        }
        return had;
    }
}
