package app.logistics.core.common.views;

/**
 * Marks a screen that can register a receiver who is not on the order's list (DeliveryActivity).
 */
public interface UnauthorizedDeliveryView {
}
