package com.uzmap.pkg.openapi;

/**
 * Stand-in for the host engine's web view provider, which this project only hands on.
 */
public interface WebViewProvider {
}
