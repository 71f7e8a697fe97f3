/*
 * Compound button made of a background image, an icon and a caption, inflated from one layout into
 * this LinearLayout. The constructors only inflate and look up the child views. The public
 * initialize overload must then be called with an Activity to fill in the text, icon and
 * background and to attach the click callback.
 */
package com.quaravex.controllers.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.tools.Utils;
import com.bumptech.glide.DrawableTypeRequest;

public class BrowseImageButton extends LinearLayout {

  /**
   * Callback invoked by a click anywhere on the inflated layout; it receives no view or position.
   */
  public static interface BrowseButtonInterface {
    public void onClick();
  }

  private View view;
  private TextView category;
  private ImageView imageBackground;
  private ImageView icon;

  private BrowseButtonInterface browseInterface;

  public BrowseImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(context);
  }

  public BrowseImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  private void initialize(Context context) {
    // With this as the root, inflate attaches the layout to the button and returns the button
    // itself, so view and this are the same object.
    view = inflate(context, R.layout.listitem_browse_square, this);
    icon = (ImageView) view.findViewById(R.id.imageCatIcon);
    imageBackground = (ImageView) view.findViewById(R.id.imageViewCatImage);
    category = (TextView) view.findViewById(R.id.catName);
  }

  /**
   * imageResId is an int passed to Utils.getGlide; the text, icon and click listener are only
   * applied when context is an Activity.
   */
  public void initialize(Context context, String text, int iconId, int imageResId, boolean observeAspectRatio, BrowseButtonInterface inBrowseInterface) {

    if (!(context instanceof Activity)) {
      return;
    }

    Activity activity = (Activity) context;

    category.setText(text);
    icon.setImageResource(iconId);

    // Glide visual update!
    DrawableTypeRequest<Integer> glide = Utils.getGlide(activity, imageResId);

    // A null request leaves the background untouched. Otherwise the image is requested at 200x200
    // when the aspect ratio is observed, or at 400x200, twice as wide as tall.
    if (glide != null)
      if (observeAspectRatio)
        glide.override(200, 200).into(imageBackground);
      else
        glide.override(400, 200).into(imageBackground);

    this.browseInterface = inBrowseInterface;

    // The listener reads browseInterface when clicked, so the callback in force is the one from
    // the most recent initialize call.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        browseInterface.onClick();
      }
    });
  }
}
