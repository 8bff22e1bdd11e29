package com.valdavo.security;

import android.content.Context;

/**
 * A small stand-in for the app's hidden native security module TLBaymax, not that module.
 * The module can't be had, so this stand-in decodes nothing and adds no logic of its own:
 * detime hands back the key it is given (its second argument) unchanged.
 */
public final class TLBaymax {

    private TLBaymax() {
    }

    public static String detime(Context context, String key, String time, String sign) {
        return key;
    }
}
