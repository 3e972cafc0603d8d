package app.logistics.core.common.views;

/**
 * Marks a screen that hosts a step whose failures it shows (DeliveryActivity, for the camera step).
 */
public interface ErrorView {
}
