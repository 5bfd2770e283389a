package com.welrezo.Http;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the text that a request's sign is the MD5 of (see {@link CreatMap}).
 */
public class ComparatorUtil {

    /**
     * The signing key the login answered; empty before login, and then it adds nothing.
     */
    public static String KEY = "";

    /**
     * The parameters as {@code k=v} pairs in key order joined with {@code &}, followed directly
     * by {@link #KEY}; e.g. {@code test=1&time=1500000000&token=abc} + KEY. A null value counts
     * as empty.
     */
    public static String sortKey(TreeMap<String, String> treeMap) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap's ordering decides the order of the pairs, so the text does not depend on
        // the order the parameters were put in.
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        // KEY follows the last value with no separator; an empty map gives KEY alone.
        sb.append(KEY == null ? "" : KEY);
        return sb.toString();
    }
}
