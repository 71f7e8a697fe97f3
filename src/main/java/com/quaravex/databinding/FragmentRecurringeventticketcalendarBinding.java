/*
 * Wraps an inflated layout with a ConstraintLayout root holding an ImageView, a
 * HorizontalScrollView, a FrameLayout, an included loading view, a LottieAnimationView, a
 * MaterialButton, a ChipGroup and a CalendarView. bind looks up these eight children by id in
 * declaration order and stops at the first missing one with a NullPointerException that names it.
 * The included loading view is found as a plain View and wrapped through LoadingLayoutBinding.bind
 * in the middle of the sequence, so that nested bind runs before the last four lookups. A returned
 * instance has all of its fields set.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.applandeo.materialcalendarview.CalendarView;
import com.quaravex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class FragmentRecurringeventticketcalendarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomSheetGrapple;

    @NonNull
    public final HorizontalScrollView horScrollChipGround;

    @NonNull
    public final FrameLayout loaderLayoutRecurringEvent;

    /**
     * Holds the LoadingLayoutBinding built from the included view with id
     * loaderViewRecurringEvent, not the view itself. loaderLayoutRecurringEvent above is a
     * separate FrameLayout found by its own id.
     */
    @NonNull
    public final LoadingLayoutBinding loaderViewRecurringEvent;

    @NonNull
    public final LottieAnimationView lotanimReceventCalSwipeSlots;

    @NonNull
    public final MaterialButton recurringEventCalBuyButton;

    @NonNull
    public final ChipGroup timeSlotChipGroup;

    @NonNull
    public final CalendarView timeslotCalendar;

    private FragmentRecurringeventticketcalendarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bottomSheetGrapple,
            @NonNull HorizontalScrollView horScrollChipGround,
            @NonNull FrameLayout loaderLayoutRecurringEvent,
            @NonNull LoadingLayoutBinding loaderViewRecurringEvent,
            @NonNull LottieAnimationView lotanimReceventCalSwipeSlots,
            @NonNull MaterialButton recurringEventCalBuyButton,
            @NonNull ChipGroup timeSlotChipGroup, @NonNull CalendarView timeslotCalendar) {
        this.rootView = rootView;
        this.bottomSheetGrapple = bottomSheetGrapple;
        this.horScrollChipGround = horScrollChipGround;
        this.loaderLayoutRecurringEvent = loaderLayoutRecurringEvent;
        this.loaderViewRecurringEvent = loaderViewRecurringEvent;
        this.lotanimReceventCalSwipeSlots = lotanimReceventCalSwipeSlots;
        this.recurringEventCalBuyButton = recurringEventCalBuyButton;
        this.timeSlotChipGroup = timeSlotChipGroup;
        this.timeslotCalendar = timeslotCalendar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecurringeventticketcalendarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecurringeventticketcalendarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout parameters. The root is attached by the addView
        // below only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_recurringeventticketcalendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecurringeventticketcalendarBinding bind(@NonNull View rootView) {
        // Records the id of each lookup before it is made, so that after a break the error path
        // can name the view that was not found.
        int id;
        missingId: {
            id = R.id.bottomSheetGrapple;
            ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetGrapple == null) {
                break missingId;
            }

            id = R.id.horScrollChipGround;
            HorizontalScrollView horScrollChipGround = ViewBindings.findChildViewById(rootView, id);
            if (horScrollChipGround == null) {
                break missingId;
            }

            id = R.id.loaderLayoutRecurringEvent;
            FrameLayout loaderLayoutRecurringEvent = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayoutRecurringEvent == null) {
                break missingId;
            }

            id = R.id.loaderViewRecurringEvent;
            // Found as a plain View since it is handed to LoadingLayoutBinding.bind rather than
            // stored; only its presence is checked here.
            View loaderViewRecurringEvent = ViewBindings.findChildViewById(rootView, id);
            if (loaderViewRecurringEvent == null) {
                break missingId;
            }
            // Runs before the Lottie, button, chip group and calendar lookups, so an exception
            // raised by the nested bind propagates first even if one of those later views is also
            // missing.
            LoadingLayoutBinding binding_loaderViewRecurringEvent = LoadingLayoutBinding.bind(loaderViewRecurringEvent);

            id = R.id.lotanim_recevent_cal_swipe_slots;
            LottieAnimationView lotanimReceventCalSwipeSlots = ViewBindings.findChildViewById(rootView, id);
            if (lotanimReceventCalSwipeSlots == null) {
                break missingId;
            }

            id = R.id.recurringEventCalBuyButton;
            MaterialButton recurringEventCalBuyButton = ViewBindings.findChildViewById(rootView, id);
            if (recurringEventCalBuyButton == null) {
                break missingId;
            }

            id = R.id.timeSlotChipGroup;
            ChipGroup timeSlotChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotChipGroup == null) {
                break missingId;
            }

            id = R.id.timeslotCalendar;
            CalendarView timeslotCalendar = ViewBindings.findChildViewById(rootView, id);
            if (timeslotCalendar == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The root cast comes last, so a root
            // that is not a ConstraintLayout fails here with ClassCastException after every child
            // was found.
            return new FragmentRecurringeventticketcalendarBinding((ConstraintLayout) rootView,
                    bottomSheetGrapple, horScrollChipGround, loaderLayoutRecurringEvent,
                    binding_loaderViewRecurringEvent, lotanimReceventCalSwipeSlots,
                    recurringEventCalBuyButton, timeSlotChipGroup, timeslotCalendar);
        }
        // For example, if timeslotCalendar is the only view absent, the seven earlier lookups pass
        // and id is left at R.id.timeslotCalendar. The message is then "Missing required view with
        // ID: " followed by a resource name ending in id/timeslotCalendar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
