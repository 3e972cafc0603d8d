package app.logistic.dto;

import app.backend.sync.LogisticPresenter;

import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;

/**
 * Keeps one request's route id, URL, route token, JSON body and upload flag together with the
 * callback that receives its result.
 */
public class PendingRequest {

    public int routeId;
    public String url;
    public String json;
    public boolean imageUpload;
    public String routeToken;

    /**
     * May stay null; the constructor stores whatever it is given.
     */
    public LogisticPresenter.Callback<UpdateBackendResponse> callback=null;

    /**
     * Argument order is url, routeToken, imageUpload, json, which differs from the field order.
     */
    public PendingRequest(int routeId, String url, String routeToken, boolean imageUpload, String json, LogisticPresenter.Callback<UpdateBackendResponse> callback) {
        this.routeId = routeId;
        this.url = url;
        this.routeToken = routeToken;
        this.imageUpload = imageUpload;
        this.json=json;
        this.callback=callback;
    }

    @Override
    public String toString() {
        return routeId+"/"+url+"/"+json+"/"+routeToken;
    }
}
