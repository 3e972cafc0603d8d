/*
 * Floating action button that forwards clicks to a presenter and lets that presenter show or hide
 * it; setPresenter links both ways by handing the presenter this view.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.contract.JanisFABContract;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class JanisFAB extends FloatingActionButton implements JanisFABContract.View {

  private JanisFABContract.Presenter presenter;
  /**
   * Field initializers run before the constructor body, so this listener already exists when the
   * constructor registers it.
   */
  private View.OnClickListener onClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      // Clicks that arrive before a presenter is set are ignored.
      if(presenter != null)
        presenter.onFabClicked(getContext());
    }
  };

  public JanisFAB(Context context, AttributeSet attrs) {
    super(context, attrs, R.attr.floatingActionButtonStyle);
    setOnClickListener(onClickListener);
  }

  @Override
  public void setPresenter(JanisFABContract.Presenter presenter) {
    // presenter must not be null, since it is dereferenced on the next line.
    this.presenter = presenter;
    this.presenter.setView(this);
  }

  /**
   * Uses GONE rather than INVISIBLE, so a hidden button takes no layout space.
   */
  @Override
  public void setVisible(boolean visible) { setVisibility(visible ? VISIBLE : GONE); }
}
