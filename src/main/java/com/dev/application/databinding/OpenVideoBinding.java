/*
 * Gives typed access to the open_video layout's RelativeLayout root and five required child views.
 * Inflation and lookup are split, so an existing view tree can also be passed straight to bind.
 * bind validates each child in order and throws on the first one that is absent.
 */
package com.dev.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dev.application.R;

public final class OpenVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clickHelp;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView edit2;

  @NonNull
  public final ImageView sa;

  @NonNull
  public final LinearLayout sb;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private OpenVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView clickHelp,
      @NonNull TextView edit, @NonNull TextView edit2, @NonNull ImageView sa,
      @NonNull LinearLayout sb) {
    this.rootView = rootView;
    this.clickHelp = clickHelp;
    this.edit = edit;
    this.edit2 = edit2;
    this.sa = sa;
    this.sb = sb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout rather than parent because attachToRoot is false; attachment, if
    // any, happens below.
    View root = inflater.inflate(R.layout.open_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenVideoBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the constructor; id then names the view that was not found.
    missingId: {
      id = R.id.click_help;
      TextView clickHelp = (TextView) rootView.findViewById(id);
      if (clickHelp == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = (TextView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit2;
      TextView edit2 = (TextView) rootView.findViewById(id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.sa;
      ImageView sa = (ImageView) rootView.findViewById(id);
      if (sa == null) {
        break missingId;
      }

      id = R.id.sb;
      LinearLayout sb = (LinearLayout) rootView.findViewById(id);
      if (sb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new OpenVideoBinding((RelativeLayout) rootView, clickHelp, edit, edit2, sa,
          sb);
    }
    // Converts the failing ID to a name of the form package:id/sa for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
