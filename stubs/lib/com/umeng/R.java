package com.umeng;

/**
 * A small stand-in for the R class that the Umeng share library's resources would give, not
 * that library (not served, and the served Umeng common AAR has no resources). The bindings
 * read its id webView; resource ids are merged into one table, so it is the app's id.
 */
public final class R {

    private R() {
    }

    public static final class id {
        public static final int webView = com.valdavo.timelist.R.id.webView;

        private id() {
        }
    }
}
