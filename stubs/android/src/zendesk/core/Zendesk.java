package zendesk.core;

import android.content.Context;

/**
 * Stand-in for the Zendesk core SDK (zendesk.core, Zendesk's own repository, not served on Maven Central): the
 * Zendesk service can't be reached here, so init only records the account's configuration and the identity.
 */
public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private AnonymousIdentity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public AnonymousIdentity getIdentity() {
        return identity;
    }

    /**
     * The SDK's setIdentity takes any Identity; this stub accepts only AnonymousIdentity.
     */
    public void setIdentity(AnonymousIdentity identity) {
        this.identity = identity;
    }
}
