/*
 * Routes the reply to a plain sendUpdate call back into BackendSyncService: replies go to
 * handleUpdateResponse and failures to handleUpdateFailure, each with the service and the
 * PendingRequest that was sent, so a failed request can be held and resent.
 */
package app.backend.sync;

import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;

import app.logistic.dto.PendingRequest;

public class UpdateCallback implements LogisticPresenter.Callback<UpdateBackendResponse> {
    public final BackendSyncService service;
    public final PendingRequest update;

    public UpdateCallback(BackendSyncService service, PendingRequest update) {
        this.service = service;
        this.update = update;
    }

    @Override
    public void onSuccess(UpdateBackendResponse response) {
        BackendSyncService.handleUpdateResponse(service, update, response);
    }

    @Override
    public void onFailure(Throwable throwable) {
        BackendSyncService.handleUpdateFailure(service, update, throwable);
    }
}
