/*
 * Turns a string into an uppercase, toneless pinyin key with pinyin4j. Whitespace is dropped,
 * ASCII characters are kept as they are, and other characters are replaced by their pinyin.
 */
package com.ixvato.ixvato.widget.quickindex.util;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.PinyinHelper;

public class PinyinUtils {

    public static String toPinyin(String word) {
        // 得到字符串的拼音
        // 初始化输出格式
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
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
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c1, format);
                    if (pinyins != null) {
                        // For a character with several readings only the first is used; a
                        // character the library cannot map yields null and adds nothing.
                        pinyin = pinyins[0];
                    }
                    sb.append(pinyin);
                } catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination ex) {

                    ex.printStackTrace();
                    // On a format error the character adds nothing to the result.
                    sb.append(pinyin);
                }
            }
        }
        return sb.toString();
    }

}
