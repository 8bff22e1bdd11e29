package com.valdavo.timelist.utilities;

import android.content.Context;
import android.widget.Toast;

import com.valdavo.timelist.R;

/**
 * What the app does when no app store can take the "rate the app" intent.
 */
public class TaskListAdapter {

    public static void handleMarketUnavailable(Context context) {
        Toast.makeText(context, R.string.tl_market_unavailable, Toast.LENGTH_SHORT).show();
    }
}
