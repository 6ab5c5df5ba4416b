/*
 * Turns the feed's ContentView list into RecyclerView cards in one of two layouts, chosen through
 * switchViewMode. Each bind fills the texts, loads the article image through GetMedia and Picasso,
 * and loads the circular source logo through Picasso. It also wires the card and its summary
 * button to an OnItemClickListener supplied by the activity. addData appends a later page to the
 * same list.
 */
package com.lordavio.moba.ui.modules.main_feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavio.moba.R;
import com.lordavio.moba.common.repository.ItemCallback;
import com.lordavio.moba.domain.model.FeaturedMedia;
import com.lordavio.moba.domain.use_case.GetMedia;
import com.lordavio.moba.injector.RepositoryProvider;
import com.lordavio.moba.ui.utils.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.ViewHolder> {

  /**
   * The list passed to the constructor is kept as is, and addData appends to it, so the caller's
   * list grows as well.
   */
  private List<ContentView> items;
  private OnItemClickListener listener;
  private boolean smallSize = false;
  private GetMedia getMedia;

  public FeedAdapter(List<ContentView> items, OnItemClickListener listener) {
    this.items = items;
    this.listener = listener;
    this.getMedia = new GetMedia(RepositoryProvider.provideMediaRepository());
  }

  public interface OnItemClickListener {
    void onItemClick(ContentView item, HashMap<String, View> sharedViews);

    void onButtonClick(ContentView item);
  }

  /**
   * Only holders created after this call use the new layout, because the layout is picked in
   * onCreateViewHolder. Existing holders keep theirs until the RecyclerView discards them.
   */
  public void switchViewMode(boolean small) {
    smallSize = small;
    notifyDataSetChanged();
  }

  public void addData(List<ContentView> newData) {
    items.addAll(newData);
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    final View view;
    // All holders share one view type, so the layout depends only on smallSize at the moment the
    // holder is created.
    if (smallSize) {
      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.content_list_item_small, parent, false);
    } else {
      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.content_list_item, parent, false);
    }
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    final ContentView item = items.get(position);
    // Listeners are set again on every bind so that clicks always report the item this recycled
    // holder is showing now.
    holder.bind(items.get(position), listener, holder.summary);

    // Items without a description hide the actions row. Visibility is set in both cases because a
    // recycled holder may still carry the previous item's state.
    if (item.getDescription() == null || item.getDescription().isEmpty()) {
      holder.actionsLayout.setVisibility(View.GONE);
    } else {
      holder.actionsLayout.setVisibility(View.VISIBLE);
    }
    holder.title.setText(item.getTitle());
    holder.sourceName.setText(item.getSourceName());

    final String timeElapsedHolder =
        holder.timeElapsed.getContext().getResources().getString(R.string.txtTimeElapsedHolder);
    // Fake elapsed time derived from the content id
    final int timeElapsedFake = (int) (item.getId() % 15) + 2;
    // Gives 2 to 16 for a non-negative id; for example, id 20 gives 20 % 15 = 5, plus 2, so 7 is
    // formatted into txtTimeElapsedHolder.
    holder.timeElapsed.setText(String.format(timeElapsedHolder, timeElapsedFake));

    // Fake like count derived from the content id
    final int likesFake = (int) (item.getId() * Math.PI % 200);
    // For id 10, 10 × π ≈ 31.42, modulo 200 leaves 31.42 and the cast truncates it to 31;
    // non-negative ids give 0 to 199.
    holder.likes.setText(String.valueOf(likesFake));

    // Clearing both images and cancelling the pending Picasso request keeps a recycled holder from
    // showing, or later receiving, the image of the item it showed before. A media lookup still on
    // its way for that item is dropped below, once the holder's tag names another item.
    holder.image.setImageBitmap(null);
    holder.sourceImage.setImageBitmap(null);
    Picasso.with(holder.image.getContext()).cancelRequest(holder.image);

    // The article image URL is first fetched by image id, and only when it arrives is it handed to
    // Picasso with the placeholder and error drawables.
    getMedia.execute(new ItemCallback<FeaturedMedia>() {
      @Override
      public void onItemReceived(FeaturedMedia item) {
        if (holder.itemView.getTag() != items.get(position)) {
          return;
        }
        Picasso.with(holder.image.getContext())
            .load(item.getUrl())
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.img_download_error)
            .into(holder.image);
      }

      @Override
      public void onItemError(String message) {
        if (holder.itemView.getTag() == items.get(position)) {
          holder.image.setImageResource(R.drawable.img_download_error);
        }
      }
    }, item.getIdImage());

    Picasso.with(holder.sourceImage.getContext()).cancelRequest(holder.sourceImage);
    Picasso.with(holder.sourceImage.getContext())
          .load(item.getSourceImageUrl())
          .transform(new CircleTransform())
          .into(holder.sourceImage);
    holder.itemView.setTag(item);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    ImageView image;
    Button summary;
    TextView title;
    ImageView sourceImage;
    TextView sourceName;
    TextView timeElapsed;
    TextView likes;
    LinearLayout actionsLayout;

    public ViewHolder(View itemView) {
      super(itemView);

      // Both item layouts must provide every id looked up here, since onBindViewHolder uses each
      // field without a null check.
      actionsLayout = itemView.findViewById(R.id.layout_content_actions);
      image = itemView.findViewById(R.id.imgContent);
      summary = itemView.findViewById(R.id.btnContentSummary);

      title = itemView.findViewById(R.id.txtContentTitle);

      sourceImage = itemView.findViewById(R.id.imgContentSource);
      sourceName = itemView.findViewById(R.id.txtContentSourceName);

      timeElapsed = itemView.findViewById(R.id.txtContentElapsedTime);

      likes = itemView.findViewById(R.id.txtContentLikes);
    }

    public void bind(final ContentView item, final OnItemClickListener listener, View buttonView) {
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The shared-views map passed to the listener is always empty.
          HashMap<String, View> sharedViews = new HashMap<>();
          listener.onItemClick(item, sharedViews);
        }
      });

      buttonView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onButtonClick(item);
        }
      });
    }
  }
}
