/*
 * Small string helpers: copying text to the system clipboard, a null-or-empty check, and a rough
 * password-strength rating. The rating comes from regex tests tried in a fixed order, with the
 * first match deciding.
 */
package com.meldelor.coin.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;

public class StringUtil {
    public static void copyToClipboard(Context context, String text) {
        // Null or empty text is replaced by an empty string, so a clip is always set.
        if (ObjectUtils.isEmpty(text)) text = "";
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clipData);
    }

    public static boolean isNullOrEmpty(String str) {
        if (str == null) return true;
        // Whitespace-only strings count as non-empty.
        if (str.equals("")) return true;
        return false;
    }

    /**
     * 检查输入密码的强弱。
     * <p>
     * 例如123456密码强度为弱，123456a密码强度为中，123456@@密码强度为中等，123456@@a密码强度为强。
     */
    public static String checkPasswordStrength(String pwd) {
        // 判断密码是否为空
        if (TextUtils.isEmpty(pwd)) {
            return "出现故障";
        }
            // 弱
            if (pwd.matches("\\d*")) {
                return "弱"; // 纯数字
            }
            // 仅仅有字母或者符号组成
            if (pwd.matches("[a-zA-Z]+")) {
                return "弱";
            }
            // Matches only strings made entirely of non-word characters. Underscore is a word
            // character, so a password of only underscores is not caught here.
            if (pwd.matches("\\W+$")) {
                return "弱";
            }
            // 中
            if (pwd.matches("\\D*")) {
                // Reached by mixes of letters and symbols with no digit, for example "abc@".
                return "中"; // 数字、字母、符号任意两种组合
            }
            // Catches digits mixed with symbols, for example "123456@@".
            if (pwd.matches("[\\d\\W]*")) {
                return "中";
            }
            // Catches digits mixed with letters or underscore, for example "123456a".
            if (pwd.matches("\\w*")) {
                return "中";
            }
            // 强
            if (pwd.matches("[\\w\\W]*")) {
                // Matches any remaining string, such as "123456@@a", which has digits, letters and
                // a symbol.
                return "强"; // 数字、字母、符号任意三种组合
            }
        return pwd;
    }
}
