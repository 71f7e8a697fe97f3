/*
 * Maps the SearchEvent model onto one row of the Realm table class_SearchEvent: each getter and
 * setter reads or writes a single column of the bound row after calling realm.checkIfValid(). The
 * nested SearchEventColumnInfo resolves every column index by field name, and all accessors read
 * their index from it, so no accessor depends on a column's position in the file. initTable
 * creates the table, validateTable checks an existing one and returns the resolved indices, and
 * the JSON, copy and update helpers fill rows from a JSONObject, a JsonReader or an unmanaged
 * SearchEvent. Links to Location, Organizer and UnsplashInfo and lists of Attendee and Ticket are
 * handed to those types' proxies, which share one identity cache per copy pass.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v1.Attendee;
import com.quaravex.models.v1.Location;
import com.quaravex.models.v1.Organizer;
import com.quaravex.models.v1.SearchEvent;
import com.quaravex.models.v1.Ticket;
import com.quaravex.models.v2.UnsplashInfo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so a proxy can stand wherever a SearchEvent is expected; the realm and row
 * fields it reads are inherited through SearchEvent and must be assigned before any accessor runs,
 * as the JSON and copy helpers do right after constructing a proxy.
 */
public class SearchEventRealmProxy extends SearchEvent
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the 29 persisted fields, found by column name in the table
     * passed in, so accessors never search by name at run time.
     */
    static final class SearchEventColumnInfo extends ColumnInfo {

        /**
         * Column of the primary key; validateTable also requires this column to be INTEGER,
         * non-nullable, search-indexed and named as the table's primary key.
         */
        public final long eventIdIndex;
        public final long nameIndex;
        public final long startIndex;
        public final long endIndex;
        public final long imageUrlIndex;
        public final long imagePathIndex;
        public final long categoryIndex;
        public final long subcategoryIndex;
        public final long topicIndex;
        public final long stateIndex;
        public final long eventDescriptionIndex;
        public final long minPriceIndex;
        public final long bookingUrlIndex;
        public final long sharingUrlIndex;
        public final long liveFeaturesEnabledIndex;
        /**
         * Index of a single-object link column; location, organizer and unsplashInfo each store
         * one row reference into their target table, or no link at all.
         */
        public final long locationIndex;
        /**
         * Index of a LIST link column; attendees and tickets store an ordered LinkView of row
         * references into class_Attendee and class_Ticket.
         */
        public final long attendeesIndex;
        public final long organizerIndex;
        public final long ticketsIndex;
        public final long plannedIndex;
        /**
         * Stored in a 64-bit INTEGER column although the accessors expose it as int.
         */
        public final long planned_counterIndex;
        public final long hideDatesIndex;
        public final long sectionIndex;
        public final long unsplashInfoIndex;
        public final long currencyIndex;
        public final long ticketStateIndex;
        public final long organisationIdIndex;
        public final long tagsIndex;
        public final long kindIndex;

        /**
         * Each getValidColumnIndex call resolves one field by name, given the Realm path, the
         * table and the class name; the result is kept both in a final field for direct accessor
         * use and in the name-keyed map registered at the end.
         */
        SearchEventColumnInfo(String path, Table table) {
            // One entry per persisted field, 29 in all, keyed by the same field name used as the
            // column name in initTable.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(29);
            this.eventIdIndex = getValidColumnIndex(path, table, "SearchEvent", "eventId");
            indicesMap.put("eventId", this.eventIdIndex);

            this.nameIndex = getValidColumnIndex(path, table, "SearchEvent", "name");
            indicesMap.put("name", this.nameIndex);

            this.startIndex = getValidColumnIndex(path, table, "SearchEvent", "start");
            indicesMap.put("start", this.startIndex);

            this.endIndex = getValidColumnIndex(path, table, "SearchEvent", "end");
            indicesMap.put("end", this.endIndex);

            this.imageUrlIndex = getValidColumnIndex(path, table, "SearchEvent", "imageUrl");
            indicesMap.put("imageUrl", this.imageUrlIndex);

            this.imagePathIndex = getValidColumnIndex(path, table, "SearchEvent", "imagePath");
            indicesMap.put("imagePath", this.imagePathIndex);

            this.categoryIndex = getValidColumnIndex(path, table, "SearchEvent", "category");
            indicesMap.put("category", this.categoryIndex);

            this.subcategoryIndex = getValidColumnIndex(path, table, "SearchEvent", "subcategory");
            indicesMap.put("subcategory", this.subcategoryIndex);

            this.topicIndex = getValidColumnIndex(path, table, "SearchEvent", "topic");
            indicesMap.put("topic", this.topicIndex);

            this.stateIndex = getValidColumnIndex(path, table, "SearchEvent", "state");
            indicesMap.put("state", this.stateIndex);

            this.eventDescriptionIndex = getValidColumnIndex(path, table, "SearchEvent", "eventDescription");
            indicesMap.put("eventDescription", this.eventDescriptionIndex);

            this.minPriceIndex = getValidColumnIndex(path, table, "SearchEvent", "minPrice");
            indicesMap.put("minPrice", this.minPriceIndex);

            this.bookingUrlIndex = getValidColumnIndex(path, table, "SearchEvent", "bookingUrl");
            indicesMap.put("bookingUrl", this.bookingUrlIndex);

            this.sharingUrlIndex = getValidColumnIndex(path, table, "SearchEvent", "sharingUrl");
            indicesMap.put("sharingUrl", this.sharingUrlIndex);

            this.liveFeaturesEnabledIndex = getValidColumnIndex(path, table, "SearchEvent", "liveFeaturesEnabled");
            indicesMap.put("liveFeaturesEnabled", this.liveFeaturesEnabledIndex);

            this.locationIndex = getValidColumnIndex(path, table, "SearchEvent", "location");
            indicesMap.put("location", this.locationIndex);

            this.attendeesIndex = getValidColumnIndex(path, table, "SearchEvent", "attendees");
            indicesMap.put("attendees", this.attendeesIndex);

            this.organizerIndex = getValidColumnIndex(path, table, "SearchEvent", "organizer");
            indicesMap.put("organizer", this.organizerIndex);

            this.ticketsIndex = getValidColumnIndex(path, table, "SearchEvent", "tickets");
            indicesMap.put("tickets", this.ticketsIndex);

            this.plannedIndex = getValidColumnIndex(path, table, "SearchEvent", "planned");
            indicesMap.put("planned", this.plannedIndex);

            this.planned_counterIndex = getValidColumnIndex(path, table, "SearchEvent", "planned_counter");
            indicesMap.put("planned_counter", this.planned_counterIndex);

            this.hideDatesIndex = getValidColumnIndex(path, table, "SearchEvent", "hideDates");
            indicesMap.put("hideDates", this.hideDatesIndex);

            this.sectionIndex = getValidColumnIndex(path, table, "SearchEvent", "section");
            indicesMap.put("section", this.sectionIndex);

            this.unsplashInfoIndex = getValidColumnIndex(path, table, "SearchEvent", "unsplashInfo");
            indicesMap.put("unsplashInfo", this.unsplashInfoIndex);

            this.currencyIndex = getValidColumnIndex(path, table, "SearchEvent", "currency");
            indicesMap.put("currency", this.currencyIndex);

            this.ticketStateIndex = getValidColumnIndex(path, table, "SearchEvent", "ticketState");
            indicesMap.put("ticketState", this.ticketStateIndex);

            this.organisationIdIndex = getValidColumnIndex(path, table, "SearchEvent", "organisationId");
            indicesMap.put("organisationId", this.organisationIdIndex);

            this.tagsIndex = getValidColumnIndex(path, table, "SearchEvent", "tags");
            indicesMap.put("tags", this.tagsIndex);

            this.kindIndex = getValidColumnIndex(path, table, "SearchEvent", "kind");
            indicesMap.put("kind", this.kindIndex);

            // Registers the name-to-index map with the ColumnInfo base, so the same indices can be
            // looked up by field name as well as through the final fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplies every column index the accessors use; it is the constructor argument, which the
     * helpers in this class obtain from realm.schema.getColumnInfo(SearchEvent.class).
     */
    private final SearchEventColumnInfo columnInfo;
    /**
     * Built on the first getAttendees call and returned by every later call, so all callers of one
     * proxy share the same RealmList over the attendees LinkView.
     */
    private RealmList<Attendee> attendeesRealmList;
    /**
     * Cached the same way as the attendees list, for the tickets LinkView.
     */
    private RealmList<Ticket> ticketsRealmList;
    /**
     * Persisted field names in exactly the order initTable adds the columns; exposed read-only
     * through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("eventId");
        fieldNames.add("name");
        fieldNames.add("start");
        fieldNames.add("end");
        fieldNames.add("imageUrl");
        fieldNames.add("imagePath");
        fieldNames.add("category");
        fieldNames.add("subcategory");
        fieldNames.add("topic");
        fieldNames.add("state");
        fieldNames.add("eventDescription");
        fieldNames.add("minPrice");
        fieldNames.add("bookingUrl");
        fieldNames.add("sharingUrl");
        fieldNames.add("liveFeaturesEnabled");
        fieldNames.add("location");
        fieldNames.add("attendees");
        fieldNames.add("organizer");
        fieldNames.add("tickets");
        fieldNames.add("planned");
        fieldNames.add("planned_counter");
        fieldNames.add("hideDates");
        fieldNames.add("section");
        fieldNames.add("unsplashInfo");
        fieldNames.add("currency");
        fieldNames.add("ticketState");
        fieldNames.add("organisationId");
        fieldNames.add("tags");
        fieldNames.add("kind");
        // Wrapped as unmodifiable so no caller of getFieldNames can change the shared static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast ties a proxy to SearchEvent column info; info built for another class fails here
     * with ClassCastException. realm and row are not set here, so a proxy is unusable until a
     * caller assigns both.
     */
    SearchEventRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SearchEventColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getEventId() {
        // checkIfValid runs before the row is touched, here and in every other accessor, so each
        // read or write first passes the Realm's own validity check.
        realm.checkIfValid();
        // eventId is created non-nullable by initTable, so it is read straight from the column
        // with no null test.
        return (long) row.getLong(columnInfo.eventIdIndex);
    }

    /**
     * Writes the primary key column directly; no check for another row already holding the same
     * value is made in this method.
     */
    public void setEventId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.eventIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        // Returns the stored string of the name column as read from the row; the String getters
        // below work the same way on their own columns.
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * Every String column is created nullable, so null is stored as a database null through
     * setNull; the early return keeps setString from ever receiving null.
     */
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public Date getStart() {
        realm.checkIfValid();
        // The explicit isNull test turns a null cell into a null Date before getDate is reached;
        // the String getters have no such step.
        if (row.isNull(columnInfo.startIndex)) {
            return null;
        }
        return (java.util.Date) row.getDate(columnInfo.startIndex);
    }

    /**
     * Null clears the cell through setNull; any other Date is stored through setDate.
     */
    public void setStart(Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.startIndex);
            return;
        }
        row.setDate(columnInfo.startIndex, (java.util.Date) value);
    }

    @SuppressWarnings("cast")
    public Date getEnd() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.endIndex)) {
            return null;
        }
        return (java.util.Date) row.getDate(columnInfo.endIndex);
    }

    /**
     * Mirrors setStart for the end column; start and end are stored independently, with no
     * ordering check between them.
     */
    public void setEnd(Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.endIndex);
            return;
        }
        row.setDate(columnInfo.endIndex, (java.util.Date) value);
    }

    /**
     * Reads the imageUrl column; a null cell is set through setImageUrl(null) or by a JSON null.
     */
    @SuppressWarnings("cast")
    public String getImageUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imageUrlIndex);
    }

    public void setImageUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imageUrlIndex);
            return;
        }
        row.setString(columnInfo.imageUrlIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getImagePath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imagePathIndex);
    }

    /**
     * Null clears imagePath; imageUrl and imagePath are separate columns and neither setter
     * touches the other.
     */
    public void setImagePath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imagePathIndex);
            return;
        }
        row.setString(columnInfo.imagePathIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getCategory() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.categoryIndex);
    }

    /**
     * Same null-to-setNull rule as setName; category and subcategory are stored as plain strings
     * with no link between them.
     */
    public void setCategory(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.categoryIndex);
            return;
        }
        row.setString(columnInfo.categoryIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getSubcategory() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.subcategoryIndex);
    }

    public void setSubcategory(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.subcategoryIndex);
            return;
        }
        row.setString(columnInfo.subcategoryIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getTopic() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.topicIndex);
    }

    /**
     * Stores the topic text as given, or null through setNull.
     */
    public void setTopic(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.topicIndex);
            return;
        }
        row.setString(columnInfo.topicIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getState() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stateIndex);
    }

    /**
     * Stores state as free text; no set of allowed values is checked here.
     */
    public void setState(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stateIndex);
            return;
        }
        row.setString(columnInfo.stateIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getEventDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.eventDescriptionIndex);
    }

    /**
     * Same nullable String pattern as setName, on the eventDescription column.
     */
    public void setEventDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.eventDescriptionIndex);
            return;
        }
        row.setString(columnInfo.eventDescriptionIndex, (String) value);
    }

    /**
     * minPrice is kept as text in a STRING column, not as a number; any numeric parsing is left to
     * the caller.
     */
    @SuppressWarnings("cast")
    public String getMinPrice() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.minPriceIndex);
    }

    public void setMinPrice(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.minPriceIndex);
            return;
        }
        row.setString(columnInfo.minPriceIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getBookingUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bookingUrlIndex);
    }

    /**
     * Same nullable String pattern, on the bookingUrl column; the value is not checked for URL
     * form.
     */
    public void setBookingUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bookingUrlIndex);
            return;
        }
        row.setString(columnInfo.bookingUrlIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getSharingUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sharingUrlIndex);
    }

    /**
     * Same nullable String pattern, on the sharingUrl column.
     */
    public void setSharingUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sharingUrlIndex);
            return;
        }
        row.setString(columnInfo.sharingUrlIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public boolean isLiveFeaturesEnabled() {
        realm.checkIfValid();
        // Boolean columns are created non-nullable, so there is no null case to handle and the
        // stored flag is returned directly.
        return (boolean) row.getBoolean(columnInfo.liveFeaturesEnabledIndex);
    }

    /**
     * Writes the flag; a JSON null for this field never reaches here, since both JSON readers
     * throw first.
     */
    public void setLiveFeaturesEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.liveFeaturesEnabledIndex, (boolean) value);
    }

    @SuppressWarnings("cast")
    public Location getLocation() {
        realm.checkIfValid();
        // A cleared link returns null; otherwise the stored row index is turned into a Location of
        // this Realm through realm.get.
        if (row.isNullLink(columnInfo.locationIndex)) {
            return null;
        }
        return realm.get(com.quaravex.models.v1.Location.class, row.getLink(columnInfo.locationIndex));
    }

    /**
     * The link stores only the target's row index, so only a valid managed Location of this same
     * Realm instance is accepted; an IllegalArgumentException is thrown for anything else.
     */
    public void setLocation(Location value) {
        realm.checkIfValid();
        if (value == null) {
            // Only the link is cleared; this method removes no Location row.
            row.nullifyLink(columnInfo.locationIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Realm instances are compared by reference, so a Location from a second instance opened
        // on the same file is still rejected here.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Links to the target row itself, not to a copy of its values, so later edits to that
        // Location show through this event.
        row.setLink(columnInfo.locationIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public RealmList<Attendee> getAttendees() {
        // The RealmList wraps the LinkView, so adding or removing through it changes the stored
        // links; the cached field means repeated calls return the same wrapper.
        realm.checkIfValid();
        if (attendeesRealmList != null) {
            return attendeesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.attendeesIndex);
            attendeesRealmList = new RealmList<Attendee>(com.quaravex.models.v1.Attendee.class, linkView, realm);
            return attendeesRealmList;
        }
    }

    /**
     * Replaces the whole link list: existing links are cleared first, so null or an empty list
     * leaves no attendees. Elements are checked as they are added, so an invalid element throws
     * after the earlier ones are already linked. Only links change; no Attendee row is removed.
     */
    public void setAttendees(RealmList<Attendee> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.attendeesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Iterates as RealmObject because only isValid, realm and row are needed; each element
        // must be managed by this very Realm instance.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index, keeping the order of value in the stored list.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Same pattern as getLocation, resolving the organizer link to an Organizer of this Realm.
     */
    @SuppressWarnings("cast")
    public Organizer getOrganizer() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.organizerIndex)) {
            return null;
        }
        return realm.get(com.quaravex.models.v1.Organizer.class, row.getLink(columnInfo.organizerIndex));
    }

    /**
     * Same rules as setLocation: null clears the link, and any other value must be a valid object
     * of this Realm instance.
     */
    public void setOrganizer(Organizer value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.organizerIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.organizerIndex, value.row.getIndex());
    }

    /**
     * Same lazy, cached wrapping as getAttendees, over the tickets LinkView.
     */
    @SuppressWarnings("cast")
    public RealmList<Ticket> getTickets() {
        realm.checkIfValid();
        if (ticketsRealmList != null) {
            return ticketsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.ticketsIndex);
            ticketsRealmList = new RealmList<Ticket>(com.quaravex.models.v1.Ticket.class, linkView, realm);
            return ticketsRealmList;
        }
    }

    /**
     * Same replace-all behaviour as setAttendees: clear first, then link each valid element of
     * this Realm in order, throwing on the first element that fails.
     */
    public void setTickets(RealmList<Ticket> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.ticketsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Non-nullable boolean column, read directly.
     */
    @SuppressWarnings("cast")
    public boolean isPlanned() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.plannedIndex);
    }

    public void setPlanned(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.plannedIndex, (boolean) value);
    }

    /**
     * The column holds a long; the cast keeps only the low 32 bits, so a stored 4294967297 comes
     * back as 1.
     */
    @SuppressWarnings("cast")
    public int getPlanned_counter() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.planned_counterIndex);
    }

    /**
     * The int widens to long without loss, so any value written here reads back unchanged through
     * the getter.
     */
    public void setPlanned_counter(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.planned_counterIndex, (long) value);
    }

    /**
     * Non-nullable boolean column, read directly like isPlanned.
     */
    @SuppressWarnings("cast")
    public boolean isHideDates() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.hideDatesIndex);
    }

    public void setHideDates(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.hideDatesIndex, (boolean) value);
    }

    /**
     * Reads section as a nullable String like the other text columns.
     */
    @SuppressWarnings("cast")
    public String getSection() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sectionIndex);
    }

    public void setSection(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sectionIndex);
            return;
        }
        row.setString(columnInfo.sectionIndex, (String) value);
    }

    /**
     * Resolves the unsplashInfo link the same way as getLocation, into the v2 UnsplashInfo model.
     */
    @SuppressWarnings("cast")
    public UnsplashInfo getUnsplashInfo() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.unsplashInfoIndex)) {
            return null;
        }
        return realm.get(com.quaravex.models.v2.UnsplashInfo.class, row.getLink(columnInfo.unsplashInfoIndex));
    }

    /**
     * Same rules as setLocation; the target table is class_UnsplashInfo.
     */
    public void setUnsplashInfo(UnsplashInfo value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.unsplashInfoIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.unsplashInfoIndex, value.row.getIndex());
    }

    /**
     * currency is free text; no format is checked on read or write.
     */
    @SuppressWarnings("cast")
    public String getCurrency() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currencyIndex);
    }

    public void setCurrency(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currencyIndex);
            return;
        }
        row.setString(columnInfo.currencyIndex, (String) value);
    }

    /**
     * ticketState is a nullable String column read as is.
     */
    @SuppressWarnings("cast")
    public String getTicketState() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.ticketStateIndex);
    }

    public void setTicketState(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ticketStateIndex);
            return;
        }
        row.setString(columnInfo.ticketStateIndex, (String) value);
    }

    /**
     * Same narrowing cast from the stored long to int as getPlanned_counter.
     */
    @SuppressWarnings("cast")
    public int getOrganisationId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.organisationIdIndex);
    }

    /**
     * Widening to long keeps every int value exactly.
     */
    public void setOrganisationId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.organisationIdIndex, (long) value);
    }

    /**
     * tags is one String column, not a list; splitting it into parts is left to callers.
     */
    @SuppressWarnings("cast")
    public String getTags() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.tagsIndex);
    }

    public void setTags(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.tagsIndex);
            return;
        }
        row.setString(columnInfo.tagsIndex, (String) value);
    }

    /**
     * Reads the kind column; the last of the 29 fields in schema order.
     */
    @SuppressWarnings("cast")
    public String getKind() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.kindIndex);
    }

    /**
     * Same nullable String pattern as setName, on the kind column.
     */
    public void setKind(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.kindIndex);
            return;
        }
        row.setString(columnInfo.kindIndex, (String) value);
    }

    /**
     * Creates class_SearchEvent with its 29 columns in FIELD_NAMES order when the transaction
     * lacks it; an existing table is returned without any column check, which is validateTable's
     * job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SearchEvent")) {
            Table table = transaction.getTable("class_SearchEvent");
            // The third argument is nullability: the long, int and boolean fields get non-nullable
            // columns, while every String and Date column accepts null, matching the setNull
            // branches in the setters.
            table.addColumn(RealmFieldType.INTEGER, "eventId", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.DATE, "start", true);
            table.addColumn(RealmFieldType.DATE, "end", true);
            table.addColumn(RealmFieldType.STRING, "imageUrl", true);
            table.addColumn(RealmFieldType.STRING, "imagePath", true);
            table.addColumn(RealmFieldType.STRING, "category", true);
            table.addColumn(RealmFieldType.STRING, "subcategory", true);
            table.addColumn(RealmFieldType.STRING, "topic", true);
            table.addColumn(RealmFieldType.STRING, "state", true);
            table.addColumn(RealmFieldType.STRING, "eventDescription", true);
            table.addColumn(RealmFieldType.STRING, "minPrice", true);
            table.addColumn(RealmFieldType.STRING, "bookingUrl", true);
            table.addColumn(RealmFieldType.STRING, "sharingUrl", true);
            table.addColumn(RealmFieldType.BOOLEAN, "liveFeaturesEnabled", false);
            // A link column needs its target table to exist, so a missing class_Location is
            // created first through LocationRealmProxy.initTable before the link column is added.
            if (!transaction.hasTable("class_Location")) {
                LocationRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "location", transaction.getTable("class_Location"));
            // Same order rule for the list link: the Attendee table is made first, then the LIST
            // column pointing at it.
            if (!transaction.hasTable("class_Attendee")) {
                AttendeeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "attendees", transaction.getTable("class_Attendee"));
            // The Organizer target table is ensured before its OBJECT link column is added.
            if (!transaction.hasTable("class_Organizer")) {
                OrganizerRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "organizer", transaction.getTable("class_Organizer"));
            // The Ticket target table is ensured before its LIST link column is added.
            if (!transaction.hasTable("class_Ticket")) {
                TicketRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "tickets", transaction.getTable("class_Ticket"));
            table.addColumn(RealmFieldType.BOOLEAN, "planned", false);
            table.addColumn(RealmFieldType.INTEGER, "planned_counter", false);
            table.addColumn(RealmFieldType.BOOLEAN, "hideDates", false);
            table.addColumn(RealmFieldType.STRING, "section", true);
            // The UnsplashInfo target table is ensured before its OBJECT link column is added.
            if (!transaction.hasTable("class_UnsplashInfo")) {
                UnsplashInfoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "unsplashInfo", transaction.getTable("class_UnsplashInfo"));
            table.addColumn(RealmFieldType.STRING, "currency", true);
            table.addColumn(RealmFieldType.STRING, "ticketState", true);
            table.addColumn(RealmFieldType.INTEGER, "organisationId", false);
            table.addColumn(RealmFieldType.STRING, "tags", true);
            table.addColumn(RealmFieldType.STRING, "kind", true);
            // Adds the search index on eventId and then names eventId as primary key;
            // validateTable later demands both, so a table built here passes those checks.
            table.addSearchIndex(table.getColumnIndex("eventId"));
            table.setPrimaryKey("eventId");
            return table;
        }
        // An existing table is returned as is, so a schema that differs is only caught when
        // validateTable runs.
        return transaction.getTable("class_SearchEvent");
    }

    /**
     * Checks an existing table against this class and returns the resolved column indices; any
     * mismatch throws RealmMigrationNeededException carrying the file path. Fields are checked one
     * by one in schema order, so only the first problem found is reported.
     */
    public static SearchEventColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SearchEvent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The SearchEvent class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SearchEvent");
        // The count must be exactly 29: an extra column fails as surely as a missing one, e.g. a
        // table with 30 columns reports expected 29 but was 30.
        if (table.getColumnCount() != 29) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 29 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from columns 0 through 28; the count check above guarantees
        // those indices all exist.
        for (long i = 0; i < 29; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks because the nullability, key and
        // link-target checks below read columns through columnInfo.
        final SearchEventColumnInfo columnInfo = new SearchEventColumnInfo(transaction.getPath(), table);

        // Every field is checked the same way: the name must exist, the type must match, then
        // nullability must fit the field's Java type, so primitives must be non-nullable and
        // Strings and Dates nullable.
        if (!columnTypes.containsKey("eventId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'eventId' in existing Realm file.");
        }
        // eventId is a primitive long, so a nullable column is rejected.
        if (table.isColumnNullable(columnInfo.eventIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventId' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column indices: the table's primary key must be exactly the eventId column, not
        // just any key.
        if (table.getPrimaryKey() != table.getColumnIndex("eventId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'eventId' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on eventId must be present too, as initTable creates it.
        if (!table.hasSearchIndex(table.getColumnIndex("eventId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'eventId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String fields must accept null because their setters store null through setNull.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("start")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'start' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'start' in existing Realm file.");
        }
        // Date fields must accept null too, since setStart and setEnd store null through setNull.
        if (!table.isColumnNullable(columnInfo.startIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'start' is required. Either set @Required to field 'start' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("end")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'end' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'end' in existing Realm file.");
        }
        // Same nullable requirement for the end column.
        if (!table.isColumnNullable(columnInfo.endIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'end' is required. Either set @Required to field 'end' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("imageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imageUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imageUrl' is required. Either set @Required to field 'imageUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("imagePath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imagePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imagePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imagePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imagePathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imagePath' is required. Either set @Required to field 'imagePath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("category")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'category' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'category' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.categoryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'category' is required. Either set @Required to field 'category' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("subcategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subcategory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subcategory") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'subcategory' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subcategoryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'subcategory' is required. Either set @Required to field 'subcategory' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("topic")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'topic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("topic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'topic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.topicIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'topic' is required. Either set @Required to field 'topic' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'state' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'state' is required. Either set @Required to field 'state' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("eventDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'eventDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.eventDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventDescription' is required. Either set @Required to field 'eventDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("minPrice")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'minPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("minPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'minPrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.minPriceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'minPrice' is required. Either set @Required to field 'minPrice' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bookingUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bookingUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bookingUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bookingUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bookingUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bookingUrl' is required. Either set @Required to field 'bookingUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sharingUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sharingUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sharingUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sharingUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sharingUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sharingUrl' is required. Either set @Required to field 'sharingUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("liveFeaturesEnabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'liveFeaturesEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("liveFeaturesEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'liveFeaturesEnabled' in existing Realm file.");
        }
        // Boolean fields map to primitives, so a nullable column is rejected here.
        if (table.isColumnNullable(columnInfo.liveFeaturesEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'liveFeaturesEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'liveFeaturesEnabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("location")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'location' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // For a single link the column must be OBJECT, the class_Location table must exist, and
        // the link's actual target must have the same schema as class_Location.
        if (columnTypes.get("location") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Location' for field 'location'");
        }
        if (!transaction.hasTable("class_Location")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Location' for field 'location'");
        }
        Table table_1 = transaction.getTable("class_Location");
        // hasSameSchema compares the table the column really links to with class_Location, so a
        // link aimed at some other table fails even when the field name and type match.
        if (!table.getLinkTarget(columnInfo.locationIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'location': '" + table.getLinkTarget(columnInfo.locationIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("attendees")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'attendees'");
        }
        // List fields must be of type LIST; the table and target-schema checks that follow mirror
        // the single-link ones.
        if (columnTypes.get("attendees") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Attendee' for field 'attendees'");
        }
        if (!transaction.hasTable("class_Attendee")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Attendee' for field 'attendees'");
        }
        Table table_2 = transaction.getTable("class_Attendee");
        // The attendees link must target a table with the same schema as class_Attendee.
        if (!table.getLinkTarget(columnInfo.attendeesIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'attendees': '" + table.getLinkTarget(columnInfo.attendeesIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("organizer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'organizer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("organizer") != RealmFieldType.OBJECT) {
            // Same OBJECT, table-exists and target-schema checks for organizer against
            // class_Organizer.
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Organizer' for field 'organizer'");
        }
        if (!transaction.hasTable("class_Organizer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Organizer' for field 'organizer'");
        }
        Table table_3 = transaction.getTable("class_Organizer");
        if (!table.getLinkTarget(columnInfo.organizerIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'organizer': '" + table.getLinkTarget(columnInfo.organizerIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("tickets")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tickets'");
        }
        if (columnTypes.get("tickets") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Ticket' for field 'tickets'");
        }
        if (!transaction.hasTable("class_Ticket")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Ticket' for field 'tickets'");
        }
        Table table_4 = transaction.getTable("class_Ticket");
        // The tickets link must target a table with the same schema as class_Ticket.
        if (!table.getLinkTarget(columnInfo.ticketsIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'tickets': '" + table.getLinkTarget(columnInfo.ticketsIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("planned")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'planned' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("planned") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'planned' in existing Realm file.");
        }
        // planned is a primitive boolean, so its column must be non-nullable.
        if (table.isColumnNullable(columnInfo.plannedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'planned' does support null values in the existing Realm file. Use corresponding boxed type for field 'planned' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("planned_counter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'planned_counter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("planned_counter") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'planned_counter' in existing Realm file.");
        }
        // planned_counter is a primitive int, so its column must be INTEGER and non-nullable.
        if (table.isColumnNullable(columnInfo.planned_counterIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'planned_counter' does support null values in the existing Realm file. Use corresponding boxed type for field 'planned_counter' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("hideDates")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hideDates' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hideDates") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'hideDates' in existing Realm file.");
        }
        // hideDates is a primitive boolean, so its column must be non-nullable.
        if (table.isColumnNullable(columnInfo.hideDatesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hideDates' does support null values in the existing Realm file. Use corresponding boxed type for field 'hideDates' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("section")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'section' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("section") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'section' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sectionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'section' is required. Either set @Required to field 'section' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("unsplashInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unsplashInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unsplashInfo") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UnsplashInfo' for field 'unsplashInfo'");
        }
        if (!transaction.hasTable("class_UnsplashInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UnsplashInfo' for field 'unsplashInfo'");
        }
        Table table_5 = transaction.getTable("class_UnsplashInfo");
        // The unsplashInfo link must target a table with the same schema as class_UnsplashInfo.
        if (!table.getLinkTarget(columnInfo.unsplashInfoIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'unsplashInfo': '" + table.getLinkTarget(columnInfo.unsplashInfoIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        if (!columnTypes.containsKey("currency")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currencyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency' is required. Either set @Required to field 'currency' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("ticketState")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticketState' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketState") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ticketState' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ticketStateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticketState' is required. Either set @Required to field 'ticketState' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("organisationId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'organisationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("organisationId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'organisationId' in existing Realm file.");
        }
        // organisationId is a primitive int, so its column must be non-nullable.
        if (table.isColumnNullable(columnInfo.organisationIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'organisationId' does support null values in the existing Realm file. Use corresponding boxed type for field 'organisationId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("tags")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tags' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tags") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tags' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tagsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tags' is required. Either set @Required to field 'tags' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("kind")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kind") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kind' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kindIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kind' is required. Either set @Required to field 'kind' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all 29 fields passed; the indices returned here are what the proxies
        // read columns through.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; callers cannot add or remove names through it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills one SearchEvent row from a JSONObject. With update true, the row whose eventId matches
     * the JSON value is reused; otherwise a new row is created. Keys absent from the JSON leave
     * their columns as they were, so an update touches only fields present. Nested objects and
     * list items go through their own proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static SearchEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        SearchEvent obj = null;
        if (update) {
            Table table = realm.getTable(SearchEvent.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 stands for no matching row; it stays so when the lookup is skipped.
            long rowIndex = -1L;
            // org.json isNull is true both for an explicit null and for a missing key, so either
            // case skips the lookup.
            if (!json.isNull("eventId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("eventId"));
            }
            if (rowIndex != -1L) {
                // Wraps the found row in a fresh proxy; realm and row are assigned by hand because
                // the constructor takes only the column info.
                obj = new SearchEventRealmProxy(realm.schema.getColumnInfo(SearchEvent.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached when update is false or when no row had the key.
        if (obj == null) {
            // The key value, when present, is passed to createObject so the new row starts with
            // it; e.g. eventId 42 creates the row with key 42.
            if (json.has("eventId")) {
                if (json.isNull("eventId")) {
                    // A present but null eventId is passed on as a null key; the eventId check
                    // just below then throws IllegalArgumentException for it.
                    obj = realm.createObject(SearchEvent.class, null);
                } else {
                    obj = realm.createObject(SearchEvent.class, Long.valueOf(json.getLong("eventId")));
                }
            } else {
                // Without an eventId key the row is created with no key value given.
                obj = realm.createObject(SearchEvent.class);
            }
        }
        // eventId is written again even on a new row; on that path it stores the same value the
        // row was created with.
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventId to null.");
            } else {
                obj.setEventId((long) json.getLong("eventId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        // A String value is parsed by JsonUtils.stringToDate; any other value is read with getLong
        // as milliseconds since the epoch, so 86400000 means one day after it.
        if (json.has("start")) {
            if (json.isNull("start")) {
                obj.setStart(null);
            } else {
                Object timestamp = json.get("start");
                if (timestamp instanceof String) {
                    obj.setStart(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setStart(new Date(json.getLong("start")));
                }
            }
        }
        // Same date handling as start: null clears, text is parsed, a number is taken as epoch
        // milliseconds.
        if (json.has("end")) {
            if (json.isNull("end")) {
                obj.setEnd(null);
            } else {
                Object timestamp = json.get("end");
                if (timestamp instanceof String) {
                    obj.setEnd(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setEnd(new Date(json.getLong("end")));
                }
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                obj.setImageUrl(null);
            } else {
                obj.setImageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("imagePath")) {
            if (json.isNull("imagePath")) {
                obj.setImagePath(null);
            } else {
                obj.setImagePath((String) json.getString("imagePath"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                obj.setCategory(null);
            } else {
                obj.setCategory((String) json.getString("category"));
            }
        }
        if (json.has("subcategory")) {
            if (json.isNull("subcategory")) {
                obj.setSubcategory(null);
            } else {
                obj.setSubcategory((String) json.getString("subcategory"));
            }
        }
        if (json.has("topic")) {
            if (json.isNull("topic")) {
                obj.setTopic(null);
            } else {
                obj.setTopic((String) json.getString("topic"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                obj.setState(null);
            } else {
                obj.setState((String) json.getString("state"));
            }
        }
        if (json.has("eventDescription")) {
            if (json.isNull("eventDescription")) {
                obj.setEventDescription(null);
            } else {
                obj.setEventDescription((String) json.getString("eventDescription"));
            }
        }
        if (json.has("minPrice")) {
            if (json.isNull("minPrice")) {
                obj.setMinPrice(null);
            } else {
                obj.setMinPrice((String) json.getString("minPrice"));
            }
        }
        if (json.has("bookingUrl")) {
            if (json.isNull("bookingUrl")) {
                obj.setBookingUrl(null);
            } else {
                obj.setBookingUrl((String) json.getString("bookingUrl"));
            }
        }
        if (json.has("sharingUrl")) {
            if (json.isNull("sharingUrl")) {
                obj.setSharingUrl(null);
            } else {
                obj.setSharingUrl((String) json.getString("sharingUrl"));
            }
        }
        // Primitive fields reject an explicit null with IllegalArgumentException; a missing key
        // leaves the field untouched.
        if (json.has("liveFeaturesEnabled")) {
            if (json.isNull("liveFeaturesEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field liveFeaturesEnabled to null.");
            } else {
                obj.setLiveFeaturesEnabled((boolean) json.getBoolean("liveFeaturesEnabled"));
            }
        }
        // The nested Location is created or updated through its own proxy with the same update
        // flag and then linked; a JSON null clears the link.
        if (json.has("location")) {
            if (json.isNull("location")) {
                obj.setLocation(null);
            } else {
                obj.setLocation(LocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("location"), update));
            }
        }
        // A JSON null clears the list; otherwise each array element becomes a row through
        // AttendeeRealmProxy and is appended in array order, so an empty array leaves the list
        // empty.
        if (json.has("attendees")) {
            if (json.isNull("attendees")) {
                obj.setAttendees(null);
            } else {
                // Clearing first makes the result mirror the array instead of adding to links the
                // row already held, which matters on the update path.
                obj.getAttendees().clear();
                JSONArray array = json.getJSONArray("attendees");
                for (int i = 0; i < array.length(); i++) {
                    Attendee item = AttendeeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getAttendees().add(item);
                }
            }
        }
        // Same nested create-or-update and link step for organizer.
        if (json.has("organizer")) {
            if (json.isNull("organizer")) {
                obj.setOrganizer(null);
            } else {
                obj.setOrganizer(OrganizerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("organizer"), update));
            }
        }
        // Same clear-then-append handling as attendees, through TicketRealmProxy.
        if (json.has("tickets")) {
            if (json.isNull("tickets")) {
                obj.setTickets(null);
            } else {
                obj.getTickets().clear();
                JSONArray array = json.getJSONArray("tickets");
                for (int i = 0; i < array.length(); i++) {
                    Ticket item = TicketRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTickets().add(item);
                }
            }
        }
        if (json.has("planned")) {
            if (json.isNull("planned")) {
                throw new IllegalArgumentException("Trying to set non-nullable field planned to null.");
            } else {
                obj.setPlanned((boolean) json.getBoolean("planned"));
            }
        }
        // getInt reads the number as int; the setter then widens it to long for storage.
        if (json.has("planned_counter")) {
            if (json.isNull("planned_counter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field planned_counter to null.");
            } else {
                obj.setPlanned_counter((int) json.getInt("planned_counter"));
            }
        }
        if (json.has("hideDates")) {
            if (json.isNull("hideDates")) {
                throw new IllegalArgumentException("Trying to set non-nullable field hideDates to null.");
            } else {
                obj.setHideDates((boolean) json.getBoolean("hideDates"));
            }
        }
        if (json.has("section")) {
            if (json.isNull("section")) {
                obj.setSection(null);
            } else {
                obj.setSection((String) json.getString("section"));
            }
        }
        // Same nested handling for unsplashInfo through UnsplashInfoRealmProxy.
        if (json.has("unsplashInfo")) {
            if (json.isNull("unsplashInfo")) {
                obj.setUnsplashInfo(null);
            } else {
                obj.setUnsplashInfo(UnsplashInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("unsplashInfo"), update));
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                obj.setCurrency(null);
            } else {
                obj.setCurrency((String) json.getString("currency"));
            }
        }
        if (json.has("ticketState")) {
            if (json.isNull("ticketState")) {
                obj.setTicketState(null);
            } else {
                obj.setTicketState((String) json.getString("ticketState"));
            }
        }
        // organisationId is primitive, so an explicit null throws instead of clearing.
        if (json.has("organisationId")) {
            if (json.isNull("organisationId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field organisationId to null.");
            } else {
                obj.setOrganisationId((int) json.getInt("organisationId"));
            }
        }
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                obj.setTags(null);
            } else {
                obj.setTags((String) json.getString("tags"));
            }
        }
        if (json.has("kind")) {
            if (json.isNull("kind")) {
                obj.setKind(null);
            } else {
                obj.setKind((String) json.getString("kind"));
            }
        }
        // The returned object is the managed row, whether an existing one was reused or a new one
        // made.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created row, consuming tokens from its
     * opening to its closing brace. Unlike the JSONObject variant it never looks up an existing
     * row: createObject runs before eventId is read, with no key given. Unknown names are skipped,
     * so extra keys in the input are tolerated.
     */
    @SuppressWarnings("cast")
    public static SearchEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SearchEvent obj = realm.createObject(SearchEvent.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("eventId")) {
                // skipValue consumes the null token before the throw, so the reader is past it
                // when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventId to null.");
                } else {
                    obj.setEventId((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("start")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStart(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setStart(new Date(timestamp));
                    }
                } else {
                    obj.setStart((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("end")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEnd(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setEnd(new Date(timestamp));
                    }
                } else {
                    obj.setEnd((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImageUrl(null);
                } else {
                    obj.setImageUrl((String) reader.nextString());
                }
            } else if (name.equals("imagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImagePath(null);
                } else {
                    obj.setImagePath((String) reader.nextString());
                }
            } else if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCategory(null);
                } else {
                    obj.setCategory((String) reader.nextString());
                }
            } else if (name.equals("subcategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSubcategory(null);
                } else {
                    obj.setSubcategory((String) reader.nextString());
                }
            } else if (name.equals("topic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTopic(null);
                } else {
                    obj.setTopic((String) reader.nextString());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setState(null);
                } else {
                    obj.setState((String) reader.nextString());
                }
            } else if (name.equals("eventDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEventDescription(null);
                } else {
                    obj.setEventDescription((String) reader.nextString());
                }
            } else if (name.equals("minPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMinPrice(null);
                } else {
                    obj.setMinPrice((String) reader.nextString());
                }
            } else if (name.equals("bookingUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBookingUrl(null);
                } else {
                    obj.setBookingUrl((String) reader.nextString());
                }
            } else if (name.equals("sharingUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSharingUrl(null);
                } else {
                    obj.setSharingUrl((String) reader.nextString());
                }
            } else if (name.equals("liveFeaturesEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field liveFeaturesEnabled to null.");
                } else {
                    obj.setLiveFeaturesEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLocation(null);
                } else {
                    // The nested Location is read from the same shared reader, continuing at its
                    // current position, and the result is linked.
                    obj.setLocation(LocationRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("attendees")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAttendees(null);
                } else {
                    // Items are read while hasNext is true, each through AttendeeRealmProxy, and
                    // appended in stream order; endArray then closes the array so the outer loop
                    // can read the next name.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Attendee item = AttendeeRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getAttendees().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("organizer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOrganizer(null);
                } else {
                    // The nested Organizer is read from the same reader and linked.
                    obj.setOrganizer(OrganizerRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("tickets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTickets(null);
                } else {
                    // Same array loop as attendees, through TicketRealmProxy.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Ticket item = TicketRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTickets().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("planned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field planned to null.");
                } else {
                    obj.setPlanned((boolean) reader.nextBoolean());
                }
            } else if (name.equals("planned_counter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field planned_counter to null.");
                } else {
                    obj.setPlanned_counter((int) reader.nextInt());
                }
            } else if (name.equals("hideDates")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field hideDates to null.");
                } else {
                    obj.setHideDates((boolean) reader.nextBoolean());
                }
            } else if (name.equals("section")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSection(null);
                } else {
                    obj.setSection((String) reader.nextString());
                }
            } else if (name.equals("unsplashInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnsplashInfo(null);
                } else {
                    // The nested UnsplashInfo is read from the same reader and linked.
                    obj.setUnsplashInfo(UnsplashInfoRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("currency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency(null);
                } else {
                    obj.setCurrency((String) reader.nextString());
                }
            } else if (name.equals("ticketState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTicketState(null);
                } else {
                    obj.setTicketState((String) reader.nextString());
                }
            } else if (name.equals("organisationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field organisationId to null.");
                } else {
                    obj.setOrganisationId((int) reader.nextInt());
                }
            } else if (name.equals("tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTags(null);
                } else {
                    obj.setTags((String) reader.nextString());
                }
            } else if (name.equals("kind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKind(null);
                } else {
                    obj.setKind((String) reader.nextString());
                }
            } else {
                // Any name not in the schema is skipped together with its whole value, nested
                // objects and arrays included.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is positioned after it for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Copies a SearchEvent into realm. An object already bound to a Realm with the same path is
     * returned unchanged; otherwise, with update true, a row with the same eventId is updated from
     * the object, and in every other case a new row is made by copy. cache maps each source object
     * to its managed counterpart and is shared with the nested copies.
     */
    public static SearchEvent copyOrUpdate(Realm realm, SearchEvent object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Paths are compared, not instances, so an object from another instance of the same file
        // also counts as already stored, unlike the reference check in the link setters.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        SearchEvent realmObject = null;
        // canUpdate drops to false when no row has the key, so the object goes to copy even though
        // an update was asked for.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SearchEvent.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up by the object's primitive eventId; e.g. eventId 7 with no matching row
            // gives -1 and the object falls through to copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getEventId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new SearchEventRealmProxy(realm.schema.getColumnInfo(SearchEvent.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Cached before update runs, so a link cycle leading back to this object finds the
                // managed row instead of copying it again.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's eventId and copies each field in schema order; each
     * link reuses a cached managed object when its source was already copied, and otherwise
     * recurses through the target type's copyOrUpdate with the same update flag.
     */
    public static SearchEvent copy(Realm realm, SearchEvent newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The key is given at creation; this method does not look for a row that already holds
        // that eventId.
        SearchEvent realmObject = realm.createObject(SearchEvent.class, Long.valueOf(((SearchEvent) newObject).getEventId()));
        // Caching right after creation, before any link is followed, lets cyclic or shared
        // references back to newObject resolve to this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((SearchEvent) realmObject).setEventId(((SearchEvent) newObject).getEventId());
        ((SearchEvent) realmObject).setName(((SearchEvent) newObject).getName());
        ((SearchEvent) realmObject).setStart(((SearchEvent) newObject).getStart());
        ((SearchEvent) realmObject).setEnd(((SearchEvent) newObject).getEnd());
        ((SearchEvent) realmObject).setImageUrl(((SearchEvent) newObject).getImageUrl());
        ((SearchEvent) realmObject).setImagePath(((SearchEvent) newObject).getImagePath());
        ((SearchEvent) realmObject).setCategory(((SearchEvent) newObject).getCategory());
        ((SearchEvent) realmObject).setSubcategory(((SearchEvent) newObject).getSubcategory());
        ((SearchEvent) realmObject).setTopic(((SearchEvent) newObject).getTopic());
        ((SearchEvent) realmObject).setState(((SearchEvent) newObject).getState());
        ((SearchEvent) realmObject).setEventDescription(((SearchEvent) newObject).getEventDescription());
        ((SearchEvent) realmObject).setMinPrice(((SearchEvent) newObject).getMinPrice());
        ((SearchEvent) realmObject).setBookingUrl(((SearchEvent) newObject).getBookingUrl());
        ((SearchEvent) realmObject).setSharingUrl(((SearchEvent) newObject).getSharingUrl());
        ((SearchEvent) realmObject).setLiveFeaturesEnabled(((SearchEvent) newObject).isLiveFeaturesEnabled());

        // A null source link clears the link on the new row; a source Location already seen in
        // this pass is linked straight from the cache.
        Location locationObj = ((Location) ((SearchEvent) newObject).getLocation());
        if (locationObj != null) {
            // The cache lookup uses the source object as key, so the same source reached twice
            // maps to one managed row.
            Location cachelocation = (Location) cache.get(locationObj);
            if (cachelocation != null) {
                ((SearchEvent) realmObject).setLocation(cachelocation);
            } else {
                ((SearchEvent) realmObject).setLocation(LocationRealmProxy.copyOrUpdate(realm, (Location) locationObj, update, cache));
            }
        } else {
            ((SearchEvent) realmObject).setLocation(null);
        }
        // Items are appended one by one to the new row's list, each taken from the cache or
        // copied; a null source list adds nothing.
        RealmList<Attendee> attendeesList = ((SearchEvent) newObject).getAttendees();
        if (attendeesList != null) {
            RealmList<Attendee> attendeesRealmList = ((SearchEvent) realmObject).getAttendees();
            // Order is kept: item i of the source is the i-th item appended here.
            for (int i = 0; i < attendeesList.size(); i++) {
                Attendee attendeesItem = attendeesList.get(i);
                Attendee cacheattendees = (Attendee) cache.get(attendeesItem);
                if (cacheattendees != null) {
                    attendeesRealmList.add(cacheattendees);
                } else {
                    attendeesRealmList.add(AttendeeRealmProxy.copyOrUpdate(realm, (Attendee) attendeesList.get(i), update, cache));
                }
            }
        }

        // Same cache-or-copy rule for organizer, with null clearing the link.
        Organizer organizerObj = ((Organizer) ((SearchEvent) newObject).getOrganizer());
        if (organizerObj != null) {
            Organizer cacheorganizer = (Organizer) cache.get(organizerObj);
            if (cacheorganizer != null) {
                ((SearchEvent) realmObject).setOrganizer(cacheorganizer);
            } else {
                ((SearchEvent) realmObject).setOrganizer(OrganizerRealmProxy.copyOrUpdate(realm, (Organizer) organizerObj, update, cache));
            }
        } else {
            ((SearchEvent) realmObject).setOrganizer(null);
        }
        // Same cache-or-copy loop for tickets, appending in source order.
        RealmList<Ticket> ticketsList = ((SearchEvent) newObject).getTickets();
        if (ticketsList != null) {
            RealmList<Ticket> ticketsRealmList = ((SearchEvent) realmObject).getTickets();
            for (int i = 0; i < ticketsList.size(); i++) {
                Ticket ticketsItem = ticketsList.get(i);
                Ticket cachetickets = (Ticket) cache.get(ticketsItem);
                if (cachetickets != null) {
                    ticketsRealmList.add(cachetickets);
                } else {
                    ticketsRealmList.add(TicketRealmProxy.copyOrUpdate(realm, (Ticket) ticketsList.get(i), update, cache));
                }
            }
        }
        ((SearchEvent) realmObject).setPlanned(((SearchEvent) newObject).isPlanned());
        ((SearchEvent) realmObject).setPlanned_counter(((SearchEvent) newObject).getPlanned_counter());
        ((SearchEvent) realmObject).setHideDates(((SearchEvent) newObject).isHideDates());
        ((SearchEvent) realmObject).setSection(((SearchEvent) newObject).getSection());

        // Same cache-or-copy rule for unsplashInfo, with null clearing the link.
        UnsplashInfo unsplashInfoObj = ((UnsplashInfo) ((SearchEvent) newObject).getUnsplashInfo());
        if (unsplashInfoObj != null) {
            UnsplashInfo cacheunsplashInfo = (UnsplashInfo) cache.get(unsplashInfoObj);
            if (cacheunsplashInfo != null) {
                ((SearchEvent) realmObject).setUnsplashInfo(cacheunsplashInfo);
            } else {
                ((SearchEvent) realmObject).setUnsplashInfo(UnsplashInfoRealmProxy.copyOrUpdate(realm, (UnsplashInfo) unsplashInfoObj, update, cache));
            }
        } else {
            ((SearchEvent) realmObject).setUnsplashInfo(null);
        }
        ((SearchEvent) realmObject).setCurrency(((SearchEvent) newObject).getCurrency());
        ((SearchEvent) realmObject).setTicketState(((SearchEvent) newObject).getTicketState());
        ((SearchEvent) realmObject).setOrganisationId(((SearchEvent) newObject).getOrganisationId());
        ((SearchEvent) realmObject).setTags(((SearchEvent) newObject).getTags());
        ((SearchEvent) realmObject).setKind(((SearchEvent) newObject).getKind());
        // Returns the managed copy that was cached under newObject at the start.
        return realmObject;
    }

    /**
     * Builds an unmanaged SearchEvent holding the current values of realmObject, following links
     * at most maxDepth levels down; deeper links are left null. cache maps each managed object to
     * its standalone copy and the shallowest depth it was met at, so shared and cyclic references
     * give one copy each.
     */
    public static SearchEvent createDetachedCopy(SearchEvent realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // With maxDepth 1, a SearchEvent reached at depth 2 returns null at once, while one at
        // depth 1 is copied with its list fields set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        SearchEvent standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Returned without refilling, since the earlier copy already reaches at least as
                // deep.
                return (SearchEvent) cachedObject.object;
            } else {
                // E.g. first copied at depth 2 and now met at depth 1 with maxDepth 2: minDepth
                // drops to 1 and the same instance is refilled, so its lists, null before, now get
                // items.
                standaloneObject = (SearchEvent) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new standalone instance is cached before its fields are filled, so a cycle that
            // leads back here receives this instance.
            standaloneObject = new SearchEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((SearchEvent) standaloneObject).setEventId(((SearchEvent) realmObject).getEventId());
        ((SearchEvent) standaloneObject).setName(((SearchEvent) realmObject).getName());
        ((SearchEvent) standaloneObject).setStart(((SearchEvent) realmObject).getStart());
        ((SearchEvent) standaloneObject).setEnd(((SearchEvent) realmObject).getEnd());
        ((SearchEvent) standaloneObject).setImageUrl(((SearchEvent) realmObject).getImageUrl());
        ((SearchEvent) standaloneObject).setImagePath(((SearchEvent) realmObject).getImagePath());
        ((SearchEvent) standaloneObject).setCategory(((SearchEvent) realmObject).getCategory());
        ((SearchEvent) standaloneObject).setSubcategory(((SearchEvent) realmObject).getSubcategory());
        ((SearchEvent) standaloneObject).setTopic(((SearchEvent) realmObject).getTopic());
        ((SearchEvent) standaloneObject).setState(((SearchEvent) realmObject).getState());
        ((SearchEvent) standaloneObject).setEventDescription(((SearchEvent) realmObject).getEventDescription());
        ((SearchEvent) standaloneObject).setMinPrice(((SearchEvent) realmObject).getMinPrice());
        ((SearchEvent) standaloneObject).setBookingUrl(((SearchEvent) realmObject).getBookingUrl());
        ((SearchEvent) standaloneObject).setSharingUrl(((SearchEvent) realmObject).getSharingUrl());
        ((SearchEvent) standaloneObject).setLiveFeaturesEnabled(((SearchEvent) realmObject).isLiveFeaturesEnabled());

        // Deep copy of location
        ((SearchEvent) standaloneObject).setLocation(LocationRealmProxy.createDetachedCopy((Location)((SearchEvent) realmObject).getLocation(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of attendees
        if (currentDepth == maxDepth) {
            ((SearchEvent) standaloneObject).setAttendees(null);
        } else {
            // Below maxDepth the managed list is copied into a new unmanaged RealmList, set on the
            // copy before it is filled; at maxDepth the field is set to null, not to an empty
            // list.
            RealmList<Attendee> managedattendeesList = ((SearchEvent) realmObject).getAttendees();
            RealmList<Attendee> standalonemanagedattendeesList = new RealmList<Attendee>();
            ((SearchEvent) standaloneObject).setAttendees(standalonemanagedattendeesList);
            // Every item is copied one level deeper, with all items sharing that depth.
            int nextDepth = currentDepth + 1;
            // size is read once before the loop and items are added in source order.
            int size = managedattendeesList.size();
            for (int i = 0; i < size; i++) {
                Attendee item = AttendeeRealmProxy.createDetachedCopy(managedattendeesList.get(i), nextDepth, maxDepth, cache);
                standalonemanagedattendeesList.add(item);
            }
        }

        // Deep copy of organizer
        ((SearchEvent) standaloneObject).setOrganizer(OrganizerRealmProxy.createDetachedCopy((Organizer)((SearchEvent) realmObject).getOrganizer(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of tickets
        if (currentDepth == maxDepth) {
            ((SearchEvent) standaloneObject).setTickets(null);
        } else {
            // Same list copy for tickets, one level deeper than this event.
            RealmList<Ticket> managedticketsList = ((SearchEvent) realmObject).getTickets();
            RealmList<Ticket> standalonemanagedticketsList = new RealmList<Ticket>();
            ((SearchEvent) standaloneObject).setTickets(standalonemanagedticketsList);
            int nextDepth = currentDepth + 1;
            int size = managedticketsList.size();
            for (int i = 0; i < size; i++) {
                Ticket item = TicketRealmProxy.createDetachedCopy(managedticketsList.get(i), nextDepth, maxDepth, cache);
                standalonemanagedticketsList.add(item);
            }
        }
        ((SearchEvent) standaloneObject).setPlanned(((SearchEvent) realmObject).isPlanned());
        ((SearchEvent) standaloneObject).setPlanned_counter(((SearchEvent) realmObject).getPlanned_counter());
        ((SearchEvent) standaloneObject).setHideDates(((SearchEvent) realmObject).isHideDates());
        ((SearchEvent) standaloneObject).setSection(((SearchEvent) realmObject).getSection());

        // Deep copy of unsplashInfo
        ((SearchEvent) standaloneObject).setUnsplashInfo(UnsplashInfoRealmProxy.createDetachedCopy((UnsplashInfo)((SearchEvent) realmObject).getUnsplashInfo(), (currentDepth + 1), maxDepth, cache));
        ((SearchEvent) standaloneObject).setCurrency(((SearchEvent) realmObject).getCurrency());
        ((SearchEvent) standaloneObject).setTicketState(((SearchEvent) realmObject).getTicketState());
        ((SearchEvent) standaloneObject).setOrganisationId(((SearchEvent) realmObject).getOrganisationId());
        ((SearchEvent) standaloneObject).setTags(((SearchEvent) realmObject).getTags());
        ((SearchEvent) standaloneObject).setKind(((SearchEvent) realmObject).getKind());
        // Returns the filled standalone copy, the same instance stored in the cache.
        return standaloneObject;
    }

    /**
     * Overwrites every field of the managed realmObject with newObject's values except eventId,
     * which already matches since copyOrUpdate found the row by it. Links and list items go
     * through their copyOrUpdate with update true, so nested objects are also handled in update
     * mode.
     */
    static SearchEvent update(Realm realm, SearchEvent realmObject, SearchEvent newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((SearchEvent) realmObject).setName(((SearchEvent) newObject).getName());
        ((SearchEvent) realmObject).setStart(((SearchEvent) newObject).getStart());
        ((SearchEvent) realmObject).setEnd(((SearchEvent) newObject).getEnd());
        ((SearchEvent) realmObject).setImageUrl(((SearchEvent) newObject).getImageUrl());
        ((SearchEvent) realmObject).setImagePath(((SearchEvent) newObject).getImagePath());
        ((SearchEvent) realmObject).setCategory(((SearchEvent) newObject).getCategory());
        ((SearchEvent) realmObject).setSubcategory(((SearchEvent) newObject).getSubcategory());
        ((SearchEvent) realmObject).setTopic(((SearchEvent) newObject).getTopic());
        ((SearchEvent) realmObject).setState(((SearchEvent) newObject).getState());
        ((SearchEvent) realmObject).setEventDescription(((SearchEvent) newObject).getEventDescription());
        ((SearchEvent) realmObject).setMinPrice(((SearchEvent) newObject).getMinPrice());
        ((SearchEvent) realmObject).setBookingUrl(((SearchEvent) newObject).getBookingUrl());
        ((SearchEvent) realmObject).setSharingUrl(((SearchEvent) newObject).getSharingUrl());
        ((SearchEvent) realmObject).setLiveFeaturesEnabled(((SearchEvent) newObject).isLiveFeaturesEnabled());

        // A null source link clears the link; a cached source is linked directly, otherwise it is
        // copied or updated first.
        Location locationObj = ((Location) ((SearchEvent) newObject).getLocation());
        if (locationObj != null) {
            Location cachelocation = (Location) cache.get(locationObj);
            if (cachelocation != null) {
                ((SearchEvent) realmObject).setLocation(cachelocation);
            } else {
                ((SearchEvent) realmObject).setLocation(LocationRealmProxy.copyOrUpdate(realm, (Location) locationObj, true, cache));
            }
        } else {
            ((SearchEvent) realmObject).setLocation(null);
        }
        // Unlike copy, the managed list is cleared first because the row already has links;
        // afterwards it holds exactly the source items in order, or none when the source list is
        // null.
        RealmList<Attendee> attendeesList = ((SearchEvent) newObject).getAttendees();
        RealmList<Attendee> attendeesRealmList = ((SearchEvent) realmObject).getAttendees();
        attendeesRealmList.clear();
        if (attendeesList != null) {
            for (int i = 0; i < attendeesList.size(); i++) {
                Attendee attendeesItem = attendeesList.get(i);
                Attendee cacheattendees = (Attendee) cache.get(attendeesItem);
                if (cacheattendees != null) {
                    attendeesRealmList.add(cacheattendees);
                } else {
                    attendeesRealmList.add(AttendeeRealmProxy.copyOrUpdate(realm, (Attendee) attendeesList.get(i), true, cache));
                }
            }
        }

        // Same cache-or-copyOrUpdate rule for organizer, with null clearing the link.
        Organizer organizerObj = ((Organizer) ((SearchEvent) newObject).getOrganizer());
        if (organizerObj != null) {
            Organizer cacheorganizer = (Organizer) cache.get(organizerObj);
            if (cacheorganizer != null) {
                ((SearchEvent) realmObject).setOrganizer(cacheorganizer);
            } else {
                ((SearchEvent) realmObject).setOrganizer(OrganizerRealmProxy.copyOrUpdate(realm, (Organizer) organizerObj, true, cache));
            }
        } else {
            ((SearchEvent) realmObject).setOrganizer(null);
        }
        // Same clear-then-refill step for tickets, so stale ticket links from before the update
        // are dropped.
        RealmList<Ticket> ticketsList = ((SearchEvent) newObject).getTickets();
        RealmList<Ticket> ticketsRealmList = ((SearchEvent) realmObject).getTickets();
        ticketsRealmList.clear();
        if (ticketsList != null) {
            for (int i = 0; i < ticketsList.size(); i++) {
                Ticket ticketsItem = ticketsList.get(i);
                Ticket cachetickets = (Ticket) cache.get(ticketsItem);
                if (cachetickets != null) {
                    ticketsRealmList.add(cachetickets);
                } else {
                    ticketsRealmList.add(TicketRealmProxy.copyOrUpdate(realm, (Ticket) ticketsList.get(i), true, cache));
                }
            }
        }
        ((SearchEvent) realmObject).setPlanned(((SearchEvent) newObject).isPlanned());
        ((SearchEvent) realmObject).setPlanned_counter(((SearchEvent) newObject).getPlanned_counter());
        ((SearchEvent) realmObject).setHideDates(((SearchEvent) newObject).isHideDates());
        ((SearchEvent) realmObject).setSection(((SearchEvent) newObject).getSection());

        // Same cache-or-copyOrUpdate rule for unsplashInfo, with null clearing the link.
        UnsplashInfo unsplashInfoObj = ((UnsplashInfo) ((SearchEvent) newObject).getUnsplashInfo());
        if (unsplashInfoObj != null) {
            UnsplashInfo cacheunsplashInfo = (UnsplashInfo) cache.get(unsplashInfoObj);
            if (cacheunsplashInfo != null) {
                ((SearchEvent) realmObject).setUnsplashInfo(cacheunsplashInfo);
            } else {
                ((SearchEvent) realmObject).setUnsplashInfo(UnsplashInfoRealmProxy.copyOrUpdate(realm, (UnsplashInfo) unsplashInfoObj, true, cache));
            }
        } else {
            ((SearchEvent) realmObject).setUnsplashInfo(null);
        }
        ((SearchEvent) realmObject).setCurrency(((SearchEvent) newObject).getCurrency());
        ((SearchEvent) realmObject).setTicketState(((SearchEvent) newObject).getTicketState());
        ((SearchEvent) realmObject).setOrganisationId(((SearchEvent) newObject).getOrganisationId());
        ((SearchEvent) realmObject).setTags(((SearchEvent) newObject).getTags());
        ((SearchEvent) realmObject).setKind(((SearchEvent) newObject).getKind());
        // Returns the same managed object it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Renders each column as {name:value} inside SearchEvent = [...]; links show only their type
     * name or null and lists only their size, so printing never walks into linked objects.
     */
    @Override
    public String toString() {
        // An invalid proxy prints a fixed text and reads no column.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SearchEvent = [");
        stringBuilder.append("{eventId:");
        stringBuilder.append(getEventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start:");
        // Appended as Object, so the Date's own toString text is used; a null cell prints null.
        stringBuilder.append(getStart() != null ? (Object) getStart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end:");
        stringBuilder.append(getEnd() != null ? (Object) getEnd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(getImageUrl() != null ? getImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imagePath:");
        stringBuilder.append(getImagePath() != null ? getImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(getCategory() != null ? getCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subcategory:");
        stringBuilder.append(getSubcategory() != null ? getSubcategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topic:");
        stringBuilder.append(getTopic() != null ? getTopic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState() != null ? getState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventDescription:");
        stringBuilder.append(getEventDescription() != null ? getEventDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minPrice:");
        stringBuilder.append(getMinPrice() != null ? getMinPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookingUrl:");
        stringBuilder.append(getBookingUrl() != null ? getBookingUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sharingUrl:");
        stringBuilder.append(getSharingUrl() != null ? getSharingUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liveFeaturesEnabled:");
        stringBuilder.append(isLiveFeaturesEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        // Shows only whether the link is set, as the text Location or null.
        stringBuilder.append(getLocation() != null ? "Location" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attendees:");
        // Lists show their size only, e.g. RealmList<Attendee>[3] for three linked attendees.
        stringBuilder.append("RealmList<Attendee>[").append(getAttendees().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizer:");
        stringBuilder.append(getOrganizer() != null ? "Organizer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tickets:");
        stringBuilder.append("RealmList<Ticket>[").append(getTickets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{planned:");
        stringBuilder.append(isPlanned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{planned_counter:");
        stringBuilder.append(getPlanned_counter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hideDates:");
        stringBuilder.append(isHideDates());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{section:");
        stringBuilder.append(getSection() != null ? getSection() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unsplashInfo:");
        stringBuilder.append(getUnsplashInfo() != null ? "UnsplashInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(getCurrency() != null ? getCurrency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketState:");
        stringBuilder.append(getTicketState() != null ? getTicketState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organisationId:");
        stringBuilder.append(getOrganisationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append(getTags() != null ? getTags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(getKind() != null ? getKind() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        // Fields appear in the same order as FIELD_NAMES.
        return stringBuilder.toString();
    }

    /**
     * Derives the hash from the Realm path, the table name and the row index, the same three
     * values equals compares, so equal proxies hash alike; field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual 17 seed with 31 as multiplier, folding in path, table name and row index
        // in that order.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its halves: index 5 contributes 5, while
        // 4294967297 gives 4294967296, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point at the same row index of the same table in Realms
        // with the same path, whatever their field values.
        if (this == o) return true;
        // Requires the exact same class, so a plain unmanaged SearchEvent never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        SearchEventRealmProxy aSearchEvent = (SearchEventRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aSearchEvent.realm.getPath();
        // Null-safe path comparison: two null paths also count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSearchEvent.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row index means a different object.
        if (row.getIndex() != aSearchEvent.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same class_-prefixed name that initTable and validateTable use for this model's
     * table.
     */
    public static String getTableName() {
        return "class_SearchEvent";
    }
}
