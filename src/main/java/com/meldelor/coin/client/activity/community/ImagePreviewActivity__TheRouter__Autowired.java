/*
 * Injects the editImgCollectUri string into an ImagePreviewActivity by asking each parser in
 * TheRouter's parser list to resolve it, then passing any non-null result to the activity's
 * setter. Targets of any other type are ignored. A parser that throws is skipped and its stack
 * trace is printed only in debug mode, so one failing parser does not stop the others.
 */
package com.meldelor.coin.client.activity.community;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.LinkedList;

@Keep
public class ImagePreviewActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.3.";
    public static final String THEROUTER_APT_VERSION = "1.2.3";

    public static void autowiredInject(Object target) {
        if (target instanceof ImagePreviewActivity) {
            ImagePreviewActivity ins = (ImagePreviewActivity) target;
            LinkedList<AutowiredParser> parsers = TheRouter.getParserList();

            // Every parser runs, so when several return a value, the last non-null one is the
            // value left set.
            for (AutowiredParser parser : parsers) {

                try {
                    java.lang.String autowirField0 = (java.lang.String)parser.parse("java.lang.String", ins, new AutowiredItem("java.lang.String", "editImgCollectUri", 0, "", "com.meldelor.coin.client.activity.community.ImagePreviewActivity", "editImgCollectUri", false, "No desc."));
                    if (autowirField0!= null) {
                        ins.setEditImgCollectUri(autowirField0);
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
