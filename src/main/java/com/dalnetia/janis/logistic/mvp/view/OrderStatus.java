/*
 * Compound view that shows an order's status row: an icon graded by lateness, a coloured status
 * label and a formatted order id. Two enums turn order status values into display resources:
 * Semaphore picks an icon and an optional tint, and Delivery picks a label string and a text
 * colour. Callers map an order with fromOrderStatus and pass the result to setSemaphore or
 * setStatus. The constructor binds the views first and then shows the pending label by default.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Order;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.content.ContextCompat;

public class OrderStatus extends LinearLayout {
  @BindView(R.id.image_icon) public ImageView iconImage;
  @BindView(R.id.text_status) public TextView statusText;
  @BindView(R.id.text_route_id) public TextView orderIdText;

  /**
   * Each constant holds a drawable resource, and the pending constants also hold a colour resource
   * used as tint.
   */
  public enum Semaphore {
    PENDING_OK(R.drawable.icn_circle_status, R.color.green2),
    PENDING_ALMOST_DELAYED(R.drawable.icn_circle_status, R.color.yellow),
    PENDING_DELAYED(R.drawable.icn_circle_status, R.color.orange),
    PENDING_LATE(R.drawable.icn_circle_status, R.color.red),
    OK(R.drawable.icn_status_green),
    DELAYED(R.drawable.icn_status_yellow),
    LATE(R.drawable.icn_status_red);
    public final int icon;
    /**
     * Not final, and left at 0 by the one-argument constructor; setSemaphore reads 0 as no tint.
     */
    public int color;
    Semaphore(int semaphore) {
      this.icon = semaphore;
    }
    Semaphore(int semaphore, int color) {
      this.icon = semaphore;
      this.color = color;
    }

    // Open orders are graded by their sub-status; closed ones only by their status.
    public static Semaphore fromOrderStatus(Order.Status status, Order.SubStatus subStatus) {
      // subStatus must not be null for these statuses, since switching on a null enum throws
      // NullPointerException. For example, PENDING with PENDING_EXCESSED gives PENDING_LATE, and an unlisted
      // sub-status gives PENDING_OK.
      if(Order.Status.IN_TRANSIT.equals(status)
          || Order.Status.PENDING.equals(status)
          || Order.Status.DELIVERED.equals(status)
          || Order.Status.ARRIVED.equals(status))
        switch (subStatus) {
          case PENDING_OR_BETWEEN_0_20: return PENDING_DELAYED;
          case PENDING_EXCESSED: return PENDING_LATE;
          case PENDING_OR_BETWEEN_20_30: return PENDING_ALMOST_DELAYED;
          default: return PENDING_OK;
        }
      else switch (status) {
        case NOT_DELIVERED: return LATE;
        default: return DELAYED;
      }
    }
  }

  public enum Delivery {
    PENDING(R.string.pending, R.color.order_status_pending),
    IN_TRANSIT(R.string.in_transit, R.color.order_status_in_transit),
    AT_DESTINATION(R.string.at_destination, R.color.order_status_at_destination),
    PARTIALLY_DELIVERED(R.string.partially_delivered, R.color.order_status_partially_delivered),
    DELIVERED(R.string.delivered, R.color.order_status_delivered),
    NOT_DELIVERED(R.string.not_delivered, R.color.order_status_not_delivered),
    POSTPONED(R.string.order_status_postponed, R.color.order_status_postponed);
    public final int text, color;

    Delivery(int text, int color) {
      this.text = text;
      this.color = color;
    }
    
    /**
     * status must not be null. ARRIVED maps to AT_DESTINATION, and any status not listed falls
     * back to PENDING.
     */
    public static Delivery fromOrderStatus(Order.Status status) {
      switch (status) {
        case DELIVERED: return DELIVERED;
        case IN_TRANSIT: return IN_TRANSIT;
        case NOT_DELIVERED: return NOT_DELIVERED;
        case PENDING: return PENDING;
        case ARRIVED: return AT_DESTINATION;
        case POSTPONED: return POSTPONED;
        default: return PENDING;
      }
    }
  }

  public OrderStatus(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // Binds against the root returned by inflate, which is this view because the layout is
    // attached to it. setStatus must come after binding, since it writes to the bound label.
    ButterKnife.bind(this, LinearLayout.inflate(getContext(),R.layout.view_order_status,this));
    setStatus(Delivery.PENDING);
  }

  public void setOrderId(String orderId) {
    // The id is passed as the format argument of the id_format_string resource.
    orderIdText.setText(getContext().getString(R.string.id_format_string, orderId));
  }

  public void setSemaphore(Semaphore semaphore) {
    int color = semaphore.color;
    // Icons without a colour are already coloured; the others get tinted.
    if (color == 0) iconImage.setImageResource(semaphore.icon);
    else {
      // The drawable is loaded without a theme, wrapped, and tinted with the colour resolved from
      // the semaphore's colour resource. For example, PENDING_LATE tints the circle icon with the
      // red colour.
      Drawable drawable =
          DrawableCompat.wrap(getResources().getDrawable(semaphore.icon, null));
      drawable.setTint(getResources().getColor(color));
      iconImage.setImageDrawable(drawable);
    }
  }

  public void setStatus(Delivery delivery) {
    statusText.setText(delivery.text);
    // The colour resource id is first resolved to a colour value, because setTextColor takes a
    // colour and not a resource id.
    statusText.setTextColor(ContextCompat.getColor(getContext(),delivery.color));
  }
}
