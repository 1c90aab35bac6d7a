// Test side only: what a meeting's image-text live holds on the in-process server stand-in, whose own data holds no live message.
package com.cyrano.apiserver;

public final class Live {
    /** The organizer posts a text on the meeting's live: its type, then the text. */
    public static void text(ApiServer server, String meetingId, String text) {
        server.store.chatMessage(meetingId, "488517", "1", "1|" + text, "集邮读者", "");
    }
}
