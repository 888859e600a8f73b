/*
 * Returns a list's size, treating a null list as empty (0).
 */
package com.meldelor.coin.lib.util;

import java.util.List;

public class ListUtil {
    public static int size(List list) {
        if (null == list) {
            return 0;
        }
        return list.size();
    }
}
