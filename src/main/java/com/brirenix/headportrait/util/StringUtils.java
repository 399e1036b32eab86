package com.brirenix.headportrait.util;

import java.io.LineNumberReader;
import java.io.StringReader;

public class StringUtils {

    public static boolean isBlank(String str) {
        // Whitespace-only strings count as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     *  获取行数
     *
     */
    public static int countLines(String text) {
        // Counts terminators and adds one: "" gives 1, "a\nb" gives 2, "a\n" gives 2. Null text
        // throws.
        int lines = 0;
        StringReader rd = new StringReader(text);
        LineNumberReader lr = new LineNumberReader(rd);

        try {
            lr.skip(Long.MAX_VALUE);
            lines = lr.getLineNumber();
        } catch (Exception e) {

        }
        return lines + 1;
    }

    /** Counts how many times ch appears in text. */
    public static int countChar(String text, char ch) {
        int count = 0;

        StringBuilder sb = new StringBuilder(text);
        for (int i = 0; i < sb.length(); i++) {
            if (sb.charAt(i) == ch) {
                count++;
            }
        }
        return count;
    }

    public static boolean isHttpUrl(String url) {
        // Case-sensitive prefix check, so "https" also matches; null throws.
        return url.startsWith("http");
    }

    public static boolean equalsSafe(String str1, String str2) {
        if (str1 != null && str2 != null) {
            return str1.equals(str2);
        }
        // Reached only when at least one is null; true only when both are.
        return str1 == str2;
    }

}
