/*
 * Binds the dialog_update layout, whose root is a ConstraintLayout, to eleven typed fields: one
 * ImageView, two LinearLayout groups, a ProgressBar, six TextViews and a plain View. inflate
 * parses the layout and passes the root to bind. bind resolves the children by ID in declaration
 * order and builds the holder only when every lookup succeeds; the first missing view aborts with
 * a NullPointerException naming its ID. The final fields are set once by the private constructor,
 * so an instance refers to a single view tree.
 */
package com.torrevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrevo.tv.R;

public final class DialogUpdateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivTop;

  public final LinearLayout llBtn;

  public final LinearLayout llProgress;

  public final ProgressBar progress;

  public final TextView tvCancel;

  public final TextView tvContent;

  public final TextView tvProgress;

  public final TextView tvTitle;

  public final TextView tvUpdate;

  public final TextView tvVersion;

  /**
   * The field is declared as a plain View, so bind accepts any widget type that carries the
   * view_bg ID.
   */
  public final View viewBg;

  private DialogUpdateBinding(ConstraintLayout rootView, ImageView ivTop, LinearLayout llBtn,
      LinearLayout llProgress, ProgressBar progress, TextView tvCancel, TextView tvContent,
      TextView tvProgress, TextView tvTitle, TextView tvUpdate, TextView tvVersion, View viewBg) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llBtn = llBtn;
    this.llProgress = llProgress;
    this.progress = progress;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.viewBg = viewBg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view by hand gives bind the layout's own root
    // rather than the parent. It also means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUpdateBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If view_bg, the last ID, is missing, all ten earlier lookups succeed and id is R.id.view_bg
    // at the break. If iv_top is missing, nothing else is searched.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogUpdateBinding((ConstraintLayout) rootView, ivTop, llBtn, llProgress, progress,
          tvCancel, tvContent, tvProgress, tvTitle, tvUpdate, tvVersion, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
