// In-memory state of the api-server stand-in, seeded from data.json, with uploads, SMS codes and placeholder files.
package com.cyrano.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Store {
    /** Stands in the data for the server's own address; replies replace it with the address the request came to. */
    static final String BASE = "{base}";
    static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, List<JsonObject>> colls = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final JsonObject single = new JsonObject();
    String selfBase = "http://127.0.0.1";

    Store() {
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
                colls.put(e.getKey(), list);
            } else {
                single.add(e.getKey(), e.getValue());
            }
        }
    }

    /** A snapshot of the collection, safe to walk while other requests change it. */
    synchronized List<JsonObject> all(String coll) {
        return new ArrayList<>(colls.getOrDefault(coll, List.of()));
    }

    synchronized JsonObject find(String coll, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : all(coll)) if (value.equals(str(o, key))) return o;
        return null;
    }

    /** Adds a record, numbering its idKey after the highest one in the collection. */
    synchronized JsonObject add(String coll, String idKey, JsonObject o) {
        if (idKey != null) {
            long max = 0;
            for (JsonObject x : all(coll)) {
                try {
                    max = Math.max(max, Long.parseLong(str(x, idKey)));
                } catch (NumberFormatException ignored) {
                }
            }
            o.addProperty(idKey, String.valueOf(max + 1));
        }
        if (!o.has("create_time")) o.addProperty("create_time", now());
        colls.computeIfAbsent(coll, k -> new ArrayList<>()).add(0, o);
        return o;
    }

    synchronized boolean remove(String coll, JsonObject o) {
        return colls.getOrDefault(coll, new ArrayList<>()).remove(o);
    }

    /** Every token handed out, each naming its user: a new login leaves the older sessions valid. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();

    JsonObject user(String idOrToken) {
        if (idOrToken == null) return null;
        return find("users", "user_id", tokens.getOrDefault(idOrToken, idOrToken));
    }

    void chatMessage(String group, String user, String type, String text, String nick, String avatar) {
        JsonObject m = new JsonObject();
        m.addProperty("group_id", group);
        m.addProperty("meeting_id", group);
        m.addProperty("user_id", user);
        m.addProperty("message_type", type);
        m.addProperty("message_content", text);
        m.addProperty("content", text);
        m.addProperty("nick_name", nick);
        m.addProperty("user_avatar", avatar);
        add("chat_messages", "message_id", m);
    }

    String upload(String name, byte[] data) {
        String stored = "upload/" + System.nanoTime() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(stored, data);
        return BASE + "/files/" + stored;
    }

    byte[] file(String name) {
        byte[] up = uploads.get(name);
        if (up != null) return up;
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png":
            case "jpg":
            case "jpeg":
                return image(name, ext.equals("png") ? "png" : "jpg");
            case "mp3":
                byte[] frame = new byte[417];
                frame[0] = (byte) 0xFF;
                frame[1] = (byte) 0xFB;
                frame[2] = (byte) 0x90;
                frame[3] = (byte) 0x64;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int i = 0; i < 115; i++) out.writeBytes(frame);
                return out.toByteArray();
            case "pdf":
                return ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                        + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 400]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                        + "4 0 obj<</Length 40>>stream\nBT /F1 18 Tf 40 200 Td (" + name.replaceAll("[()\\\\]", "") + ") Tj ET\nendstream endobj\n"
                        + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);
            case "html":
                return ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><p>" + name + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            default:
                return name.startsWith("upload/") ? null : ("placeholder " + name + "\n").getBytes(StandardCharsets.UTF_8);
        }
    }

    private static byte[] image(String name, String format) {
        BufferedImage img = new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE0D8C8));
        g.fillRect(0, 0, 480, 640);
        g.setColor(new Color(0x8B1A1A));
        g.drawRect(10, 10, 459, 619);
        g.drawString(name, 30, 320);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
