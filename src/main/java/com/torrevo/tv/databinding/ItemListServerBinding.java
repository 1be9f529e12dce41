/*
 * Binds the views of the item_list_server layout, which is a LinearLayout root holding a flag
 * image and a country-name text, so callers get typed fields instead of repeated lookups. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves each child by its
 * ID and throws as soon as one is absent.
 */
package com.torrevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrevo.tv.R;

public final class ItemListServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvLineCountryName;

  private ItemListServerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag,
      @NonNull TextView tvLineCountryName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvLineCountryName = tvLineCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added to the parent by hand afterwards, so a
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_list_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListServerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of the labeled block
    // leaves id on the first missing view, and that view's resource name goes into the exception
    // message.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_line_country_name;
      TextView tvLineCountryName = rootView.findViewById(id);
      if (tvLineCountryName == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException.
      return new ItemListServerBinding((LinearLayout) rootView, ivFlag, tvLineCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
