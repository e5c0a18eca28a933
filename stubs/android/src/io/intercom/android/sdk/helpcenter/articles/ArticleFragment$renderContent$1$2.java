package io.intercom.android.sdk.helpcenter.articles;

import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding;

/**
 * Stands in for a callback of the Intercom SDK's ArticleFragment (the SDK is not served).
 */
public final class ArticleFragment$renderContent$1$2 {
    public static void a(IntercomFragmentHelpCenterArticleBinding binding, ArticleFragment$renderContent$1$2 callback) {
    }
}
