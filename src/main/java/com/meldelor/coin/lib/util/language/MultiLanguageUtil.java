/*
 * Chooses the app's display locale from a language index stored in LocalStore and applies it to
 * contexts and resources. resolveLocale maps the index to a Locale, using the cached device locale
 * for index 0. wrapContext returns a new context for that locale, createThemedContext adds an
 * AppCompat theme on top, and updateResourcesLocale changes an existing context's resources in
 * place. setLanguage stores a new index, then refreshes the cached locale and the Application's
 * resources. Other contexts see the change only when they are wrapped or updated again, because
 * each of those calls reads the store afresh.
 */
package com.meldelor.coin.lib.util.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.os.ConfigurationCompat;

import com.meldelor.coin.lib.localstore.LocalStore;
import com.meldelor.coin.lib.util.ContextHolder;
import com.meldelor.coin.lib.util.R;

import java.util.Locale;

public class MultiLanguageUtil {
    private static MultiLanguageUtil instance;
    /**
     * Cached first device locale; it is null until getSystemLocale loads it and again after
     * resetSystemLocale clears it.
     */
    private Locale systemLocale = null;
    /**
     * Cached result of resolveLocale, used only by getLocale.
     */
    private Locale currentLocale = null;

    private MultiLanguageUtil() {
    }

    /**
     * A null input gives a null result; otherwise a new context is returned and baseContext is not
     * replaced.
     */
    public static Context wrapContext(Context baseContext) {
        if (baseContext == null) {
            return null;
        }
        return updateContextLocale(baseContext);
    }

    /**
     * 更新Context的区域设置并返回新的Context
     *
     * @param baseContext 基础上下文
     * @return 包装后的上下文
     */
    private static Context updateContextLocale(Context baseContext) {
        Configuration config = baseContext.getResources().getConfiguration();
        // Reads the saved index on every call instead of using the getLocale cache.
        Locale locale = getInstance().resolveLocale();
        config.setLocales(new LocaleList(locale));
        return baseContext.createConfigurationContext(config);
    }

    /**
     * 获取 MultiLanguage 单例
     */
    public static MultiLanguageUtil getInstance() {
        // Double-checked creation under the class lock, so concurrent first calls build a single
        // instance.
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    instance = new MultiLanguageUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Index 0 follows the device locale and 1 to 12 map to the fixed locales below. Any other
     * value, such as -1 or 13, keeps the simplified Chinese default.
     */
    private Locale resolveLocale() {
        Locale locale = Locale.SIMPLIFIED_CHINESE;
        int index = getSavedLanguageIndex();
        if (index == 0) {
            locale = getInstance().getSystemLocale();
        } else if (index == 1) {
            locale = Locale.US;
        } else if (index == 2) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (index == 3) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if (index == 4) {
            locale = Locale.JAPAN;
        } else if (index == 5) {
            locale = Locale.GERMANY;
        } else if (index == 6) {
            locale = new Locale("es", "ES");
        } else if (index == 7) {
            locale = Locale.FRANCE;
        } else if (index == 8) {
            locale = new Locale("pt", "PT");
        } else if (index == 9) {
            locale = Locale.ITALY;
        } else if (index == 10) {
            locale = new Locale("ru", "RU");
        } else if (index == 11) {
            locale = new Locale("ko", "KR");
        } else if (index == 12) {
            locale = new Locale("hi", "IN");
        }


        return locale;
    }

    /**
     * 创建一个新的 Context, 里面的资源国际化, 主题使用 Theme_AppCompat_Empty
     *
     * @param originalContext 原始的 Context
     * @return 新的 Context, 出错时返回原始的 Context
     */
    public static Context createThemedContext(Context originalContext) {
        try {
            Context baseContext = MultiLanguageUtil.wrapContext(originalContext);
            Configuration originalConfiguration = baseContext.getResources().getConfiguration();
            // Applies the AppCompat empty theme on top of the localized context.
            return new ContextThemeWrapper(baseContext, R.style.Theme_AppCompat_Empty) {
                @Override
                public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                    // Any override configuration applied later is overwritten with the localized
                    // one, so the chosen locale is not lost.
                    if (overrideConfiguration != null) {
                        // Replace with the localized configuration
                        overrideConfiguration.setTo(originalConfiguration);
                    }
                    super.applyOverrideConfiguration(overrideConfiguration);
                }
            };
        } catch (Exception e) {
            // Any failure lands here and the original context is returned. For example, a null
            // originalContext makes wrapContext return null, and the getResources call on it then
            // throws.
            e.printStackTrace();
        }
        return originalContext;
    }

    private void loadSystemLocale() {
        // Resources.getSystem carries the device configuration, not the app's overridden one, so
        // this follows the phone's language; the first entry of its locale list is used.
        Configuration config = android.content.res.Resources.getSystem().getConfiguration();
        systemLocale = ConfigurationCompat.getLocales(config).get(0);
    }

    public static void updateResourcesLocale(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getInstance().resolveLocale();
        configuration.setLocales(new LocaleList(locale));
        // Changes the given context's existing Resources instead of creating a new context, so
        // later lookups through it use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public Locale getLocale() {
        if (currentLocale == null) {
            currentLocale = resolveLocale();
        }
        return currentLocale;
    }

    /**
     * Any LocalStore failure is caught and yields 0, which means following the device locale.
     */
    public int getSavedLanguageIndex() {
        int index = 0;
        try {
            index = LocalStore.getStore("language_store").getInt("sp_save_language", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    public Locale getSystemLocale() {
        if (systemLocale == null) {
            loadSystemLocale();
        }
        return systemLocale;
    }

    /**
     * Must be called after the stored index changes, because getLocale otherwise keeps returning
     * the old cached value.
     */
    public void refreshLocale() {
        currentLocale = null;
        getLocale();
    }

    public void setLanguage(Context context, int index) {
        // The index is stored first because both following calls read it back from the store.
        LocalStore.getStore("language_store").putInt("sp_save_language", index);
        refreshLocale();
        updateResourcesLocale(ContextHolder.getApplication());
    }

    /**
     * Reloads the device locale, e.g. after the system language changes. With index 0, getLocale
     * keeps its cached value until refreshLocale is also called.
     */
    public void resetSystemLocale() {
        systemLocale = null;
        getSystemLocale();

    }

}
