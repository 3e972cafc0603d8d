/*
 * Wraps another DirectionCallback. A successful Direction is first saved to the given
 * DirectionsCache, together with the origin and the cached flag, and then passed on. Failures go
 * straight through to the wrapped callback.
 */
package app.directions;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;

public class CacheCallback implements DirectionCallback {
    public final DirectionsCache cache;
    public final boolean cached;
    public final LatLng origin;
    public final DirectionCallback callback;

    public CacheCallback(DirectionsCache cache,
            boolean cached,
            LatLng origin,
            DirectionCallback callback) {

        this.cache = cache;
        this.cached = cached;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public void onDirectionFailure(Throwable e) {
        callback.onDirectionFailure(e);
    }

    @Override
    public void onDirectionSuccess(Direction direction) {
        // The entry always goes under key -1, not an order id. Every CacheCallback therefore
        // shares one slot, and each success replaces the one saved before.
        DirectionsCache.save(cache, -1, new DirectionsCache.CachedDirection(cached, origin, direction));
        callback.onDirectionSuccess(direction);
    }
}
