package com.ixvato.ixvato.widget.quickindex.util;

import e.a.a.a.a_2;
import e.a.a.a.b_2;
import e.a.a.a.c_2;
import e.a.a.e_2;

public class PinyinUtils {

    /**
     * Whitespace is dropped, ASCII is kept as is, and other characters take their first reading. A
     * null word throws.
     */
    public static String toPinyin(String word) {
        // 得到字符串的拼音
        // 初始化输出格式
        b_2 format = new b_2();
        format.a(a_2.a);
        format.a(c_2.b);
        StringBuilder sb = new StringBuilder();

        // 得到指定字符串所对应的字符
        char[] c = word.toCharArray();

        for (int x = 0; x < c.length; x++) {
            char c1 = c[x];
            // 跳过空白字符
            if (Character.isWhitespace(c1)) {
                continue;
            } else if (c1 >= -127 && c1 < 128) {// ASCII字符直接追加
                sb.append(c1);
            } else {
                String pinyin = "";
                try {
                    // 通过字符获取拼音，取数组里面的第一个
                    pinyin = e_2.a(c1, format)[0];
                    sb.append(pinyin);
                } catch (e.a.a.a.a.a_2 ex) {

                    ex.printStackTrace();
                    // On failure, pinyin is still the empty string, so the character contributes
                    // nothing.
                    sb.append(pinyin);
                }
            }
        }
        return sb.toString();
    }

}
