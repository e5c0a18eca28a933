/*
 * A read-only view of a request's outcome, including its status, identifiers and retry and cancel
 * flags.
 */
package callbacks;

public interface ResponseInfo {
    int getStatusCode();
    String getMessage();
    String getRequestId();
    String getDetails();
    boolean isRetryable();
    boolean isCancelled();
    String getErrorCode();
}
