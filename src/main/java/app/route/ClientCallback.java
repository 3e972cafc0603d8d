/*
 * Relays a fetched client to the wrapped callback after storing it on the manager.
 */
package app.route;

import app.backend.sync.LogisticPresenter.Callback;
import com.dalnetia.janis.logistic.datamodel.Client;

public class ClientCallback implements Callback<Client> {

    public final RouteManager manager;
    public final Callback callback;

    public ClientCallback(RouteManager manager, Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Client client) {
        // Stored before forwarding so code run from the wrapped callback already sees the new
        // client on the manager.
        manager.client = client;
        callback.onSuccess(client);
    }

    @Override
    public void onFailure(Throwable exception) {
        callback.onFailure(exception);
    }

}
