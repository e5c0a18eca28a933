package io.intercom.android.sdk.databinding;

/**
 * Stands in for the Intercom SDK's article search view binding (the SDK is not served).
 */
public final class IntercomActivityArticleSearchBinding {
}
