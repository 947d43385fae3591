package com.uzmap.pkg.uzkit.data;

/**
 * Stand-in for the host engine's description of the running app.
 */
public class UZWidgetInfo {

    public boolean debug;
}
