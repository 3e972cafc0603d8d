/*
 * Draws delivery orders and driving routes on a Google map and reports the route's duration and
 * distance back to the presenter. Route loading waits for two events: the map becoming ready in
 * onMapReady, and the root view finishing a layout pass in the global layout listener. Whichever
 * of the two arrives second calls presenter.loadRoute and removes the listener. The presenter then
 * calls showOrders for a multi-stop route or showOrderMarker for a single order. Both clear the
 * map, place markers, zoom to them and fetch directions through the shared DirectionsCache, whose
 * callback draws one polyline per leg and refits the camera. MapView lifecycle calls are forwarded
 * from the fragment's own callbacks, and the paused flag lets late direction results be dropped.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.mvp.contract.MapContract;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import app.directions.CacheCallback;
import app.directions.DirectionsCache;
import app.directions.LocationReceiver;
import app.ui.listeners.MapLocationListener;
import util.text.Strings;

import java.util.ArrayList;
import java.util.List;

public class GoogleMapFragment extends BaseFragment<MapContract.Presenter> implements MapContract.View, OnMapReadyCallback {

  private static final String TAG = "GoogleMapFragment";
  /**
   * Camera animation duration in milliseconds, passed to animateCamera.
   */
  private static final int ANIMATION_LENGTH = 195;
  /**
   * Camera padding in dp around the fitted bounds; fitBounds converts it to pixels.
   */
  private static final int ROUTE_PADDING = 32;
  private static final int POLYLINE_WIDTH = 4;
  @BindView(R.id.map)
  public MapView mapView;
  private GoogleMap googleMap;
  private BitmapDescriptor redMarker;
  private int blueColor;
  private int greenColor;
  private LocationReceiver locationReceiver;
  /**
   * Starts true so direction results arriving before the first onResume are ignored; onResume and
   * onPause toggle it and the route callbacks read it.
   */
  private boolean paused = true;
  /**
   * Set at the end of onMapReady; together with globalLayoutChanged it decides which of the two
   * events triggers the route load.
   */
  private boolean isMapReady = false;
  private boolean globalLayoutChanged = false;
  /**
   * Root view from onViewCreated, whose ViewTreeObserver carries the layout listener.
   */
  private View container;
  /**
   * After a route is drawn these hold the last leg's values, because the leg loop overwrites them
   * on each pass.
   */
  private Info duration;
  private Info distance;

  /**
   * Added on every onResume and removed once the route has been requested. Camera updates built
   * with newLatLngBounds need a map that has been laid out, so loading waits for a layout pass as
   * well as for the map.
   */
  private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      if(isMapReady) {
        presenter.loadRoute();
        container.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
      }
      // Recorded even when the map is not ready yet, so onMapReady can trigger the load itself.
      globalLayoutChanged = true;
    }
  };

  @Override
  public void showOrders(List<Order> orders, boolean initialOptimization) {
    // Needs at least two orders so there are separate first and last points for the route; zero or
    // one order leaves the map untouched.
    if (orders.size() <= 1) {
      return;
    }

    LatLng origin = getCurrentLatLng();
    if (initialOptimization && origin == null) {
      Log.e(TAG, "Null user location");
      return;
    }

    ArrayList<LatLng> latLngs = new ArrayList<>();
    // Only the initial optimization starts from the user's position; otherwise the first order
    // becomes the origin. With three orders, the initial case gives [user, o1, o2, o3] with
    // waypoints o1 and o2 and destination o3; the other case gives [o1, o2, o3] with waypoint o2.
    if (!initialOptimization) {
      origin = null;
    }
    googleMap.clear();
    if (origin != null) {
      latLngs.add(origin);
      googleMap.addMarker(new MarkerOptions().position(origin).icon(redMarker));
    }
    for (Order order : orders) {
      LatLng position = new LatLng(order.address.lat, order.address.lng);
      if (origin == null) {
        origin = position;
      }
      googleMap.addMarker(new MarkerOptions().position(position).icon(redMarker));
      latLngs.add(position);
    }
    fitBounds(latLngs);

    // Copied into a new list because subList is a view, and the remove on the next line would
    // invalidate it.
    final List<LatLng> waypoints = new ArrayList<>(latLngs.subList(1, latLngs.size() - 1));
    final LatLng destination = latLngs.remove(latLngs.size() - 1);

    DirectionsCache dCache = DirectionsCache.getInstance();
    // Rejects a null result or any non-null error message, then draws nothing when there are no
    // routes or the fragment is paused or detached. Each leg gets its own blue polyline, and the
    // camera is refitted to all of their points.
    DirectionCallback routeCallback = new DirectionCallback() {
      @Override
      public void onDirectionSuccess(Direction direction) {
        if (direction == null || direction.getErrorMessage() != null) {
          Log.e(TAG, direction != null ? direction.getErrorMessage() : "Direction object is null");
          return;
        }
        ArrayList<LatLng> fullPointsList = new ArrayList<>();
        if (direction.getRouteList().isEmpty() || paused || getActivity() == null) {
          return;
        }

        for (Route route : direction.getRouteList()) {
          for (Leg leg : route.getLegList()) {
            duration = leg.getDuration();
            distance = leg.getDistance();

            ArrayList<LatLng> pointsList = leg.getDirectionPoint();
            googleMap.addPolyline(DirectionConverter.createPolyline(getActivity(), pointsList, POLYLINE_WIDTH, blueColor));
            fullPointsList.addAll(pointsList);
          }
        }

        fitBounds(fullPointsList);
        presenter.showRoute(duration, distance);
      }

      @Override
      public void onDirectionFailure(Throwable t) {
        Log.e("GoogleMapsFragment", "Direction request failed", t);
      }
    };

    Direction cachedDirection = null;
    // While the cache is cancelled, cachedDirection stays null and the callback only logs it.
    if (!dCache.cancelled) {
      // Reads the cache entry stored under key -1.
      DirectionsCache.CachedDirection cached = dCache.cache.get(-1);
      if (cached != null) {
        cachedDirection = cached.direction;
      }
      // Request a new route unless the cached one is valid and usable for this origin
      if (cachedDirection == null || !cachedDirection.isOK() || !Strings.isNullOrEmpty(cachedDirection.getErrorMessage())
          || !cached.origin.equals(origin) && !cached.cached) {
        if (cached != null && cachedDirection != null) {
          if (!Strings.isNullOrEmpty(cachedDirection.getErrorMessage())) {
            cachedDirection.getErrorMessage();
          } else if (!cachedDirection.isOK()) {
            cachedDirection.getStatus();
          }
        }
        // The new request wraps routeCallback in a CacheCallback carrying the same origin and
        // flag, and the return keeps the cached path below from also running.
        dCache.requestDirection(origin, destination, waypoints, new CacheCallback(dCache, initialOptimization, origin, routeCallback));
        return;
      }
    }
    // Reached when the cache is cancelled, or when it holds an OK, error-free direction that
    // either matches this origin or is flagged as cached.
    routeCallback.onDirectionSuccess(cachedDirection);
  }

  @Override
  public void showOrderMarker(Order order) {
    // Unlike showOrders, a single order always needs the user's location, because its route runs
    // from there to the order's address.
    final LatLng origin = getCurrentLatLng();
    if (origin == null) {
      Log.e(TAG, "Null user location");
      return;
    }

    googleMap.clear();
    final LatLng dest = new LatLng(order.address.lat, order.address.lng);

    ArrayList<LatLng> latLngs = new ArrayList<>();
    latLngs.add(origin);
    googleMap.addMarker(new MarkerOptions().position(origin).icon(redMarker));
    latLngs.add(dest);
    googleMap.addMarker(new MarkerOptions().position(dest).icon(redMarker));
    fitBounds(latLngs);

    // Handles results the same way as the route callback in showOrders.
    DirectionCallback routeCallback = new DirectionCallback() {
      @Override
      public void onDirectionSuccess(Direction direction) {
        if (direction == null || direction.getErrorMessage() != null) {
          Log.e(TAG, direction != null ? direction.getErrorMessage() : "Direction object is null");
          return;
        }
        ArrayList<LatLng> fullPointsList = new ArrayList<>();
        if (direction.getRouteList().isEmpty() || paused || getActivity() == null) {
          return;
        }

        for (Route route : direction.getRouteList()) {
          for (Leg leg : route.getLegList()) {
            duration = leg.getDuration();
            distance = leg.getDistance();

            ArrayList<LatLng> pointsList = leg.getDirectionPoint();
            googleMap.addPolyline(DirectionConverter.createPolyline(getActivity(), pointsList, POLYLINE_WIDTH, blueColor));
            fullPointsList.addAll(pointsList);
          }
        }

        fitBounds(fullPointsList);
        presenter.showRoute(duration, distance);
      }

      @Override
      public void onDirectionFailure(Throwable t) {
        Log.e("GoogleMapsFragment", "Direction request failed", t);
      }
    };

    DirectionsCache dCache = DirectionsCache.getInstance();
    dCache.getDirection(order, origin, dest, routeCallback);
  }

  /**
   * Zooms the camera so every point fits, padded by ROUTE_PADDING dp; at a display density of 2.0
   * that padding is 64 pixels. The list must hold at least one point, because
   * LatLngBounds.Builder.build throws when nothing was included.
   */
  public final void fitBounds(List<LatLng> list) {
    final float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        ROUTE_PADDING, getResources().getDisplayMetrics());
    LatLngBounds.Builder bldr = new LatLngBounds.Builder();
    for (LatLng point : list) {
      bldr.include(point);
    }
    LatLngBounds bounds = bldr.build();
    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, (int) padding);
    googleMap.animateCamera(cu, ANIMATION_LENGTH, null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_google_map, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.container = view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // MapView must receive the host's lifecycle calls; this one gets the saved state, and the
    // remaining calls are forwarded in the callbacks below.
    mapView.onCreate(savedInstanceState);

    blueColor = ContextCompat.getColor(getActivity(), R.color.blue);
    greenColor = ContextCompat.getColor(getActivity(), R.color.green1);

    // Location broadcasts reach this receiver only between onResume and onPause, where it is
    // registered and unregistered.
    LocationReceiver.LocationListener locationListener = new MapLocationListener(this);
    locationReceiver = new LocationReceiver(locationListener);

    presenter.setMapView(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    mapView.onLowMemory();
  }

  @SuppressWarnings("ResourceType")
  @Override
  public void onMapReady(GoogleMap googleMap) {
    // Can run again after every onStart, since getMapAsync is called there; each run replaces the
    // map reference and the marker icon.
    this.googleMap = googleMap;
    googleMap.setMyLocationEnabled(true);
    redMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_marker_red);
    // The layout pass came first, so the load starts here instead.
    if(globalLayoutChanged){
      presenter.loadRoute();
      container.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }
    isMapReady = true;
  }

  @Override
  public void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(getActivity())
        .unregisterReceiver(locationReceiver);
    paused = true;
    mapView.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    LocalBroadcastManager.getInstance(getActivity())
        .registerReceiver(locationReceiver, new IntentFilter("CURRENT_LOCATION"));
    paused = false;
    mapView.onResume();
    // Re-added on each resume so the route reloads after the next layout pass once the map is
    // ready.
    container.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    mapView.onStart();
    // Requests the map on every start; the result arrives in onMapReady.
    mapView.getMapAsync(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    mapView.onStop();
  }
}
