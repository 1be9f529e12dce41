/*
 * Binds the activity_servers layout: a LinearLayout root with two ImageViews (kefu, refresh), a
 * RecyclerView named list_line and three TextViews (line_all, line_common, title). inflate routes
 * through bind, which resolves the six children in declaration order. A holder is returned only
 * when all six are present, so callers may use every field without null checks.
 */
package com.torrevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrevo.tv.R;

public final class ActivityServersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivKefu;

  public final ImageView ivRefresh;

  public final RecyclerView listLine;

  public final TextView tvLineAll;

  public final TextView tvLineCommon;

  public final TextView tvTitle;

  private ActivityServersBinding(LinearLayout rootView, ImageView ivKefu, ImageView ivRefresh,
      RecyclerView listLine, TextView tvLineAll, TextView tvLineCommon, TextView tvTitle) {
    this.rootView = rootView;
    this.ivKefu = ivKefu;
    this.ivRefresh = ivRefresh;
    this.listLine = listLine;
    this.tvLineAll = tvLineAll;
    this.tvLineCommon = tvLineCommon;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityServersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityServersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching lets bind see the layout's own root. The manual addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityServersBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If tv_line_common is missing, the first four lookups succeed and the break leaves id at
    // R.id.tv_line_common. The message below then names that view, and tv_title is never looked
    // up.
    missingId: {
      id = R.id.iv_kefu;
      ImageView ivKefu = rootView.findViewById(id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.list_line;
      RecyclerView listLine = rootView.findViewById(id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.tv_line_all;
      TextView tvLineAll = rootView.findViewById(id);
      if (tvLineAll == null) {
        break missingId;
      }

      id = R.id.tv_line_common;
      TextView tvLineCommon = rootView.findViewById(id);
      if (tvLineCommon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView requires the layout's root element to be a LinearLayout.
      return new ActivityServersBinding((LinearLayout) rootView, ivKefu, ivRefresh, listLine,
          tvLineAll, tvLineCommon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
