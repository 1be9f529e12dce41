/*
 * Binds the activity_protocol layout: three LinearLayout rows (ll_ivan_udp, ll_ivan_wss, ll_v2ray)
 * and three ImageViews with the recommend prefix, all under a LinearLayout root. inflate parses
 * the layout and delegates to bind. bind fetches the six views in order and constructs the holder
 * only if none is missing; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.torrevo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.torrevo.tv.R;

public final class ActivityProtocolBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivRecommendUdp;

  public final ImageView ivRecommendV2ray;

  public final ImageView ivRecommendWss;

  public final LinearLayout llIvanUdp;

  public final LinearLayout llIvanWss;

  public final LinearLayout llV2ray;

  private ActivityProtocolBinding(LinearLayout rootView, ImageView ivRecommendUdp,
      ImageView ivRecommendV2ray, ImageView ivRecommendWss, LinearLayout llIvanUdp,
      LinearLayout llIvanWss, LinearLayout llV2ray) {
    this.rootView = rootView;
    this.ivRecommendUdp = ivRecommendUdp;
    this.ivRecommendV2ray = ivRecommendV2ray;
    this.ivRecommendWss = ivRecommendWss;
    this.llIvanUdp = llIvanUdp;
    this.llIvanWss = llIvanWss;
    this.llV2ray = llV2ray;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityProtocolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProtocolBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent contributes only layout params, and the view is attached by hand afterwards so
    // that bind receives the layout root rather than the parent. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProtocolBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. If
    // ll_ivan_wss is absent, the three ImageViews and ll_ivan_udp were found, id is
    // R.id.ll_ivan_wss, and ll_v2ray is never searched.
    missingId: {
      id = R.id.iv_recommend_udp;
      ImageView ivRecommendUdp = rootView.findViewById(id);
      if (ivRecommendUdp == null) {
        break missingId;
      }

      id = R.id.iv_recommend_v2ray;
      ImageView ivRecommendV2ray = rootView.findViewById(id);
      if (ivRecommendV2ray == null) {
        break missingId;
      }

      id = R.id.iv_recommend_wss;
      ImageView ivRecommendWss = rootView.findViewById(id);
      if (ivRecommendWss == null) {
        break missingId;
      }

      id = R.id.ll_ivan_udp;
      LinearLayout llIvanUdp = rootView.findViewById(id);
      if (llIvanUdp == null) {
        break missingId;
      }

      id = R.id.ll_ivan_wss;
      LinearLayout llIvanWss = rootView.findViewById(id);
      if (llIvanWss == null) {
        break missingId;
      }

      id = R.id.ll_v2ray;
      LinearLayout llV2ray = rootView.findViewById(id);
      if (llV2ray == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityProtocolBinding((LinearLayout) rootView, ivRecommendUdp, ivRecommendV2ray,
          ivRecommendWss, llIvanUdp, llIvanWss, llV2ray);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
