/*
 * Passes claim option results straight through: a response goes to the wrapped callback's
 * onSuccess unchanged and a failure to its onFailure, with no state kept on the manager.
 */
package app.route;

import app.backend.sync.LogisticPresenter.Callback;
import com.dalnetia.janis.logistic.service.response.ClaimOptionsResponse;

public class ClaimOptionsCallback implements Callback<ClaimOptionsResponse> {

    public final Callback callback;

    public ClaimOptionsCallback(RouteManager manager, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(ClaimOptionsResponse response) {
        callback.onSuccess(response);
    }

    @Override
    public void onFailure(Throwable exception) {
        callback.onFailure(exception);
    }

}
