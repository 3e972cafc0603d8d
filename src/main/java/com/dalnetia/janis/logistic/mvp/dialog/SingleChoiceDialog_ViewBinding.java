package com.dalnetia.janis.logistic.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import e.b.b;
import e.b.c_2;

/**
 * Binds title, container and accept. The list is inflated separately in onCreateDialog and added
 * into container, so it is not looked up here.
 */
public class SingleChoiceDialog_ViewBinding implements Unbinder {
  private SingleChoiceDialog target;

  private View view7f08007b;

  public SingleChoiceDialog_ViewBinding(SingleChoiceDialog target, View source) {
    this.target = target;

    View view;
    target.title = c_2.a(c_2.b(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.container = c_2.a(c_2.b(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", FrameLayout.class);
    view = c_2.b(source, R.id.button, "field 'button' and method 'onAcceptClicked'");
    target.button = c_2.a(view, R.id.button, "field 'button'", Button.class);
    view7f08007b = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onAcceptClicked();
      }
    });
  }
}
