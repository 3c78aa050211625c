/*
 * Declares the typed binding for the growth screen layout, with one final field per view that has
 * an id plus the GrowthViewModel slot that a subclass fills through setViewModel. The constructor
 * receives views that a subclass has already located and stores them, passing the observed-field
 * count on to ViewDataBinding. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_growth, and the bind overloads end in
 * ViewDataBinding.bind with the same layout id. The shorter overloads supply DataBindingUtil's
 * default component. Callers hold a FragmentGrowthBinding either way and reach the views through
 * the public fields.
 */
package com.robot.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.robot.aiya.R;
import com.robot.aiya.ui.growth.GrowthViewModel;

public abstract class FragmentGrowthBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFeed1;

  @NonNull
  public final CardView cardFeed2;

  @NonNull
  public final CardView cardFeed3;

  @NonNull
  public final ProgressBar growthProgressBar;

  @NonNull
  public final TextView growthScore;

  @NonNull
  public final LinearLayout growthScoreCard;

  @NonNull
  public final ImageView ivFeedItem1;

  @NonNull
  public final ImageView ivFeedItem2;

  @NonNull
  public final ImageView ivFeedItem3;

  @NonNull
  public final ImageView ivGrowthProgress;

  @NonNull
  public final LinearLayout llFeedContainer;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final TextView tvFeedCount1;

  @NonNull
  public final TextView tvFeedCount2;

  @NonNull
  public final TextView tvFeedCount3;

  @NonNull
  public final TextView tvFeedItem1;

  @NonNull
  public final TextView tvFeedItem2;

  @NonNull
  public final TextView tvFeedItem3;

  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final TextView tvGrowthScoreTitle;

  @NonNull
  public final TextView tvGrowthTitle;

  @NonNull
  public final TextView tvTitleGrowthPath;

  @NonNull
  public final ViewPager2 vpStages;

  @Bindable
  protected GrowthViewModel mViewModel;

  protected FragmentGrowthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFeed1, CardView cardFeed2, CardView cardFeed3, ProgressBar growthProgressBar,
      TextView growthScore, LinearLayout growthScoreCard, ImageView ivFeedItem1,
      ImageView ivFeedItem2, ImageView ivFeedItem3, ImageView ivGrowthProgress,
      LinearLayout llFeedContainer, RecyclerView rvRewards, TextView tvFeedCount1,
      TextView tvFeedCount2, TextView tvFeedCount3, TextView tvFeedItem1, TextView tvFeedItem2,
      TextView tvFeedItem3, TextView tvFeedTitle, TextView tvGrowthScoreTitle,
      TextView tvGrowthTitle, TextView tvTitleGrowthPath, ViewPager2 vpStages) {
    // _localFieldCount is the number of observable fields the subclass tracks, and
    // FragmentGrowthBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFeed1 = cardFeed1;
    this.cardFeed2 = cardFeed2;
    this.cardFeed3 = cardFeed3;
    this.growthProgressBar = growthProgressBar;
    this.growthScore = growthScore;
    this.growthScoreCard = growthScoreCard;
    this.ivFeedItem1 = ivFeedItem1;
    this.ivFeedItem2 = ivFeedItem2;
    this.ivFeedItem3 = ivFeedItem3;
    this.ivGrowthProgress = ivGrowthProgress;
    this.llFeedContainer = llFeedContainer;
    this.rvRewards = rvRewards;
    this.tvFeedCount1 = tvFeedCount1;
    this.tvFeedCount2 = tvFeedCount2;
    this.tvFeedCount3 = tvFeedCount3;
    this.tvFeedItem1 = tvFeedItem1;
    this.tvFeedItem2 = tvFeedItem2;
    this.tvFeedItem3 = tvFeedItem3;
    this.tvFeedTitle = tvFeedTitle;
    this.tvGrowthScoreTitle = tvGrowthScoreTitle;
    this.tvGrowthTitle = tvGrowthTitle;
    this.tvTitleGrowthPath = tvTitleGrowthPath;
    this.vpStages = vpStages;
  }

  public abstract void setViewModel(@Nullable GrowthViewModel viewModel);

  @Nullable
  public GrowthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with no parent and attachToRoot false, so the root
    // is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the future parent lets its layout params apply to the root even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through the given component. The explicit
    // type argument supplies the cast to FragmentGrowthBinding.
    return ViewDataBinding.<FragmentGrowthBinding>inflateInternal(inflater, R.layout.fragment_growth, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGrowthBinding>inflateInternal(inflater, R.layout.fragment_growth, null, false, component);
  }

  public static FragmentGrowthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGrowthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.fragment_growth, because ViewDataBinding.bind
    // picks the binding class by that layout id.
    return (FragmentGrowthBinding)bind(component, view, R.layout.fragment_growth);
  }
}
