/*
 * Wraps the activity_kefu layout, whose root is a LinearLayout with no child views bound, so the
 * holder keeps only that root. Both inflate overloads parse the layout and pass the result through
 * bind, which rejects a null root by name before casting it.
 */
package com.torrevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.torrevo.tv.R;

public final class ActivityKefuBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ActivityKefuBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityKefuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityKefuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityKefuBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityKefuBinding((LinearLayout) rootView);
  }
}
