/*
 * Supplies cards for a horizontal RecyclerView of events, optionally followed by a "see more" tile
 * that opens a search when a non-empty query was set. setData swaps in the list and search
 * context, and onBindViewHolder sets the edge margins. It then either builds the tile or calls the
 * static fill, which writes name, date, venue, image and a price label. Ticket availability is
 * cached in a static SparseArray that every instance shares and that is cleared whenever one is
 * constructed. A cache miss triggers an asynchronous event fetch whose result reaches the card
 * only if the holder still shows the same event.
 */
package com.quaravex.controllers.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.activities.EventInfoActivity;
import com.quaravex.controllers.activities.SearchResultActivity;
import com.quaravex.controllers.adapters.BaseRecyclerAdapter;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.EventInterface;
import com.quaravex.models.v2.TicketState;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.EventUtils;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.Utils;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

public class HorizontalAdapter extends BaseRecyclerAdapter<HorizontalAdapter.ViewHolder> {

  /**
   * Maps an event id, narrowed to int, to true when tickets are still on sale and to false when
   * sold out; a missing key means availability has not been fetched yet. Being static, it is
   * shared by every adapter and by all callers of fill.
   */
  private static SparseArray<Boolean> sellingActiveTickets = new SparseArray<>();
  private final int padding = 60;
  private final String type;
  private List<? extends EventInterface> events;
  private String query = null;
  private String categoryName = "";
  private String widget_utmcontent = "";
  private AnalyticsLog.EventSource eventSource;

  public HorizontalAdapter(BaseActivity activity, String type, AnalyticsLog.EventSource eventSource) {
    super(activity);
    this.type = type;
    this.eventSource = eventSource;

    // Clearing here also drops availability cached by any other adapter instance, so each new
    // adapter fetches ticket state again.
    sellingActiveTickets.clear();
  }

  public List<? extends EventInterface> getEvents() {
    return events;
  }

  public void setData(List<? extends EventInterface> inEvents, String inQuery, String inCategoryName, AnalyticsLog.EventSource eventSource, String inWidget_utmcontent) {
    // Compares references only: passing the same list instance again, even after its contents
    // changed, updates neither the query, category, source nor the view.
    if (events != inEvents) {

      Utils.CrashlyticsLog(this.getClass().getSimpleName() + " refreshing data");
      events = inEvents;
      query = inQuery;
      categoryName = inCategoryName;
      this.eventSource = eventSource;
      widget_utmcontent = inWidget_utmcontent;
      notifyDataSetChanged();
    }
  }

  @Override
  public HorizontalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_attendee_event, parent, false);
    // setStdWidth delegates to setWidthSquare, so the card width comes from the
    // event_card_img_height dimension.
    setStdWidth(v, context, padding);
    // setListener is true, so the holder handles its own clicks until onBindViewHolder replaces
    // the listener.
    return new ViewHolder(v, type, true, this, context);
  }

  private static void setStdWidth(View v, Activity a, int padding) {
    setWidthSquare(v, a);
  }

  private static void setWidth(View v, int w) {
    ViewGroup.LayoutParams params = v.getLayoutParams();
    params.width = w;
    v.forceLayout();
  }

  private static void setWidthSquare(View v, Context a) {
    ViewGroup.LayoutParams params = v.getLayoutParams();
    params.width = (int) a.getResources().getDimension(R.dimen.event_card_img_height);
    v.forceLayout();
  }

  private static void setMarginLeft(View v, int m) {
    // Views whose params carry no margins are left unchanged; the other three margins are copied
    // so that only the left one moves.
    if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
      Utils.setMargins(v, m, params.topMargin, params.rightMargin, params.bottomMargin);
    }
  }

  private static void setMarginRight(View v, int m) {
    if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
      Utils.setMargins(v, params.leftMargin, params.topMargin, m, params.bottomMargin);
    }
  }

  /**
   * Static so it can fill any HorizontalAdapter.ViewHolder. It first resets the plus icon, price
   * and clipping, because holders are recycled and may still show the see-more tile or an earlier
   * event.
   */
  public static void fill(final HorizontalAdapter.ViewHolder holder, final ConfigRepo configRepo, UserRepo userRepo, final EventInterface ei, final Activity a, final boolean grayoutCompletedEvents) {
    // Set before any asynchronous work so the ticket callback can tell whether the holder was
    // rebound to another event in the meantime.
    holder.boundEvent = ei;
    holder.plusIcon.setVisibility(View.GONE);
    SetPriceAsUnknown(holder);
    holder.clipToBounds(true);

    // If reading the name throws IllegalStateException, nothing else is filled and the holder
    // keeps only the reset state.
    try {
      holder.name.setText(ei.getName());
    } catch (IllegalStateException e) {
      return;
    }

    fillDate(holder, ei, configRepo);

    if (ei.getLocation() != null && ei.getLocation().getVenue() != null) {
      holder.category.setText(ei.getLocation().getVenue());
    } else {
      holder.category.setText("");
    }

    // With graying enabled no ticket state is fetched, and the image callback decides the price
    // label instead. Otherwise a cached entry is used at once. A miss fetches the event, caches
    // whether it is not sold out and then refreshes the label.
    if (!grayoutCompletedEvents) {
      if (isAskedForSoldout(ei)) {
        SetPriceAccordingToEvent(ei, holder, a, configRepo);
      } else {
        userRepo.getEventOnId(ei.getEventId(), configRepo, new AsyncCallback<Event>() {
          @Override
          public void success(Event event) {
            boolean isSoldOut = TicketState.valueOf(event.getTicketState()) == TicketState.sold_out;
            setSellingActiveTickets(ei, !isSoldOut);
            // Reference comparison: if the holder now shows another event or the see-more tile
            // (boundEvent null), the result is only cached and the card is left alone.
            if (holder.boundEvent == ei)
              SetPriceAccordingToEvent(ei, holder, a, configRepo);
          }

          @Override
          public void failure(Throwable error) {

          }
        });
      }
    }

    Utils.glideUrlInImageView(a, ei.getImageUrl(), holder.eventImg, new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Ended events get saturation 0, which renders the image in grays, plus the completed
        // label. Other events get a null filter, which removes a gray filter left on a recycled
        // card, and an empty price.
        if (grayoutCompletedEvents) {
          ColorMatrixColorFilter filter = null;
          if (EventUtils.isEnded(ei)) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            filter = new ColorMatrixColorFilter(matrix);
            SetPriceAsCompleted(holder, a, configRepo);
          } else {
            holder.price.setText("");
          }
          holder.eventImg.setColorFilter(filter);
        }
      }
    });
  }

  private static void fillDate(ViewHolder holder, EventInterface ei, ConfigRepo configRepo) {
    // Made visible first because a recycled holder may have hidden it for the see-more tile or an
    // undated event.
    holder.date.setVisibility(View.VISIBLE);

    if (ei.isHideDates() || ei.getStart() == null ) {
      holder.date.setVisibility(View.GONE);
      return;
    }

    // Multi-day events show a range from start to end and others show only the start. Both are
    // formatted using the event's organisation id and configRepo.
    if (EventUtils.isMultiDayEvent(ei))
      holder.date.setText(Formatter.dateRangeToThumbnailDate(ei.getStart(), ei.getEnd(), ei.getOrganisationId(), configRepo));
    else
      holder.date.setText(Formatter.dateToThumbnailDate(ei.getStart(), ei.getOrganisationId(), configRepo));

  }

  @Override
  public void onBindViewHolder(HorizontalAdapter.ViewHolder holder, int position) {
    // Margins are 60 at the outer edges and 30 between cards. Example: three events and a query
    // give four items. Position 0 gets left 60; positions 1 and 2 get left 30 and right 0;
    // position 3 gets left 30 and right 60. A lone item is both first and last and gets 60 on each
    // side.
    if (position == 0)
      setMarginLeft(holder.itemView, 60);
    else
      setMarginLeft(holder.itemView, 30);

    if (isLast(position))
      setMarginRight(holder.itemView, 60);
    else
      setMarginRight(holder.itemView, 0);

    // The last position is the see-more tile only when a query is set. This branch overrides the
    // margins above, so even a tile at position 0 gets left 30.
    if (hasMore() && isLast(position)) {
      // Clearing boundEvent stops a pending ticket callback from writing a price into the tile.
      holder.boundEvent = null;
      holder.setOnClickListener(v -> search());
      holder.eventImg.setImageResource(R.drawable.browse_give);
      holder.eventImg.setAlpha(0.5f);
      holder.name.setText(configRepo.getValue("utilSeeMore"));
      holder.category.setText(categoryName);
      holder.price.setText("");
      holder.date.setVisibility(View.GONE);
      setWidthSquare(holder.itemView, context);
      setMarginLeft(holder.itemView, 30);
      setMarginRight(holder.itemView, 60);
      // Alpha 0.5 and disabled clipping apply to the tile only; the other branch sets alpha back
      // to 1, and fill turns clipping back on.
      holder.clipToBounds(false);
      holder.plusIcon.setVisibility(View.VISIBLE);
    } else {
      // Restores the holder as its own listener, undoing the search listener that a recycled tile
      // holder may carry.
      holder.setOnClickListener(holder);
      holder.eventImg.setAlpha(1f);
      fill(holder, configRepo, userRepo, getItem(position), context, false);
    }
  }

  private void search() {
    Intent i = SearchResultActivity.getIntent(context, query, categoryName, true, false);
    // The result comes back to the activity's onActivityResult under this request code.
    context.startActivityForResult(i, 2716);
  }

  private boolean hasMore() {
    return query != null && !query.isEmpty();
  }

  private static boolean isAskedForSoldout(EventInterface ei) {
    // True when availability for this event is cached, whatever its value. An invalid event always
    // counts as not cached.
    return ei.isValid() && sellingActiveTickets.get((int) ei.getEventId(), null) != null;
  }

  private static void setSellingActiveTickets(EventInterface ei, boolean isFree) {
    // SparseArray.append overwrites an existing key as put would, so a later fetch replaces the
    // cached value for that id.
    if (ei.isValid())
      sellingActiveTickets.append((int) ei.getEventId(), isFree);
  }

  private static Boolean isSellingActiveTickets(EventInterface ei) {
    // Returns null for a valid event with no cache entry, which SetPriceAccordingToEvent shows as
    // an empty price. An invalid event reads as sold out.
    return ei.isValid() ? sellingActiveTickets.get((int) ei.getEventId(), null) : Boolean.FALSE;
  }

  private static void SetPriceAsCompleted(HorizontalAdapter.ViewHolder holder, Activity a, ConfigRepo configRepo) {
    holder.price.setTextColor(Utils.getColor(a, R.color.azure));
    holder.price.setText(configRepo.getValue("orgTabTitle_completed").toUpperCase());
  }

  private static void SetPriceAccordingToEvent(EventInterface ei, HorizontalAdapter.ViewHolder holder, Activity a, ConfigRepo configRepo) {
    Boolean sellingActiveTickets = isSellingActiveTickets(ei);
    if (sellingActiveTickets == null) {
      // no event data yet
      SetPriceAsUnknown(holder);
    } else if (sellingActiveTickets) {
      SetPriceAsWithAvailableTickets(ei, holder, a, configRepo);
    } else {
      SetPriceAsSoldOut(holder, a, configRepo);
    }
  }

  private static void SetPriceAsUnknown(HorizontalAdapter.ViewHolder holder) {
    holder.price.setText("");
  }

  private static void SetPriceAsSoldOut(HorizontalAdapter.ViewHolder holder, Activity a, ConfigRepo configRepo) {
    holder.price.setTextColor(Utils.getColor(a, R.color.red));
    holder.price.setText(configRepo.getValue("soldOut").toUpperCase());
  }

  private static void SetPriceAsWithAvailableTickets(EventInterface ei, HorizontalAdapter.ViewHolder holder, Activity a, ConfigRepo configRepo) {
    holder.price.setTextColor(Utils.getColor(a, R.color.white));
    holder.price.setText(Formatter.fullPrice(ei.getMinPrice(), configRepo, ei, true));
  }

  @Override
  public int getItemCount() {
    // Adds one slot for the see-more tile when a query is set. setData must have supplied a list
    // before the count is asked for.
    return events.size() + (hasMore() ? 1 : 0);
  }

  public EventInterface getItem(int position) {
    // Returns null for the see-more slot, for example position 3 of four items when three events
    // and a query are set.
    if (hasMore() && isLast(position))
      return null;

    return events.get(position);
  }

  private boolean isLast(int position) {
    // Uses >= so any position past the end also counts as last.
    return position >= getItemCount() - 1;
  }

  public static String translateCategory(String category, ConfigRepo configRepo) {
    String localCategory = configRepo.localizedCategory(category);
    // Falls back when the lookup result contains "not found" and returns the raw category
    // uppercased; for example, "music" becomes "MUSIC".
    if (localCategory.contains("not found"))
      return category.toUpperCase();
    else
      return localCategory;
  }

  @Override
  protected void inject() {
    context.getApp().inject(this);
  }

  /**
   * Holds one card's views, assigned by ButterKnife.bind in init, plus the event currently shown.
   * It can act as its own click listener to open that event.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView eventImg;

    public TextView header;

    TextView name;

    TextView category;

    TextView date;

    ImageView plusIcon;

    LinearLayout likeLayout;

    TextView price;

    TextView textViewLike;

    ImageView planIcon;

    private HorizontalAdapter hAdapter;
    private Activity context;
    String type;
    EventInterface boundEvent;

    public ViewHolder(View view, String type, boolean setListener, HorizontalAdapter horizontalAdapter, Activity ctx) {
      super(view);
      init(type, setListener, horizontalAdapter, ctx);
    }

    private void init(String type, boolean setListener, HorizontalAdapter horizontalAdapter, Activity ctx) {
      hAdapter = horizontalAdapter;
      context = ctx;

      if (setListener)
        itemView.setOnClickListener(this);

      // Binding runs before clipToBounds so eventImg is already assigned when it is passed on.
      ButterKnife.bind(this, itemView);
      clipToBounds(true);
      this.type = type;
    }

    public ViewHolder(View view, Activity ctx) {
      // Holder without an adapter or a listener; its onClick returns at once because hAdapter is
      // null.
      super(view);
      init("", false, null, ctx);
    }

    @Override
    public void onClick(View v) {
      if (hAdapter == null || hAdapter.getEvents() == null) return;

      // Checking against the event list excludes the see-more slot, whose index equals the list
      // size, and the -1 position reported while the holder is not bound.
      if (getAdapterPosition() < 0 || getAdapterPosition() >= hAdapter.getEvents().size())
        return;

      if (hAdapter == null || context == null)
        return;

      EventInterface ei = hAdapter.getEvents().get(getAdapterPosition());

      if (ei == null) return;

      // Only type "calendar" yields calendar; every other type, including the empty one from the
      // second constructor, is reported as search.
      String utmMedium = type.equals("calendar") ? "calendar" : "search";

      EventInfoActivity.startActivity(context, ei, hAdapter.eventSource, hAdapter.categoryName,
              utmMedium, hAdapter.widget_utmcontent);
    }

    public void setOnClickListener(View.OnClickListener v) {
      itemView.setOnClickListener(v);
    }

    void clipToBounds(boolean enabled) {
      Utils.clipToBounds(eventImg, enabled);
      // These two views are looked up by id on every call rather than bound once.
      Utils.clipToBounds( itemView.findViewById(R.id.imageViewEventImage2), enabled);

      Utils.clipToBounds( itemView.findViewById(R.id.linearBackground), enabled);
    }

  }
}
