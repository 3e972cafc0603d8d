/* Stand-in for com.akexorcist:google-direction-library 1.2.1 (not served by any registry): only what this app calls. */
package com.akexorcist.googledirection.request;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This stub has no execute method; the library's DirectionRequest sends the request itself through
 * execute(callback). Here the parameters can only be set through the constructor.
 */
public class DirectionRequest {
    public final DirectionRequestParam param = new DirectionRequestParam();

    public DirectionRequest(String apiKey, LatLng origin, LatLng destination, List<LatLng> waypoints) {
        param.apiKey = apiKey;
        param.origin = origin;
        param.destination = destination;
        param.waypoints = waypoints;
    }

    /** Hands the parsed answer (or the failure) of one request to the caller's DirectionCallback. */
    public static class ResponseCallback implements Callback<Direction> {
        private final DirectionCallback callback;

        public ResponseCallback(DirectionRequest request, DirectionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<Direction> call, Response<Direction> response) {
            if (callback != null) callback.onDirectionSuccess(response.body());
        }

        @Override
        public void onFailure(Call<Direction> call, Throwable t) {
            if (callback != null) callback.onDirectionFailure(t);
        }
    }
}
