/*
 * Used by sendPending for image uploads; it hands replies to handleUpdateResponse and failures to
 * handleUpdateFailure, together with the service and the PendingRequest that was sent, the same
 * routing UpdateCallback gives plain updates.
 */
package app.backend.sync;

import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;

import app.logistic.dto.PendingRequest;

public class UploadCallback implements LogisticPresenter.Callback<UpdateBackendResponse> {
    public final BackendSyncService service;
    public final PendingRequest update;

    public UploadCallback(BackendSyncService service, PendingRequest update) {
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
