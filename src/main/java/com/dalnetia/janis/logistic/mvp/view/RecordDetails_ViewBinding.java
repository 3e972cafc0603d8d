/*
 * Connects a RecordDetails to its seven child views by id, which are two icons, four text fields
 * and the secondary row layout, and clears them on unbind. Apart from target the binding holds no
 * state, so one instance covers a single bind and unbind pair.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;

public class RecordDetails_ViewBinding implements Unbinder {
  private RecordDetails target;

  public RecordDetails_ViewBinding(RecordDetails target, View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is missing from source or holds another
    // widget type. A layout change that drops or retypes a view therefore fails here and not at a
    // later setter call.
    target.primaryIcon = Utils.castView(Utils.findRequiredView(source, R.id.primary_icon, "field 'primaryIcon'"), R.id.primary_icon, "field 'primaryIcon'", ImageView.class);
    target.secondaryIcon = Utils.castView(Utils.findRequiredView(source, R.id.secondary_icon, "field 'secondaryIcon'"), R.id.secondary_icon, "field 'secondaryIcon'", ImageView.class);
    target.primaryLabel = Utils.castView(Utils.findRequiredView(source, R.id.primary_label, "field 'primaryLabel'"), R.id.primary_label, "field 'primaryLabel'", TextView.class);
    target.secondaryLabel = Utils.castView(Utils.findRequiredView(source, R.id.secondary_label, "field 'secondaryLabel'"), R.id.secondary_label, "field 'secondaryLabel'", TextView.class);
    target.primaryTime = Utils.castView(Utils.findRequiredView(source, R.id.primary_time, "field 'primaryTime'"), R.id.primary_time, "field 'primaryTime'", TextView.class);
    target.secondaryTime = Utils.castView(Utils.findRequiredView(source, R.id.secondary_time, "field 'secondaryTime'"), R.id.secondary_time, "field 'secondaryTime'", TextView.class);
    target.secondaryLayout = Utils.castView(Utils.findRequiredView(source, R.id.secondary_layout, "field 'secondaryLayout'"), R.id.secondary_layout, "field 'secondaryLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecordDetails target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primaryIcon = null;
    target.secondaryIcon = null;
    target.primaryLabel = null;
    target.secondaryLabel = null;
    // With the fields cleared, any RecordDetails setter called after unbind throws a
    // NullPointerException.
    target.primaryTime = null;
    target.secondaryTime = null;
    target.secondaryLayout = null;
  }
}
