/*
 * Builds a typed holder for the lca layout: a RelativeLayout root plus eight required children,
 * mostly TextViews. inflate creates the view tree and passes its root to bind, which resolves
 * every child with findViewById in a fixed order. The holder exists only when all eight are
 * present; otherwise a NullPointerException reports the first absent ID.
 */
package com.dev.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dev.application.R;

public final class LcaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout downloaderDashboard;

  @NonNull
  public final TextView lF;

  @NonNull
  public final TextView lin;

  @NonNull
  public final TextView nF;

  @NonNull
  public final TextView pF;

  @NonNull
  public final TextView sF;

  @NonNull
  public final LinearLayout sb;

  @NonNull
  public final TextView title;

  /**
   * All fields are final and set once here, and bind is the only caller.
   */
  private LcaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout downloaderDashboard, @NonNull TextView lF, @NonNull TextView lin,
      @NonNull TextView nF, @NonNull TextView pF, @NonNull TextView sF,
      @NonNull LinearLayout sb, @NonNull TextView title) {
    this.rootView = rootView;
    this.downloaderDashboard = downloaderDashboard;
    this.lF = lF;
    this.lin = lin;
    this.nF = nF;
    this.pF = pF;
    this.sF = sF;
    this.sb = sb;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LcaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LcaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater compute layout params for parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.lca, parent, false);
    if (attachToParent) {
      // Adds to parent only on request; a null parent here would throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LcaBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block can report which
    // one was missing.
    int id;
    missingId: {
      id = R.id.downloaderDashboard;
      LinearLayout downloaderDashboard = (LinearLayout) rootView.findViewById(id);
      if (downloaderDashboard == null) {
        break missingId;
      }

      id = R.id.l_f;
      TextView lF = (TextView) rootView.findViewById(id);
      if (lF == null) {
        break missingId;
      }

      id = R.id.lin;
      TextView lin = (TextView) rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.n_f;
      TextView nF = (TextView) rootView.findViewById(id);
      if (nF == null) {
        break missingId;
      }

      id = R.id.p_f;
      TextView pF = (TextView) rootView.findViewById(id);
      if (pF == null) {
        break missingId;
      }

      id = R.id.s_f;
      TextView sF = (TextView) rootView.findViewById(id);
      if (sF == null) {
        break missingId;
      }

      id = R.id.sb;
      LinearLayout sb = (LinearLayout) rootView.findViewById(id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast, so bind only accepts a view inflated from a layout whose root is
      // a RelativeLayout.
      return new LcaBinding((RelativeLayout) rootView, downloaderDashboard, lF, lin, nF,
          pF, sF, sb, title);
    }
    // Resolves the numeric ID to a name of the form package:id/s_f, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
