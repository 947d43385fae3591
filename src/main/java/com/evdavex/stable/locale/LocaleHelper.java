/*
 * Gives the language code of the JVM's default locale, such as "en".
 */
package com.evdavex.stable.locale;

import java.util.Locale;

public final class LocaleHelper {

    private LocaleHelper() {
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
