package zendesk.core;

/**
 * Stand-in for the Zendesk core SDK (zendesk.core, Zendesk's own repository, not served on Maven Central): an
 * identity with no name and no e-mail, for a user who is not known to Zendesk.
 */
public class AnonymousIdentity {
}
