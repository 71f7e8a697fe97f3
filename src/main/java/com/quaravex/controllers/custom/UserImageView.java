/*
 * A compound view that shows an attendee's circular profile picture with an optional status badge.
 * Both constructors inflate user_imageview and look up the two image views. The public initialize
 * must then be called to load the picture, choose the badge and route taps on the picture to the
 * supplied interface.
 */
package com.quaravex.controllers.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.quaravex.R;
import com.quaravex.models.v1.Attendee;
import com.quaravex.tools.Utils;
import com.bumptech.glide.DrawableTypeRequest;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserImageView extends LinearLayout
{
	private View               view;
	private CircleImageView    profileImage;
	private CircleImageView  attendeeLikeOrFollow;
	private UserImageViewInterface userInterface;

	public static final String BOOKED  = "booked";
	public static final String PLANNED = "planned";

	public UserImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initialize(context);
	}

	public UserImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initialize(context);
	}

	private void initialize(Context context)
	{
		this.view = inflate(context, R.layout.user_imageview, this);
		this.attendeeLikeOrFollow = view.findViewById(R.id.attendeeLikeOrFollow);
		this.profileImage = view.findViewById(R.id.profileImage);
	}

	public void initialize(Activity activity, Attendee attendee, UserImageViewInterface userInterfaceArg)
	{
		// When Utils.getGlide returns null, no image is loaded and the profile image keeps
		// whatever the layout gives it. Otherwise the picture is requested at 400 by 266 pixels.
		DrawableTypeRequest<String> glide = Utils.getGlide(activity, attendee.getProfilePictureUrl());
		if(glide != null)
		{
			glide.override(400, 266).into(this.profileImage);
		}

		// Only the exact strings "planned" and "booked" change the badge. Any other status, or
		// null, leaves the badge as it was.
		String attendeeStatus = attendee.getAttendanceStatus();
		if(attendeeStatus != null)
		{
			if(attendeeStatus.equals(PLANNED))
			{
				enabledLiked();
			}
			if(attendeeStatus.equals(BOOKED))
			{
				enableBooked();
			}
		}

		// The callback is stored in a field and read by the click listener only when the picture
		// is tapped.
		this.userInterface = userInterfaceArg;

		profileImage.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				userInterface.onClick();
			}
		});
	}

	public void enableBooked()
	{
		attendeeLikeOrFollow.setBackgroundResource(R.drawable.icon_booked_attendee);
		attendeeLikeOrFollow.setVisibility(VISIBLE);
	}

	public void enabledLiked()
	{
		attendeeLikeOrFollow.setBackgroundResource(R.drawable.icon_liked_attendee);
		attendeeLikeOrFollow.setVisibility(VISIBLE);
	}

	public interface UserImageViewInterface
	{
		void onClick();
	}
}
