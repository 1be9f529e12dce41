/*
 * Binds the activity_setting layout: six TextViews under a LinearLayout root, five named after
 * languages (Chinese, English, German, Indonesian, Russian) and one for the version. Either
 * inflate overload parses the layout and hands the root to bind. bind looks up the six views in
 * order and constructs the holder only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.torrevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torrevo.tv.R;

public final class ActivitySettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvChinese;

  public final TextView tvEnglish;

  public final TextView tvGerman;

  public final TextView tvIndonesian;

  public final TextView tvRussian;

  public final TextView tvVersion;

  private ActivitySettingBinding(LinearLayout rootView, TextView tvChinese, TextView tvEnglish,
      TextView tvGerman, TextView tvIndonesian, TextView tvRussian, TextView tvVersion) {
    this.rootView = rootView;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.tvGerman = tvGerman;
    this.tvIndonesian = tvIndonesian;
    this.tvRussian = tvRussian;
    this.tvVersion = tvVersion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params and the view is added by hand below, so bind gets the
    // layout root and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With tv_indonesian absent, id holds R.id.tv_indonesian at the break, so the message names it
    // and tv_russian and tv_version are never looked up.
    missingId: {
      id = R.id.tv_chinese;
      TextView tvChinese = rootView.findViewById(id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = rootView.findViewById(id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_german;
      TextView tvGerman = rootView.findViewById(id);
      if (tvGerman == null) {
        break missingId;
      }

      id = R.id.tv_indonesian;
      TextView tvIndonesian = rootView.findViewById(id);
      if (tvIndonesian == null) {
        break missingId;
      }

      id = R.id.tv_russian;
      TextView tvRussian = rootView.findViewById(id);
      if (tvRussian == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // All six references go into final fields, so the holder stays tied to this one view tree.
      return new ActivitySettingBinding((LinearLayout) rootView, tvChinese, tvEnglish, tvGerman,
          tvIndonesian, tvRussian, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
