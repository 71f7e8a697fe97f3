/*
 * Static helpers that derive display data from events: date classification, address and host
 * strings, and booking and sharing URLs. Section headers take two steps: getHeaderId buckets the
 * start relative to now, and getHeaderText maps that bucket to a ConfigRepo label. searchOrgId
 * reads the organization id from the local Realm cache. On a miss, it fetches the event in the
 * background so later calls find it.
 */
package com.quaravex.tools;

import android.content.Context;

import com.quaravex.helpers.UTM;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.EventInterface;
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.models.v2.BoughtTicketEventV2;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;

public class EventUtils {
    /**
     * Multi-day needs both dates, different calendar days and no overnight span, so Friday 22:00
     * to Saturday 03:00 is not multi-day.
     */
    public static boolean isMultiDayEvent(final EventInterface eventInterface) {
        return eventInterface.getStart() != null && eventInterface.getEnd() != null
                && !Utils.sameDay(eventInterface.getStart(), eventInterface.getEnd())
                && !isOvernight(eventInterface);
    }
    
    public static boolean isOvernight(final EventInterface eventInterface) {
        boolean toReturn = false;
        if (eventInterface.getStart() != null && eventInterface.getEnd() != null) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            start.setTime(eventInterface.getStart());
            end.setTime(eventInterface.getEnd());
            // Overnight means the end is on the next day of the year within the same year: days
            // 100 and 101 give true. 31 December to 1 January gives false because the years
            // differ, so that event counts as multi-day.
            toReturn = start.get(Calendar.DAY_OF_YEAR) + 1 == end.get(Calendar.DAY_OF_YEAR)
                    && start.get(Calendar.YEAR) == end.get(Calendar.YEAR);
        }
        return toReturn;
    }
    
    public static String getFormattedFullAddress(final EventInterface eventInterface) {
        if (eventInterface.getLocation() == null) {
            return "";
        }
        // Missing parts become empty strings while the separators stay, so only postal code 1000
        // and city X yields ", 1000 X".
        return Utils.strCoalesce(eventInterface.getLocation().getAddress(), "") +
                ", " + Utils.strCoalesce(eventInterface.getLocation().getPostalCode(), "") +
                " " + Utils.strCoalesce(eventInterface.getLocation().getCity(), "");
    }
    
    public static String getFormattedVenueCityAddress(final EventInterface eventInterface) {
        
        if (eventInterface.getLocation() == null) {
            return "";
        }
        
        String venue = Utils.strCoalesce(eventInterface.getLocation().getVenue());
        String city = Utils.strCoalesce(eventInterface.getLocation().getCity());
        
        // When venue and city match after trimming, only the city is returned, which also covers
        // both being empty. Otherwise the parts Utils.isSomething accepts are returned, joined
        // with a comma when both are.
        if (venue.trim().equals(city.trim())) {
            return city;
        } else if (Utils.isSomething(venue) && Utils.isSomething(city)) {
            return venue + ", " + city;
        } else if (Utils.isSomething(venue)) {
            return venue;
        } else if (Utils.isSomething(city)) {
            return city;
        } else {
            return "";
        }
    }
    
    /**
     * A url containing the domain marker checked here is used as is; other urls get the current
     * base URL prefixed. The token is appended with '&', so the url must already carry a query
     * string.
     */
    public static String getFullBookingUrl(final String url, final ConfigRepo configRepo,
                                         final UserRepo userRepo, final Context context) {
        // Prepare the final URL
        String fullUrl = String.format("%s%s&access_token=%s",
                url.contains("billetto.") ? "" : configRepo.getCurrentBaseUrl(false),
                url, userRepo.getNonNullAuthTokenV2Token()
        );
        
        // Append location params if possible.
        if (PermissionHelper.canAccessFineLocation(context)
                && PermissionHelper.canAccessCoarseLocation(context)) {
            // Coordinates are added only when both location permissions are granted and the
            // tracker reports a location.
            GPSTracker gps = new GPSTracker(context);
            if (gps.canGetLocation()) {
                fullUrl += "&latitude=" + gps.getLatitude() + "&longitude=" + gps.getLongitude();
            }
        }
        return fullUrl;
    }
    
    public static int getHeaderId(final EventInterface eventInterface) {
        Date today = new Date();
        Date start = eventInterface.getStart();
        // A missing start, or one already in the past, yields -1, which getHeaderText shows as
        // "Already Started".
        if (start == null || start.before(today)) {
            return -1;
        }
        
        // Setup Calendars
        Calendar t = Calendar.getInstance(); // Today
        Calendar s = Calendar.getInstance(); // Start
        t.setTime(today);
        s.setTime(start);
        
        // Comparisons
        boolean sameYear = t.get(Calendar.YEAR) == s.get(Calendar.YEAR);
        boolean sameDay = t.get(Calendar.DAY_OF_YEAR) == s.get(Calendar.DAY_OF_YEAR);
        // Day, week and month comparisons stay within one year, so a start on 1 January seen from
        // 31 December fails sameYear and falls to 7. December to January is likewise not seen as
        // next month.
        boolean isTomorrow = t.get(Calendar.DAY_OF_YEAR) == (s.get(Calendar.DAY_OF_YEAR) - 1);
        boolean isWeekend = s.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                || s.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
        boolean sameWeek = t.get(Calendar.WEEK_OF_YEAR) == s.get(Calendar.WEEK_OF_YEAR);
        boolean isNextWeek = t.get(Calendar.WEEK_OF_YEAR) == (s.get(Calendar.WEEK_OF_YEAR) - 1);

        boolean sameMonth = t.get(Calendar.MONTH) == s.get(Calendar.MONTH);
        boolean isNextMonth  = t.get(Calendar.MONTH) == (s.get(Calendar.MONTH) - 1);

        // Checks run in order and the first match wins: a start on this week's Saturday in the
        // same month gives 2, a Thursday in that week gives 3.
        if (sameYear && sameDay) {
            return 0; // "Today";
        } else if (sameYear && isTomorrow) {
            return 1; // "Tomorrow";
        } else if (sameYear && sameMonth && sameWeek && isWeekend) {
            return 2; // "This Weekend";
        } else if (sameYear && sameMonth && sameWeek) {
            return 3; // "This Week";
        } else if (sameYear && sameMonth && isNextWeek) {
            return 4; // "Next Week";
        } else if (sameYear && sameMonth) {
            return 5; // "This Month";
        } else if (sameYear && isNextMonth) {
            return 6; // "Next Month";
        } else {
            return 7; // "Upcoming";
        }
    }

    public static String getHeaderText(final int headerId, final ConfigRepo configRepo) {
        // Unknown ids fall back to the upcoming header, and -1 returns fixed English text rather
        // than a ConfigRepo value.
        switch (headerId) {
            case -1:
                return "Already Started";
            case 0:
                return configRepo.getValue("sectionHeaderToday");
            case 1:
                return configRepo.getValue("sectionHeaderTomorrow");
            case 2:
                return configRepo.getValue("sectionHeaderThisWeekend");
            case 3:
                return configRepo.getValue("sectionHeaderThisWeek");
            case 4:
                return configRepo.getValue("sectionHeaderNextWeek");
            case 5:
                return configRepo.getValue("sectionHeaderThisMonth");
            case 6:
                return configRepo.getValue("sectionHeaderNextMonth");
            case 7:
                return configRepo.getValue("sectionHeaderUpcoming");
            default:
                return configRepo.getValue("sectionHeaderUpcoming");
        }
    }

    public static boolean isEnded(final Date endDate) {
        // A null end date never counts as ended.
        return endDate != null && endDate.before(new Date());
    }

    public static boolean isEnded(final EventInterface eventInterface) {
        return isEnded(eventInterface.getEnd());
    }

    public static boolean isEnded(final BoughtTicketEventV2 boughtTicketEventV2) {
        return isEnded(boughtTicketEventV2.getEnd());
    }
    
    public static boolean isRecurringOrScheduled(final String frequency) {
        return isScheduled(frequency) || "recurring".equals(frequency);
    }
    
    public static boolean isScheduled(final String frequency) {
        return "scheduled".equals(frequency);
    }
    
    public static boolean isThisNight(final EventInterface eventInterface) {
        boolean toReturn = false;
        // Both dates must exist, but only the start is compared. At 18:00, a 23:00 start is true
        // and a start at 19:00 the next day is false.
        if (eventInterface.getStart() != null && eventInterface.getEnd() != null) {
            Date todayDate = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(todayDate);
            cal.add(Calendar.DATE, 1);
            Date tomorrowDate = cal.getTime();
            toReturn = eventInterface.getStart().after(new Date())
                    && eventInterface.getStart().before(tomorrowDate);
        }
        return toReturn;
    }
    
    public static int searchOrgId(final Long eventId, final int defaultValue, final UserRepo userRepo,
                          final ConfigRepo configRepo) {
        // The Realm instance is closed before returning; the callback opens its own instance.
        Realm realm = Realm.getDefaultInstance();

        RealmResults<Event> resultFromRealm =
                realm.where(Event.class).equalTo("eventId", eventId).findAll();

        // On a cache miss the default is returned at once and the event is fetched asynchronously,
        // so only a later call can see its organization id.
        if (resultFromRealm.size() == 0) {
            realm.close();
            userRepo.getEventOnId(eventId, configRepo, new SuccessCallback<Event>() {
                @Override
                public void success(Event e) {
                    Realm cacheRealm = Realm.getDefaultInstance();
                    try {
                        cacheRealm.beginTransaction();
                        // The event is stored or overwritten by key; on failure an open
                        // transaction is cancelled before the instance is closed.
                        cacheRealm.copyToRealmOrUpdate(e);
                        cacheRealm.commitTransaction();
                    } catch (Exception e2) {
                        if (cacheRealm.isInTransaction()) {
                            cacheRealm.cancelTransaction();
                        }
                        e2.printStackTrace();
                    } finally {
                        cacheRealm.close();
                    }
                }
            });
            return defaultValue;
        } else {
            // The id is read before closing, since Realm objects cannot be accessed after their
            // instance is closed.
            int orgId = resultFromRealm.first().getOrganisationId();
            realm.close();
            return orgId;
        }
    }
    
    public static String getFormattedTime(final EventInterface eventInterface) {
        String start = Utils.capitalize(Formatter.dateToTicketDate(
                eventInterface.getStart(), eventInterface.getOrganisationId()));
        String end = Utils.capitalize(Formatter.dateToTicketDate(
                eventInterface.getEnd(), eventInterface.getOrganisationId()));
        // Only multi-day events show a start-end range; others show just the formatted start.
        return !isMultiDayEvent(eventInterface) ? start : start + " - " + end;
    }
    
    public static String getHost(final Event event) {
        // Host and venue are each replaced by an empty string when their parent object is null
        // before reaching Utils.strCoalesce.
        return Utils.strCoalesce(
                event.getOrganizer() == null ? "" : event.getOrganizer().getHost(),
                event.getLocation() != null ? event.getLocation().getVenue() : "");
    }
    
    public static RealmQuery<OrgEvent> getOrganiserEvents() {
        // The Realm instance opened here stays open and the returned query is tied to it, so it
        // must be run on the calling thread.
        return Realm.getDefaultInstance()
                .where(OrgEvent.class)
                .equalTo("employee", false);
    }
    
    public static String getSharingUrlWithUTM(final EventInterface eventInterface, final UTM utm,
                                   final ConfigRepo configRepo) {
        // The link is the localized domain plus "e/" and the event id, as in domain/e/42, and the
        // UTM then adds its parameters.
        String url = configRepo.getFullyLocalizedDomain()
                + "e/"
                + eventInterface.getEventId();
        return utm.addToUrl(url);
    }
}
