// Meeting chat socket of the api-server stand-in: "124|group|user|type|text" in, relayed to the group's other connections as "124|group|user|type|text|user|avatar|nickname".
package com.cyrano.apiserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ChatRelay {
    private final ServerSocket server;
    private final Store store;
    private final Map<String, Set<Socket>> groups = new ConcurrentHashMap<>();

    ChatRelay(int port, Store store) throws IOException {
        this.store = store;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "chat-relay");
        t.setDaemon(true);
        t.start();
    }

    int getPort() {
        return server.getLocalPort();
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "chat-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (InputStream in = s.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                for (String msg : new String(buf, 0, n, StandardCharsets.UTF_8).split("(?=124\\|\\d+\\|)")) {
                    if (!msg.isEmpty()) handle(s, msg);
                }
            }
        } catch (IOException ignored) {
        } finally {
            groups.values().forEach(g -> g.remove(s));
        }
    }

    private void handle(Socket s, String msg) throws IOException {
        String[] f = msg.split("\\|", 5);
        if (f.length < 4) return;
        String group = f[1], user = f[2], type = f[3], text = f.length > 4 ? f[4] : "";
        Set<Socket> members = groups.computeIfAbsent(group, k -> ConcurrentHashMap.newKeySet());
        if (type.equals("8")) {
            members.add(s);
            return;
        }
        if (type.equals("9")) {
            members.remove(s);
            s.close();
            return;
        }
        JsonObject u = store.user(user);
        String avatar = u == null ? "" : Store.str(u, "avatar").replace(Store.BASE, store.selfBase);
        String nick = u == null ? user : Store.str(u, "nick_name");
        store.chatMessage(group, user, type, text, nick, avatar);
        byte[] out = String.join("|", "124", group, user, type, text, user, avatar, nick).getBytes(StandardCharsets.UTF_8);
        for (Socket other : members) {
            if (other == s) continue;
            try {
                OutputStream o = other.getOutputStream();
                o.write(out);
                o.flush();
            } catch (IOException e) {
                members.remove(other);
            }
        }
    }
}
