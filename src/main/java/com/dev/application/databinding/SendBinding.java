/*
 * Maps the send layout, rooted in a ScrollView, onto a holder of five required views, including a
 * ProgressBar. Both inflate overloads reach bind after inflating. bind walks the child IDs in a
 * fixed order and fills the holder only if each is found; a missing ID produces a
 * NullPointerException that names it.
 */
package com.dev.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dev.application.R;

public final class SendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clickLocal;

  @NonNull
  public final TextView edit2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout sb;

  @NonNull
  public final RelativeLayout ss;

  private SendBinding(@NonNull ScrollView rootView, @NonNull TextView clickLocal,
      @NonNull TextView edit2, @NonNull ProgressBar progress, @NonNull LinearLayout sb,
      @NonNull RelativeLayout ss) {
    this.rootView = rootView;
    this.clickLocal = clickLocal;
    this.edit2 = edit2;
    this.progress = progress;
    this.sb = sb;
    this.ss = ss;
  }

  /**
   * Exposes the root as the ScrollView type that bind cast it to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the result is the inflated layout even when parent is given; parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.send, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.click_local;
      TextView clickLocal = (TextView) rootView.findViewById(id);
      if (clickLocal == null) {
        break missingId;
      }

      id = R.id.edit2;
      TextView edit2 = (TextView) rootView.findViewById(id);
      if (edit2 == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so the ProgressBar may sit at any
      // depth under the ScrollView.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sb;
      LinearLayout sb = (LinearLayout) rootView.findViewById(id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.ss;
      RelativeLayout ss = (RelativeLayout) rootView.findViewById(id);
      if (ss == null) {
        break missingId;
      }

      return new SendBinding((ScrollView) rootView, clickLocal, edit2, progress, sb,
          ss);
    }
    // Reports the ID by resource name, of the form package:id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
