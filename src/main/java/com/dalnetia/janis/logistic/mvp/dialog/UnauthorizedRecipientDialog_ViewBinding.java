/*
 * Connects UnauthorizedRecipientDialog's view fields and handlers to the views under a given root.
 * The constructor looks up each view by id and casts it to the field's type. It attaches a
 * debounced click listener to the accept and close buttons and a text watcher to each of the three
 * input fields. unbind reverses each of these steps, once. The close handler reads
 * target.progressBar, so whether closing works depends on the state onAcceptClicked leaves behind.
 */
package com.dalnetia.janis.logistic.mvp.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnauthorizedRecipientDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state is what marks the bindings as cleared.
   */
  private UnauthorizedRecipientDialog target;

  /**
   * The views and watchers are kept so unbind can detach exactly the listeners this object
   * attached.
   */
  private View boundButtonView;
  private View boundCloseView;

  private TextWatcher nameTextWatcher;
  private View boundNameView;
  private TextWatcher lastNameTextWatcher;
  private View boundLastNameView;
  private TextWatcher documentTextWatcher;
  private View boundDocumentView;

  public UnauthorizedRecipientDialog_ViewBinding(UnauthorizedRecipientDialog target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a TextView, so a layout mismatch fails here rather than later as a null field.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    View boundButtonView = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onAcceptClicked'");
    target.button = Utils.castView(boundButtonView, R.id.button, "field 'button'", Button.class);
    this.boundButtonView = boundButtonView;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after a handled click, so a rapid double tap gives one onAcceptClicked.
    boundButtonView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
    View boundCloseView = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClicked'");
    target.close = Utils.castView(boundCloseView, R.id.close, "field 'close'", ImageButton.class);
    this.boundCloseView = boundCloseView;
    boundCloseView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        // Closing is ignored while a request is in progress
        if (target.progressBar.getVisibility() == View.GONE) {
          target.dismiss();
        }
      }
    });
    View boundNameView = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onTextChanged'");
    target.name = Utils.castView(boundNameView, R.id.name, "field 'name'", TextInputEditText.class);
    this.boundNameView = boundNameView;
    // Each field gets its own watcher instance so unbind can remove it from that field; all three
    // only re-run the dialog's validity check.
    nameTextWatcher = new TextWatcher() {
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // This runs on every change, including setText, so the button visibility also follows
      // programmatic edits.
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) boundNameView).addTextChangedListener(nameTextWatcher);
    View boundLastNameView = Utils.findRequiredView(source, R.id.last_name, "field 'lastName' and method 'onTextChanged'");
    target.lastName = Utils.castView(boundLastNameView, R.id.last_name, "field 'lastName'", TextInputEditText.class);
    this.boundLastNameView = boundLastNameView;
    lastNameTextWatcher = new TextWatcher() {
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) boundLastNameView).addTextChangedListener(lastNameTextWatcher);
    View boundDocumentView = Utils.findRequiredView(source, R.id.document, "field 'document' and method 'onTextChanged'");
    target.document = Utils.castView(boundDocumentView, R.id.document, "field 'document'", TextInputEditText.class);
    this.boundDocumentView = boundDocumentView;
    documentTextWatcher = new TextWatcher() {
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) boundDocumentView).addTextChangedListener(documentTextWatcher);
    // The progress bar gets no handler; it is only looked up and cast.
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UnauthorizedRecipientDialog target = this.target;
    // A second call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;
    target.close = null;
    target.name = null;
    target.lastName = null;
    target.document = null;
    target.progressBar = null;

    ((TextView) boundNameView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    boundNameView = null;
    ((TextView) boundLastNameView).removeTextChangedListener(lastNameTextWatcher);
    lastNameTextWatcher = null;
    boundLastNameView = null;
    ((TextView) boundDocumentView).removeTextChangedListener(documentTextWatcher);
    documentTextWatcher = null;
    boundDocumentView = null;
    boundButtonView.setOnClickListener(null);
    boundButtonView = null;
    boundCloseView.setOnClickListener(null);
    boundCloseView = null;
  }
}
