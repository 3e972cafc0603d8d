/*
 * Turns the basket and item lists given to showItems into three counter texts, and tells the
 * presenter whether anything is left to select. updateCounters stores each total before it formats
 * the counter that shows that total. setPresenter must run before showItems, because
 * updateCounters calls the presenter without a null check.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Basket;
import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.mvp.contract.PackagePartialCounterContract;

import java.util.List;

/**
 * Shows not-delivered baskets out of the total, a separate partial basket count and a product count.
 * It also tells the presenter whether selection mode should be on.
 */
public class PackagesPartialCounter extends FrameLayout implements PackagePartialCounterContract.View {
  @BindView(R.id.baskets_counter)
  public TextView basketsCounter;

  @BindView(R.id.baskets_partial_counter)
  public TextView basketsPartialCounter;

  @BindView(R.id.products_counter)
  public TextView productsCounter;

  /**
   * Last lists passed to showItems; either may be null, and updateCounters handles that.
   */
  private List<Basket> baskets;

  /**
   * Second number of the baskets counter. When baskets is null it keeps its previous value, so the
   * reset text is 0 out of the old total.
   */
  private int basketsTotal = 0;

  private List<Item> items;

  private int productsTotal = 0;

  private PackagePartialCounterContract.Presenter presenter;

  public PackagesPartialCounter(Context context, AttributeSet attrs) {
    super(context, attrs, 0, 0);

    inflate(context, R.layout.view_packages_partial_counter, this);
    ButterKnife.bind(this, this);
  }

  private void setBasketsCounter(int count) {
    basketsCounter.setText(getResources().getString(R.string.packages_partial_counter, count, basketsTotal));
  }

  private void setBasketsPartialCounter(int count) {
    basketsPartialCounter.setText(String.valueOf(count));
  }

  private void setBasketsTotal(int total) {
    basketsTotal = total;
  }

  private void setProductsCounter(int count) {
    productsCounter.setText(getResources().getString(R.string.packages_partial_counter, count, productsTotal));
  }

  private void setProductsTotal(int total) {
    productsTotal = total;
  }

  /**
   * Recomputes every counter from the stored lists. Example: three baskets with state ordinals 2,
   * 1 and 0 give total 3, notDelivered 1, partial 1 and selection on. With baskets null, only the
   * baskets counter is reset and the partial counter keeps its old text.
   */
  public void updateCounters() {
    boolean selectionEnabled = false;
    if (baskets == null) {
      setBasketsCounter(0);
    } else {
      int notDelivered = 0;
      int partial = 0;
      // Set first because setBasketsCounter formats basketsTotal next to the count.
      setBasketsTotal(baskets.size());

      for (Basket b : baskets) {
        // delivered state ordinal 2 counts for the baskets counter, ordinal 1 for the partial counter
        switch (b.computeDeliveredState().ordinal()) {
          case 2:
            notDelivered++;
            selectionEnabled = true;
            break;
          case 1:
            partial++;
            selectionEnabled = true;
            break;
          default:
            break;
        }
      }

      setBasketsCounter(notDelivered);
      setBasketsPartialCounter(partial);
    }

    // Counts items in state NOT_DELIVERED. With items null the products total keeps its old value
    // and the counter shows 0 out of it.
    int notDeliveredProducts = 0;
    if (items != null) {
      int itemsSize = items.size();
      setProductsTotal(itemsSize);

      for (Item i : items) {
        if (i.computeDeliveredState() == com.dalnetia.janis.logistic.datamodel.Package.DeliveredState.NOT_DELIVERED) {
          notDeliveredProducts ++;
          selectionEnabled = true;
        }
      }
    }
    setProductsCounter(notDeliveredProducts);
    // True if any basket had ordinal 1 or 2, or if any item was NOT_DELIVERED.
    presenter.setSelectionMode(selectionEnabled);
  }

  @Override
  public void showItems(List<Basket> baskets, List<Item> items) {
    this.baskets = baskets;
    this.items = items;
    updateCounters();
  }

  @Override
  public void setPresenter(PackagePartialCounterContract.Presenter presenter) {
    this.presenter = presenter;
  }
}
