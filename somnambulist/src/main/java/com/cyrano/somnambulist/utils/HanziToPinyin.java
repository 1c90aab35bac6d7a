/*
 * Splits text into one token per Unicode code point and pairs each character with its ICU
 * romanization, with tone marks stripped by the Latin-ASCII step. A lazily created, synchronized
 * singleton shares a single transliterator.
 */
package com.cyrano.somnambulist.utils;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * 汉字转拼音，每个字符一个Token
 */
public class HanziToPinyin {

    private static HanziToPinyin sInstance;

    private final Transliterator mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static class Token {
        public String source;
        public String target;
    }

    public static synchronized HanziToPinyin getInstance() {
        if (sInstance == null) {
            sInstance = new HanziToPinyin();
        }
        return sInstance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        // Null input yields an empty list rather than an exception.
        if (input == null) {
            return tokens;
        }
        // Steps by code point, so a surrogate pair stays one token; for example "中a" gives the
        // pairs (中, zhong) and (a, a).
        for (int i = 0; i < input.length(); ) {
            int codePoint = input.codePointAt(i);
            Token token = new Token();
            token.source = new String(Character.toChars(codePoint));
            // The trim strips any whitespace the transliteration leaves around the result.
            token.target = mTransliterator.transliterate(token.source).trim();
            tokens.add(token);
            i += Character.charCount(codePoint);
        }
        return tokens;
    }
}
