/*
 * Assigns the ten view fields of HorizontalAdapter.ViewHolder from a card layout by resource id,
 * and clears them again. ButterKnife.bind in ViewHolder.init finds this class by its name and
 * calls bind with the holder as target and its item view as source. unbind is the matching release
 * step.
 */
package com.quaravex.controllers.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;

public class HorizontalAdapter$ViewHolder$$ViewBinder<T extends HorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar_item_header, "field 'header'");
    // header is the holder's only public field; the others are package-private, which is why this
    // binder sits in the same package as the holder.
    target.header = finder.castView(view, R.id.calendar_item_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.listName, "field 'name'");
    target.name = finder.castView(view, R.id.listName, "field 'name'");
    view = finder.findRequiredView(source, R.id.textViewCategory, "field 'category'");
    target.category = finder.castView(view, R.id.textViewCategory, "field 'category'");
    view = finder.findRequiredView(source, R.id.imageViewEventImage, "field 'eventImg'");
    target.eventImg = finder.castView(view, R.id.imageViewEventImage, "field 'eventImg'");
    view = finder.findRequiredView(source, R.id.plusIcon, "field 'plusIcon'");
    target.plusIcon = finder.castView(view, R.id.plusIcon, "field 'plusIcon'");
    view = finder.findRequiredView(source, R.id.likeLayout, "field 'likeLayout'");
    target.likeLayout = finder.castView(view, R.id.likeLayout, "field 'likeLayout'");
    view = finder.findRequiredView(source, R.id.textViewPrice, "field 'price'");
    target.price = finder.castView(view, R.id.textViewPrice, "field 'price'");
    view = finder.findRequiredView(source, R.id.textViewLike, "field 'textViewLike'");
    target.textViewLike = finder.castView(view, R.id.textViewLike, "field 'textViewLike'");
    view = finder.findRequiredView(source, R.id.planIcon, "field 'planIcon'");
    target.planIcon = finder.castView(view, R.id.planIcon, "field 'planIcon'");
    view = finder.findRequiredView(source, R.id.dateLabel, "field 'date'");
    target.date = finder.castView(view, R.id.dateLabel, "field 'date'");
  }

  @Override
  public void unbind(T target) {
    target.header = null;
    target.name = null;
    target.category = null;
    target.eventImg = null;
    target.plusIcon = null;
    target.likeLayout = null;
    target.price = null;
    target.textViewLike = null;
    target.planIcon = null;
    target.date = null;
  }
}
