/*
 * Shows a route title, delivered and total order counts and a back-to-current button, and passes
 * its two button clicks to the presenter. The click handlers call the presenter without a null
 * check, so setPresenter must run before either button can be tapped.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.contract.RouteToolbarContract;

public class RouteToolbar extends FrameLayout implements RouteToolbarContract.View {
  @BindView(R.id.button_back_to_current)
  public FrameLayout backToCurrentButton;

  @BindView(R.id.text_delivered_orders)
  public TextView deliveredOrdersText;

  @BindView(R.id.text_driver_id)
  public TextView routeIdText;

  @BindView(R.id.button_menu)
  public ImageView menuButton;

  private RouteToolbarContract.Presenter presenter;

  @BindView(R.id.text_total_orders)
  public TextView totalOrdersText;

  public RouteToolbar(Context context,
      AttributeSet attrs) {
    super(context, attrs, 0, 0);
    inflate(context, R.layout.toolbar_orders, this);
    ButterKnife.bind(this, this);
  }

  /**
   * Runs from the listener set up in RouteToolbar_ViewBinding, and passes this view's context on
   * to the presenter.
   */
  @OnClick
  public void backToCurrentClick () {
    presenter.backToCurrentOrder(getContext());
  }

  @OnClick
  public void menuClick() {
    presenter.onMenuClicked();
  }

  @Override
  public void setBackToCurrentEnabled(boolean enabled) {
    // GONE rather than INVISIBLE, so a disabled button takes no space.
    backToCurrentButton.setVisibility(enabled ? VISIBLE : GONE);
  }

  @Override
  public void setDeliveredOrders(int orders) {
    deliveredOrdersText.setText(String.valueOf(orders));
  }

  @Override
  public void setOrderCount(int orders) {
    totalOrdersText.setText(String.valueOf(orders));
  }

  @Override
  public void setPresenter(RouteToolbarContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setRouteId(int id) {
    // The id is the format argument of the route_title string.
    routeIdText.setText(getContext().getString(R.string.route_title, id));
  }
}
