/*
 * Wraps the activity_launcher layout and holds only its RelativeLayout root, since no child views
 * are bound. Inflating goes through bind, which checks the root for null with an explicit message
 * and then casts it. A root of another type throws ClassCastException.
 */
package com.torrevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.torrevo.tv.R;

public final class ActivityLauncherBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private ActivityLauncherBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLauncherBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because the view is added to it by
    // hand after inflation.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLauncherBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLauncherBinding((RelativeLayout) rootView);
  }
}
