/*
 * Narrows fetched claim options to the motives usable on one side: each motive's types are
 * filtered through RouteManager.filterMotiveTypes, and the wrapped callback receives a new list of
 * rebuilt motives rather than the response.
 */
package app.route;

import app.backend.sync.LogisticPresenter.Callback;
import com.dalnetia.janis.logistic.datamodel.Motive;
import com.dalnetia.janis.logistic.datamodel.MotiveType;
import com.dalnetia.janis.logistic.service.response.ClaimOptionsResponse;

import java.util.ArrayList;
import java.util.List;

public class MotiveFilterCallback implements Callback<ClaimOptionsResponse> {

    public final RouteManager manager;
    public final Callback callback;
    public final boolean clientSide;

    public MotiveFilterCallback(RouteManager manager, Callback callback, boolean clientSide) {
        this.manager = manager;
        this.callback = callback;
        this.clientSide = clientSide;
    }

    @Override
    public void onSuccess(ClaimOptionsResponse response) {
        List<Motive> motives = response.getMotives();
        List<Motive> result = new ArrayList<>();
        for (Motive motive : motives) {
            // clientSide is passed as the applicableToOrders flag, so true keeps types that apply
            // to orders and false keeps those that apply to items.
            List<MotiveType> types = manager.filterMotiveTypes(motive.types, clientSide);
            // Motives left with no matching types are dropped, and kept ones are new copies.
            if (!types.isEmpty()) {
                result.add(new Motive(motive.id, motive.name, motive.description, motive.appliesToLogistics,
                        clientSide, !clientSide, types));
            }
        }
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable exception) {
        callback.onFailure(exception);
    }

}
