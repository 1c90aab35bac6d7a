/*
 * Strips HTML markup to plain text for display.
 */
package com.cyrano.zgjsb.utils;

public class HtmlUtils {

    //去掉 html 标签和常见转义
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        // Script and style blocks are removed with their contents before the other tags. "&amp;"
        // is decoded last, so "&amp;lt;" becomes "&lt;" and not "<".
        return html.replaceAll("<script[^>]*?>[\\s\\S]*?</script>", "")
                .replaceAll("<style[^>]*?>[\\s\\S]*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&")
                .trim();
    }
}
