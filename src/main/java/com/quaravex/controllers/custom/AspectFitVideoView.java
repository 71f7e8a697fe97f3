package com.quaravex.controllers.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.VideoView;

/**
 * An aspect-ratio preserving {@link VideoView}
 *
 */
public class AspectFitVideoView extends VideoView {

  /**
   * Zero until setVideoSize is called; while either dimension is zero, onMeasure leaves measuring
   * to the parent class.
   */
  private int mVideoWidth;
  private int mVideoHeight;

  /**
   * True means fill, cropping to cover the container; false means fit, letterboxing inside it.
   */
  private boolean fill = true;

  public AspectFitVideoView(Context context) {
    super(context);
  }

  public AspectFitVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AspectFitVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setAspectFill(boolean inFill) {
    fill = inFill;
  }

  public void setAspectFit(boolean inFit) {
    fill = !inFit;
  }

  /**
   * Stores the video's width and height, used when measuring the view.
   *
   * @param width the video's width
   * @param height the video's height
   */
  public void setVideoSize(final int width, final int height) {
    mVideoWidth = width;
    mVideoHeight = height;
  }

  /**
   * Fits or fills the video view according to the aspect ratio of the video, affecting its final width and height.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // getDefaultSize takes the video size under UNSPECIFIED and the spec size under AT_MOST or
    // EXACTLY.
    final int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
    final int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
    final Size viewSize;

    if (mVideoWidth > 0 && mVideoHeight > 0) {
      if (fill) {
        viewSize = calcFillSize(width, height);
      } else {
        viewSize = calcFitSize(width, height);
      }
    } else {
      viewSize = null;
    }

    // Finally, measure the view based on the video's size.
    if (viewSize != null) {
      setMeasuredDimension(viewSize.getWidth(), viewSize.getHeight());
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  private Size calcFitSize(int width, int height) {

    int widthFix = width;
    int heightFix = height;

    // Cross-multiplying compares aspect ratios without division. For example, a 1920x1080 video in
    // a 1000x1000 container gives 1920000 > 1080000, so the height becomes 1080*1000/1920 = 562.
    if (mVideoWidth * height > width * mVideoHeight) {
      // The video container is relatively taller than the video, fit according to the
      // video's width.
      heightFix = mVideoHeight * width / mVideoWidth;
    } else if (mVideoWidth * height < width * mVideoHeight) {
      // The video container is relatively wider than the video, fit according to the video's height.
      widthFix = height * mVideoWidth / mVideoHeight;
    }

    // When the ratios are equal both branches are skipped and the container size is returned
    // unchanged.
    return new Size(widthFix, heightFix);

  }

  private Size calcFillSize(int width, int height) {

    int widthFix = width;
    int heightFix = height;

    // For the same 1920x1080 video in 1000x1000, the width becomes 1000*1920/1080 = 1777, which
    // exceeds the container and is cropped.
    if (mVideoWidth * height > width * mVideoHeight) {
      // The video container is relatively taller than the video, fill according to the
      // container's height.
      widthFix = height * mVideoWidth / mVideoHeight;
    } else if (mVideoWidth * height < width * mVideoHeight) {
      // The video container is relatively wider than the video, fill according to the container's width.
      heightFix = mVideoHeight * width / mVideoWidth;
    }

    return new Size(widthFix, heightFix);

  }
}
