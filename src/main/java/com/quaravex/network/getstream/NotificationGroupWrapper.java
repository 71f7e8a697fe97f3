/*
 * Wraps one Stream notification group for display. It classifies the group by its first activity's
 * verb and, for "notify", by the actor and object types read from their collection names or ids.
 * viewData turns that type into localized text, filling placeholders from the activity data and
 * the group size, and hands an icon to a callback, possibly after loading a profile picture.
 * onTapUrl maps the same type to a link. Event id and name are looked up in the object's data
 * first, then the actor's.
 */
package com.quaravex.network.getstream;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.quaravex.R;
import com.quaravex.controllers.tools.SureCallback;
import com.quaravex.helpers.StrKeyVal;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.Utils;

import io.getstream.core.models.NotificationGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotificationGroupWrapper {

    private NotificationGroup<BTNotificationActivity> notificationGroup;
    /**
     * Null when the group has no activities; onTapUrl checks for that before classifying.
     */
    private BTNotificationActivity firstActivity;
    private UserRepo userRepo;
    private ConfigRepo configRepo;

    public NotificationGroup<BTNotificationActivity> getNotificationGroup(){
        return this.notificationGroup;
    }

    public BTNotificationActivity getFirstActivity(){
        return this.firstActivity;
    }

    public NotificationGroupWrapper(NotificationGroup<BTNotificationActivity> notificationGroup, ConfigRepo configRepo, UserRepo userRepo){
        this.notificationGroup = notificationGroup;
        this.firstActivity = notificationGroup.getActivities().size()>0?notificationGroup.getActivities().get(0):null;
        this.configRepo = configRepo;
        this.userRepo = userRepo;
    }

    public enum Type {
        book,
        follow,
        join,
        like,
        eventSoldout,
        ticketSoldout,
        bankSettings,
        recurringEventFinishing,
        billettoMessage,
        targetGroup,
    }


    /**
     * Returns null for an unknown verb or for a "notify" pair that no rule matches.
     */
    public Type getType(){

        // For example, an actor collection "event:..." and an object collection "sold_out:..."
        // give "event + sold_out".
        String type = actorType() + " + " + objectType();
        switch (firstActivity.getVerb()){
            case "follow":
                return Type.follow;
            case "book":
                return Type.book;
            case "join":
                return Type.join;
            case "like":
                return Type.like;
            case "notify":
                switch (type){
                    case "event + sold_out":
                        return Type.eventSoldout;
                    case "event + bank_settings":
                        return Type.bankSettings;
                    case "event + sold_out_ticket":
                        return Type.ticketSoldout;
                    case "event + finishing":
                        return Type.recurringEventFinishing;
                }
                // With no exact pair matched, prefix checks on the combined string accept any
                // object type after these actor types.
                if (type.startsWith("billetto"))
                    return Type.billettoMessage; // billetto message
                if (type.startsWith("target_group"))
                    return Type.targetGroup; // target group imported
            // An unmatched "notify" also falls through to here.
            default: // else return no type
                return null;
        }


    }



    /**
     * A "ticket_type" extra that is missing or not text counts as absent.
     */
    String ticketType()
    {
        Object ticketType = firstActivity.getExtra()==null?null:firstActivity.getExtra().get("ticket_type");
        return ticketType instanceof String ? (String)ticketType : null;

    }

    /**
     * Object data is searched before actor data. Integer ids become text, other number types are
     * skipped, and an empty string means none was found.
     */
    public String eventId(){
        for (Map<String, Object> data : allData()) {
            if (data.containsKey("event_id")){
                Object value = data.get("event_id");
                if (value instanceof String)
                    return (String)value;
                else if (value instanceof Integer)
                    return value.toString();
            }
        }
        return "";
    }

    public String eventName(){
        for (Map<String, Object> data : allData()) {
            if (data.containsKey("name")){
                Object value = data.get("name");
                if (value instanceof String)
                    return (String)value;
            }
        }
        return "";
    }

    /**
     * Object data comes first, then actor data, which is the search order eventId and eventName
     * rely on; missing parts are left out, so the list can be empty.
     */
    private List<Map<String, Object>> allData(){
        BTNotificationActivity firstActivity = this.firstActivity;
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> object = firstActivity.getObject()== null?null:firstActivity.getObject().getData();
        if (object != null)
            data.add(object);

        Map<String, Object> actor = firstActivity.getActor()== null?null:firstActivity.getActor().getData();
        if (actor != null)
            data.add(actor);

        return data;
    }

    /**
     * Prefers the notification's "collection" field and falls back to the given string when that
     * field is missing or not text; both go through the same split.
     */
    private String getCollectionValue(BTNotificationData notification, int index, String fallback){
        String default_ = getValueAtColumnIndexAndFirstDash(fallback, index);
        if (notification == null || notification.getData() == null)
            return default_;
        Object collection = notification.getData().get("collection");
        if (!(collection instanceof String))
            return default_;

        return getValueAtColumnIndexAndFirstDash((String)collection, index);


    }

    // Picks the part at index when split on ':', then again when split on '-'
    private String getValueAtColumnIndexAndFirstDash(String element, int index){
        // When a split gives too few parts, the unsplit string is kept. For example, "user:15" at
        // index 1 gives "15", and its dash split has only one part, so "15" is returned.
        String[] columns = element.split(":");
        String column = columns.length > index ? columns[index]:element;
        String[] dashes = column.split("-");
        return dashes.length > index ? dashes[index]:column;
    }

    private String actorType(){

        // Index 0 picks the type part; the actor must be present.
        return getCollectionValue(firstActivity.getActor(), 0, Utils.strCoalesce(firstActivity.getActor().getID(),""));
    }


    private String actorId(){
       // Index 1 picks the id part rather than the type.
       return getCollectionValue(firstActivity.getActor(), 1, Utils.strCoalesce(firstActivity.getActor().getID(),""));
    }

    private String objectType(){
        return getCollectionValue(firstActivity.getObject(), 0, Utils.strCoalesce(firstActivity.getObject().getID(),""));
    }

    private String objectId(){
        return getCollectionValue(firstActivity.getObject(), 1, Utils.strCoalesce(firstActivity.getObject().getID(),""));

    }


    /**
     * Returns the actor's "profile_picture_url" unless it is missing, not text, fails
     * Utils.isSomething, or contains "no_photo".
     */
    private String realProfilePic(BTNotificationActivity activity){
        if (activity.getActor() == null || activity.getActor().getData() == null)
            return null;
        Object profilePictureURL = activity.getActor().getData().get("profile_picture_url");
        if (profilePictureURL instanceof String){
            String profilePictureURL2 = (String)profilePictureURL;
            if (profilePictureURL2.contains("no_photo") || !Utils.isSomething(profilePictureURL2))
                return null;
            else
                return profilePictureURL2;
        }
        return null;
    }

    /**
     * Scans every activity in the group, not only the first, and returns the first usable picture.
     */
    private String searchProfilePic(){
        for(BTNotificationActivity element :  notificationGroup.getActivities()) {
            String realPic = realProfilePic(element);
            if (Utils.isSomething(realPic))
                return realPic;
        }

        return null;
    }

    /**
     * For an unclassified group it returns null and never calls callback. Otherwise the text is
     * returned at once and the icon is delivered either right away or, for a like with a picture,
     * through Utils.drawableFromUrl.
     */
    public String viewData(Resources ctx, SureCallback<Drawable> callback){
        Type type = getType();
        if (type == null)
            return null;
        String text = "";
        boolean async = false;
        Drawable drawable = null;

        // The group size fills both the ticket and the people count, e.g. three booking activities
        // give "3" for %{ticket_count}.
        int amount = notificationGroup.getActivities().size();
        // Both event-name placeholders take the same eventName lookup.
        StrKeyVal recurringEventName = new StrKeyVal("%{recurring_event_name}", Utils.strCoalesce(eventName(),""));
        StrKeyVal eventName = new StrKeyVal("%{event_name}", Utils.strCoalesce(eventName(),""));
        StrKeyVal ticketCount = new StrKeyVal("%{ticket_count}",Utils.strCoalesce(String.valueOf(amount),"") );
        StrKeyVal peopleCount = new StrKeyVal("%{people_count}",Utils.strCoalesce(String.valueOf(amount),""));
        StrKeyVal ticketName = new StrKeyVal("%{ticket_type}", Utils.strCoalesce(ticketType(),""));

        // All four icons are loaded up front, whichever one the type uses.
        Drawable Calendar = ResourcesCompat.getDrawable(ctx, R.drawable.notification_icon_calendar, null);
        Drawable People = ResourcesCompat.getDrawable(ctx, R.drawable.notification_icon_people, null);
        Drawable Profile = ResourcesCompat.getDrawable(ctx, R.drawable.notification_icon_profile, null);
        Drawable Billetto = ResourcesCompat.getDrawable(ctx, R.drawable.notification_icon_billetto, null);

        switch (type){
            case follow:
                // Count-bearing texts pass amount, while the local helper passes -1.
                text = configRepo.localized("notification.organiser.followed_account",  amount, peopleCount);
                drawable = People;
            break;
            case book:
                text = configRepo.localized("notification.organiser.tickets_sold", amount, ticketCount, eventName);
                drawable = Calendar;
            break;
            case join:
                text = configRepo.localized("notification.organiser.amount_waitlist", amount, peopleCount, eventName);
                drawable = People;
            break;
            case like:
                text = configRepo.localized("notification.organiser.liked_event", amount, peopleCount, eventName);
                drawable = People;
                String url = searchProfilePic();
                if (Utils.isSomething(url)){
                    // the callback is answered once the picture has loaded
                    Utils.drawableFromUrl(url, callback, drawable);
                    // Skips the direct callback below, so the icon is handed over only through the
                    // URL load.
                    async = true;
                }

                break;
            case eventSoldout:
                text = localized("notification.organiser.enable_waitlists", eventName);
                drawable = Calendar;
                break;
            case bankSettings:
                text = localized("notification.organiser.bank_details_missing", eventName);
                drawable = Profile;
                break;
            case ticketSoldout:
                text = localized("notification.organiser.sold_out", ticketName, eventName);
                drawable = Calendar;
                break;
            case recurringEventFinishing:
                text = localized("notification.organiser.recurring_event_finishing", recurringEventName);
                drawable = Calendar;
                break;
            case billettoMessage:
                text = localized("notification.organiser.billetto_message");
            drawable = Billetto;
            break;
            case targetGroup:
                text = localized("notification.organiser.target_group_imported");
            drawable = Calendar;
            break;

        }


        // Every other path answers the callback here, with null if no case set an icon.
        if (!async)
            callback.onResult(drawable);

        return text;
    }

    /**
     * Used for texts that carry no count, passing -1 as the amount.
     */
    private String localized(String path, StrKeyVal... keyVal){
        return configRepo.localized(path, -1, keyVal);
    }


    public String onTapUrl(){


        // Checked before getType, which reads the first activity.
        if (firstActivity == null)
            return null;
        Type type = getType();
        if (type == null)
            return null;

        switch (type){
            case follow:
                String id = userRepo.getStringUserId();
                if (Utils.isSomething(id)) {
                    // Builds base URL + "users/" + id + "/followers" from the logged-in user's id.
                    String urlFormat = configRepo.getCurrentBaseUrl(true) + "users/" + id + "/followers";
                    return urlFormat;
                }else return null;
            case join:
                // Needs an event id from the activity data; an empty one yields no link.
                String event_id = eventId();
                if (Utils.isSomething(event_id)) {
                    String urlFormat = configRepo.getCurrentBaseUrl(true) + "e/" + event_id + "/waitlist";
                    return urlFormat;
                }
                else return null;
            // Both sold-out and bank-settings notices open fixed help links; all other types
            // return null.
            case eventSoldout:
                return "https://support.vendor.example/hc/articles/360008247613";
            case bankSettings:
                return "https://support.vendor.example/hc/articles/207310475";
            default:
                return null;
        }
    }


}
