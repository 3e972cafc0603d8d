package app.logistic.dto;

import app.backend.sync.LogisticPresenter;

import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;

/**
 * Keeps one request's URL, method, token and attempt number together with the callback that
 * receives its result.
 */
public class PendingRequest {

    public int attempt;
    public String url;
    public String token;
    public boolean retryable;
    public String method;

    /**
     * May stay null; the constructor stores whatever it is given.
     */
    public LogisticPresenter.Callback<UpdateBackendResponse> callback=null;

    /**
     * Argument order is url, method, retryable, token, which differs from the field order.
     */
    public PendingRequest(int attempt, String url, String method, boolean retryable, String token, LogisticPresenter.Callback<UpdateBackendResponse> callback) {
        this.attempt = attempt;
        this.url = url;
        this.method = method;
        this.retryable = retryable;
        this.token=token;
        this.callback=callback;
    }

    @Override
    public String toString() {
        return attempt+"/"+url+"/"+token+"/"+method;
    }
}
