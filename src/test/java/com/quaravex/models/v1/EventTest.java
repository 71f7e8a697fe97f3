/*
 * Parses hand-written JSON through the v1 model parsers and checks the fields that come out. The
 * JSON strings use unquoted keys and single quotes, which org.json's lenient parser accepts.
 */
package com.quaravex.models.v1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaravex.models.v2.TicketState;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Event details, search hits and the organiser's timeline read their JSON into the models. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {
    @Test
    public void detailsTakeAttendeesFromIncludedAndTicketsFromTheSalesStatus() throws Exception {
        // pending_cancellation true on a published event is expected to read back as the state
        // "canceled".
        JSONObject details = new JSONObject("{data:{id:'7',type:'api_v2_events',attributes:{name:'Gig',"
                + "state:'published',pending_cancellation:true,tags:['jazz','live'],location:{city:'Aarhus'}}},"
                + "included:[{id:'3',type:'users',attributes:{name:'Ann'}}]}");
        // Quantity 0 on the only ticket type is what turns into the sold_out state checked below.
        JSONObject salesStatus = new JSONObject("{ticket_types:{'11':{name:'GA',price:'100',type:'pay',quantity:0,vip:false}}}");

        // Details and sales status are passed separately: attendees come from the details'
        // included list, tickets from the sales status keyed by type id ("11" becomes 11).
        Event event = Event.parseJSONv2User(details, salesStatus);

        assertEquals(7, event.getEventId());
        assertEquals("canceled", event.getState());
        assertEquals("Aarhus", event.getLocation().getCity());
        assertEquals("Ann", event.getAttendees().get(0).getName());
        assertEquals(11, event.getTickets().get(0).getId());
        assertEquals(TicketState.sold_out.name(), event.getTickets().get(0).getTicketState());
        assertArrayEquals(new String[]{"jazz", "live"}, Event.tagsAsArray(event.getTags()));
        // A null tag list gives an empty array, not null.
        assertEquals(0, Event.tagsAsArray(null).length);
    }

    @Test
    public void searchHitsAreKeyedByObjectIdAndPlacedByGeoloc() throws Exception {
        // The Algolia hit carries its id as objectID and its place as _geoloc, while its plain
        // location string becomes the venue.
        SearchEvent hit = SearchEvent.parseJSONAlgolia(new JSONObject("{objectID:'42',name:'Gig',location:'Hall',_geoloc:{lat:56.5,lng:10.25}}"));
        assertEquals(42, hit.getEventId());
        assertEquals("Hall", hit.getLocation().getVenue());
        assertEquals(10.25f, hit.getLocation().getLongitude(), 0);

        // The same hit without an id gives null from Event's parser but throws JSONException from
        // SearchEvent's, so callers of the two must handle failure differently.
        assertNull(Event.parseJSONAlgolia(new JSONObject("{name:'No id'}")));
        try {
            SearchEvent.parseJSONAlgolia(new JSONObject("{name:'No id'}"));
            throw new AssertionError("a hit without objectID is stored");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void timelineStateIntFollowsEventStateAndPutsOtherStatesLast() throws Exception {
        // Completed maps to 2, and a published event pending cancellation maps to 4.
        assertEquals(2, OrgEvent.parseJSONv2(new JSONObject("{id:'1',attributes:{name:'A',state:'completed'}}")).getStateInt());
        assertEquals(4, OrgEvent.parseJSONv2(new JSONObject("{id:'2',attributes:{name:'B',state:'published',pending_cancellation:true}}")).getStateInt());
    }
}
