/*
 * Binds the app_install layout, whose root is a ScrollView, to a holder of seven required child
 * views of text, image and layout types. The one-argument inflate delegates to the three-argument
 * one, which inflates and hands the root to bind. bind checks the views in declaration order and
 * either returns a fully populated holder or throws, naming the first ID it could not find.
 */
package com.dev.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dev.application.R;

public final class AppInstallBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clickHelp;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView edit2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView sa;

  @NonNull
  public final LinearLayout sb;

  @NonNull
  public final RelativeLayout ss;

  private AppInstallBinding(@NonNull ScrollView rootView, @NonNull TextView clickHelp,
      @NonNull TextView edit, @NonNull TextView edit2, @NonNull ImageView imageView3,
      @NonNull ImageView sa, @NonNull LinearLayout sb,
      @NonNull RelativeLayout ss) {
    this.rootView = rootView;
    this.clickHelp = clickHelp;
    this.edit = edit;
    this.edit2 = edit2;
    this.imageView3 = imageView3;
    this.sa = sa;
    this.sb = sb;
    this.ss = ss;
  }

  /**
   * Returns the ScrollView that bind cast the root to; the covariant return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the returned view is the layout itself and not
    // parent.
    View root = inflater.inflate(R.layout.app_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInstallBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id naming the lookup that failed.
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

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) rootView.findViewById(id);
      if (imageView3 == null) {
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

      id = R.id.ss;
      // A found view of the wrong type throws ClassCastException here rather than the missing-view
      // exception.
      RelativeLayout ss = (RelativeLayout) rootView.findViewById(id);
      if (ss == null) {
        break missingId;
      }

      return new AppInstallBinding((ScrollView) rootView, clickHelp, edit, edit2, imageView3,
          sa, sb, ss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
