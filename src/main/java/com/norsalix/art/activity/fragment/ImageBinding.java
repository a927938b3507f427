/*
 * Adapts a list of EventItem entries to a RecyclerView in one of two row layouts, chosen once by
 * the cardStyle flag at construction. onCreateViewHolder inflates a card layout into ImageHolder
 * or a theme-row layout into LoadingHolder. onBindViewHolder fills the text fields, shows a
 * loading view, starts a Glide banner load with a listener attached, and sets a click listener
 * carrying this adapter and the item. items starts empty and is a public field; the adapter issues
 * no change notifications when it is replaced.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.CollectionUtils;
import kotlin.collections.EmptyList;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.MiscUtils;
import com.ixvonix.lib.TypedClickListener;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.view.ItemLoadingView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageBinding extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  @NotNull
  public final Context context;
  @Nullable
  public ItemClickListener itemClickListener;
  @NotNull
  public List<EventItem> items;
  /**
   * Chooses the layout for every holder. The view type argument is ignored, so all rows share one
   * layout.
   */
  public final boolean cardStyle;


  /**
   * Holder for card-style rows. It looks up the image, title, duration and loading views once, so
   * binding does not search the view tree again.
   */
  public static final class ImageHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ItemLoadingView loadingView;
    @NotNull
    public final AppCompatTextView duration;
    @NotNull
    public final AppCompatImageView image;
    @NotNull
    public final AppCompatTextView title;
    @NotNull
    public final Context context;

    public ImageHolder(@NotNull Context context, @NotNull View view) {
      super(view);
      KotlinChecks.checkParameterNotNull(context, "context");
      this.context = context;
      View findViewById = view.findViewById(R.id.iv_image);
      KotlinChecks.checkValueNotNull(findViewById, "itemView.findViewById(R.id.iv_image)");
      this.image = (AppCompatImageView) findViewById;
      View findViewById2 = view.findViewById(R.id.tv_title);
      KotlinChecks.checkValueNotNull(findViewById2, "itemView.findViewById(R.id.tv_title)");
      this.title = (AppCompatTextView) findViewById2;
      View findViewById3 = view.findViewById(R.id.tv_duration);
      KotlinChecks.checkValueNotNull(findViewById3, "itemView.findViewById(R.id.tv_duration)");
      this.duration = (AppCompatTextView) findViewById3;
      View findViewById4 = view.findViewById(R.id.loading);
      KotlinChecks.checkValueNotNull(findViewById4, "itemView.findViewById(R.id.loading)");
      this.loadingView = (ItemLoadingView) findViewById4;
    }
  }


  /**
   * Receives the EventItem of a tapped row.
   */
  public interface ItemClickListener {
    void onItemClick(@NotNull EventItem eventItem);
  }

  /**
   * Holder for theme-style rows, which add a time and a description field to the card fields.
   */
  public static final class LoadingHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ItemLoadingView loadingView;
    @NotNull
    public final AppCompatTextView time;
    @NotNull
    public final AppCompatImageView image;
    @NotNull
    public final AppCompatTextView title;
    @NotNull
    public final AppCompatTextView description;
    @NotNull
    public final Context context;

    public LoadingHolder(@NotNull Context context, @NotNull View view) {
      super(view);
      KotlinChecks.checkParameterNotNull(context, "context");
      this.context = context;
      View findViewById = view.findViewById(R.id.iv_image);
      KotlinChecks.checkValueNotNull(findViewById, "itemView.findViewById(R.id.iv_image)");
      this.image = (AppCompatImageView) findViewById;
      View findViewById2 = view.findViewById(R.id.tv_time);
      KotlinChecks.checkValueNotNull(findViewById2, "itemView.findViewById(R.id.tv_time)");
      this.time = (AppCompatTextView) findViewById2;
      View findViewById3 = view.findViewById(R.id.tv_title);
      KotlinChecks.checkValueNotNull(findViewById3, "itemView.findViewById(R.id.tv_title)");
      this.title = (AppCompatTextView) findViewById3;
      View findViewById4 = view.findViewById(R.id.tv_description);
      KotlinChecks.checkValueNotNull(findViewById4, "itemView.findViewById(R.id.tv_description)");
      this.description = (AppCompatTextView) findViewById4;
      View findViewById5 = view.findViewById(R.id.loading);
      KotlinChecks.checkValueNotNull(findViewById5, "itemView.findViewById(R.id.loading)");
      this.loadingView = (ItemLoadingView) findViewById5;
    }
  }

  /**
   * The list starts empty, so getItemCount returns 0 until items is replaced.
   */
  public ImageBinding(@NotNull FragmentActivity context, boolean z) {
    List<EventItem> orDefault;
    this.context = context;
    this.cardStyle = z;
    orDefault = EmptyList.INSTANCE;
    this.items = orDefault;
  }

  @Override
  public final int getItemCount() {
    int size = items.size();
    return size;
  }

  @NotNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
    KotlinChecks.checkParameterNotNull(viewGroup, "parent");
    if (cardStyle) {
      Context context = this.context;
      View inflateView = (View) MiscUtils.inflateView(context, R.layout.layout_card_event_list_item, viewGroup, false, "from(context).inflate(R.\u2026list_item, parent, false)");
      ImageHolder imageHolder = new ImageHolder(context, inflateView);
      return imageHolder;

    }
    Context context2 = this.context;
    View inflateView2 = (View) MiscUtils.inflateView(context2, R.layout.layout_event_theme_item, viewGroup, false, "from(context).inflate(R.\u2026heme_item, parent, false)");
    LoadingHolder loadingHolder = new LoadingHolder(context2, inflateView2);
    return loadingHolder;

  }

  @Override
  public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
    KotlinChecks.checkParameterNotNull(viewHolder, "viewHolder");
    // A position with no item leaves the holder as it was, including any text, image and click
    // listener from an earlier bind.
    EventItem eventItem = CollectionUtils.getOrNull(i, items);
    if (eventItem == null) {
      return;
    }

    if (viewHolder instanceof LoadingHolder) {
      LoadingHolder loadingHolder = (LoadingHolder) viewHolder;
      // The loading view is made visible on every bind, because a recycled holder may still carry
      // the state of a previous item.
      loadingHolder.loadingView.setVisibility(View.VISIBLE);
      TextView textView = loadingHolder.title;
      String name = eventItem.getName();
      // A null name or description is shown as an empty string. The start date is set as returned.
      if (name == null) {
        name = "";
      }
      textView.setText(name);
      TextView textView2 = loadingHolder.description;
      String description = eventItem.getDescription();
      if (description == null) {
        description = "";
      }
      textView2.setText(description);
      TextView textView3 = loadingHolder.time;
      String startDate = eventItem.getStartDate();
      textView3.setText(startDate);
      AppCompatImageView appCompatImageView = loadingHolder.image;
      Context context = appCompatImageView.getContext();
      // Glide.with rejects a destroyed activity, so the load is skipped then. The image and
      // loading view keep their current state.
      if (ActivityChecks.isActivityAlive(context)) {
        RequestManager with = Glide.with(loadingHolder.image.getContext());
        String banner = eventItem.getBanner();
        RequestBuilder<Drawable> load = with.load(banner);
        // The request listener gets the holder, so the load result can act on that row's views.
        LoadingHideListener loadingHideListener = new LoadingHideListener(loadingHolder);
        RequestBuilder<Drawable> addListener = load.addListener(loadingHideListener);
        AppCompatImageView appCompatImageView2 = loadingHolder.image;
        addListener.into(appCompatImageView2);

      }
    }
    // This check is a separate if rather than an else-if, but a holder is only ever one of the two
    // classes, so only one branch runs.
    if (viewHolder instanceof ImageHolder) {
      ImageHolder imageHolder = (ImageHolder) viewHolder;
      imageHolder.loadingView.setVisibility(View.VISIBLE);
      TextView textView = imageHolder.title;
      String name = eventItem.getName();
      if (name == null) {
        name = "";
      }
      textView.setText(name);
      TextView textView2 = imageHolder.duration;
      String startDate = eventItem.getStartDate();
      textView2.setText(startDate);

      AppCompatImageView appCompatImageView = imageHolder.image;
      Context context = appCompatImageView.getContext();
      if (ActivityChecks.isActivityAlive(context)) {
        RequestManager with2 = Glide.with(imageHolder.image.getContext());
        String banner = eventItem.getBanner();
        RequestBuilder<Drawable> load = with2.load(banner);
        GlideImageListener glideImageListener = new GlideImageListener(imageHolder);
        RequestBuilder<Drawable> addListener = load.addListener(glideImageListener);
        AppCompatImageView appCompatImageView2 = imageHolder.image;
        addListener.into(appCompatImageView2);
      }
    }
    View itemView = viewHolder.itemView;
    // A new listener is set on each bind, so a recycled row reports the item it currently shows.
    TypedClickListener realListener = new TypedClickListener(12, this, eventItem);
    itemView.setOnClickListener(realListener);

  }


}
