/*
 * Turns network Callback events into ResultCallback calls. A thrown failure or an unsuccessful
 * response becomes a RequestError, while a successful response body is converted by the Extractor
 * and passed to onSuccess.
 */
package callbacks;

import app.ui.shared.AppUtils;
import errors.RequestError;
import network.Call;
import network.Callback;
import network.Response;

public final class ParsingCallback implements Callback {

    /**
     * The one-argument constructor uses this parser.
     */
    public static final AppUtils EMPTY_PARSER = new AppUtils (null);

    public final ResultCallback callback;
    public final Extractor parser;

    public ParsingCallback(ResultCallback callback) {
        this(callback, EMPTY_PARSER);
    }

    public ParsingCallback(ResultCallback callback, Extractor parser) {
        this.callback = callback;
        this.parser = parser;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // With a null callback, both kinds of outcome are ignored.
        if (callback != null)
            callback.onError(new RequestError(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (callback != null) {
            if (response.isSuccessful()) {
                Object obj = parser.extract(response.body);
                callback.onSuccess(obj);
            } else
                callback.onError(new RequestError(response));
        }
    }
}
