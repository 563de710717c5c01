/*
 * Builds an HTML string in which each occurrence of any of the given keys in a text is wrapped in
 * a red font tag, handling the earliest match, then recursing on the text after it.
 */
package com.galnovex.dms.cyx.ss.utils;

import java.util.List;

public class WordUtil {
    public static StringBuffer addChild(final String keyword, List<String> keys, final StringBuffer sb) {
        int firstStartIndex = keyword.length();
        String first = "";

        // Walking from the end lets keys that are not found be removed from the caller's list
        // without shifting the indices still to visit.
        for (int i = keys.size() - 1; i >= 0; i--) {
            String key = keys.get(i);
            int startIndex = keyword.indexOf(key);

            if (startIndex == -1) {
                keys.remove(i);
            } else if (!key.isEmpty() && startIndex < firstStartIndex) {
                firstStartIndex = startIndex;
                first = key;
            }
        }
        // 没有找到查询字符串，直接拼接整个字符串
        if (firstStartIndex == keyword.length()) {
            sb.append(keyword);
        } else {
            // 如果存在，则第一个字符串通过<font></font>加色
            // 把关键字前的字符串保存，并通过切割字符串去找下一个查询字符串
            sb.append(keyword.substring(0, firstStartIndex));
            sb.append("<font color='#FF0000'>"
                    + keyword.substring(firstStartIndex, firstStartIndex + first.length()) + "</font>");
            return addChild(
                    keyword.substring(firstStartIndex + first.length(), keyword.length()),
                    keys,
                    sb
            );
        }

        return sb;
    }
}
