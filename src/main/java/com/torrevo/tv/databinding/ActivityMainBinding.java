/*
 * Binds the activity_main layout: a LinearLayout root holding four FrameLayout containers
 * (connect, line, mode, setting), five ImageViews and three TextViews. Callers either inflate the
 * layout, which routes through bind, or call bind on a root that is already inflated. bind
 * resolves all twelve views by ID in declaration order and builds the holder only once every
 * lookup succeeds, so every public field is non-null. The fields are final and set once by the
 * private constructor.
 */
package com.torrevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torrevo.tv.R;

public final class ActivityMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Each public view field is the view found in the inflated tree itself, so changes made through
   * it act on that view.
   */
  public final FrameLayout flConnect;

  public final FrameLayout flLine;

  public final FrameLayout flMode;

  public final FrameLayout flSetting;

  public final ImageView ivConnected;

  public final ImageView ivKefu;

  public final ImageView ivLine;

  public final ImageView ivMode;

  public final ImageView ivSetting;

  public final TextView tvConnect;

  public final TextView tvLine;

  public final TextView tvMode;

  private ActivityMainBinding(LinearLayout rootView, FrameLayout flConnect, FrameLayout flLine,
      FrameLayout flMode, FrameLayout flSetting, ImageView ivConnected, ImageView ivKefu,
      ImageView ivLine, ImageView ivMode, ImageView ivSetting, TextView tvConnect, TextView tvLine,
      TextView tvMode) {
    this.rootView = rootView;
    this.flConnect = flConnect;
    this.flLine = flLine;
    this.flMode = flMode;
    this.flSetting = flSetting;
    this.ivConnected = ivConnected;
    this.ivKefu = ivKefu;
    this.ivLine = ivLine;
    this.ivMode = ivMode;
    this.ivSetting = ivSetting;
    this.tvConnect = tvConnect;
    this.tvLine = tvLine;
    this.tvMode = tvMode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps the parent-derived layout
    // params while letting bind receive the layout's own root rather than the parent. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found. For example, if fl_mode is missing, id equals R.id.fl_mode and the lookups from
    // fl_setting onward never run.
    missingId: {
      id = R.id.fl_connect;
      FrameLayout flConnect = rootView.findViewById(id);
      if (flConnect == null) {
        break missingId;
      }

      id = R.id.fl_line;
      FrameLayout flLine = rootView.findViewById(id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.fl_mode;
      FrameLayout flMode = rootView.findViewById(id);
      if (flMode == null) {
        break missingId;
      }

      id = R.id.fl_setting;
      FrameLayout flSetting = rootView.findViewById(id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.iv_connected;
      ImageView ivConnected = rootView.findViewById(id);
      if (ivConnected == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = rootView.findViewById(id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = rootView.findViewById(id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups found a view; the cast requires the
      // layout root to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, flConnect, flLine, flMode, flSetting,
          ivConnected, ivKefu, ivLine, ivMode, ivSetting, tvConnect, tvLine, tvMode);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
