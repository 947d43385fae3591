package com.uzmap.pkg.uzcore;

/**
 * Stand-in for the host engine's utilities; the version is this stand-in's own.
 */
public final class UZCoreUtil {

    private static final String VERSION = "1.0.0";

    private UZCoreUtil() {
    }

    public static String getUzVersion() {
        return VERSION;
    }
}
