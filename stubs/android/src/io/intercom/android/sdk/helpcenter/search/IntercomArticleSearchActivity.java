package io.intercom.android.sdk.helpcenter.search;

import android.view.View;

import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;

/**
 * Stands in for Intercom's article search activity (the SDK is not served); only the click
 * handlers ClickActionAdapter calls.
 */
public class IntercomArticleSearchActivity {
    public static void k(IntercomArticleSearchActivity activity, View view) {
    }

    public static void i(IntercomActivityArticleSearchBinding binding, View view) {
    }
}
