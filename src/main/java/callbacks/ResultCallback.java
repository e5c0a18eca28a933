package callbacks;

/**
 * Base callback that receives either an error description or a success value.
 */
public abstract class ResultCallback {
    public abstract void onError(ResponseInfo errorMessage);

    public abstract void onSuccess(Object object);

}
