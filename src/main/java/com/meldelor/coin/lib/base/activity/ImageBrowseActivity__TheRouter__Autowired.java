/*
 * Copies routed launch values into the fields of an ImageBrowseActivity. autowiredInject asks each
 * parser in TheRouter's shared parser list to resolve four keys and writes every non-null result
 * into the matching activity field. Keys differ from field names: saveImg fills longPressEnabled,
 * saveOriginImg fills waterSealEnabled, position fills startPosition and imgList fills imageUrls.
 */
package com.meldelor.coin.lib.base.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.ArrayList;
import java.util.LinkedList;

// Keep 代表此类及其内部所有代码（包括方法）标记为不能自动删除或混淆
@Keep
@SuppressWarnings("unused")
public class ImageBrowseActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.3";
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.3.";

    /**
     * Any other target type is ignored, so calling this with the wrong object does nothing.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof ImageBrowseActivity) {
            ImageBrowseActivity activity = (ImageBrowseActivity)target;
            LinkedList<AutowiredParser> parsers = TheRouter.getParserList();
            // All parsers run in list order, so a later parser that returns non-null overwrites a
            // value set by an earlier one.
            for (AutowiredParser parser : parsers) {
                try {
                    // Each key sits in its own try block, so a failing parse or a cast of a
                    // wrongly typed result skips only that field.
                    Object result = parser.parse("boolean", activity, new AutowiredItem("boolean", "saveImg", 0, "", "com.meldelor.coin.lib.base.activity.ImageBrowseActivity", "saveImg", false, "No desc."));
                    // A null result leaves the field at its current value, and the check also
                    // keeps the unboxing cast from throwing.
                    if (result != null) {
                        activity.longPressEnabled = (Boolean)result;
                    }
                } catch (Exception e) {
                    // Failures are printed only in debug mode and are otherwise swallowed.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object result = parser.parse("boolean", activity, new AutowiredItem("boolean", "saveOriginImg", 0, "", "com.meldelor.coin.lib.base.activity.ImageBrowseActivity", "saveOriginImg", false, "No desc."));
                    if (result != null) {
                        activity.waterSealEnabled = (Boolean)result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object result = parser.parse("int", activity, new AutowiredItem("int", "position", 0, "", "com.meldelor.coin.lib.base.activity.ImageBrowseActivity", "position", false, "No desc."));
                    if (result != null) {
                        activity.startPosition = (Integer)result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object result = parser.parse("java.util.ArrayList<java.lang.String>", activity, new AutowiredItem("java.util.ArrayList<java.lang.String>", "imgList", 0, "", "com.meldelor.coin.lib.base.activity.ImageBrowseActivity", "images", false, "No desc."));
                    if (result != null) {
                        activity.imageUrls = (ArrayList<String>)result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
