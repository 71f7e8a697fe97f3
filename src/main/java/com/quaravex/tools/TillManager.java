/*
 * Holds the point-of-sale basket in one process-wide instance: item counts keyed by ticket type
 * name, the available ticket types, a price in cents, the buyer email and the payment choice.
 * makeTicketsFromBasket turns that basket into ticket objects. Separately, a static method fetches
 * per-event statistics through OrganizerRepo and collects the total-stats entries, keyed by event
 * id, into a shared map. That map is published through LiveData, which observers reach via
 * getEventStats on any instance.
 */
package com.quaravex.tools;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quaravex.models.v2.EventStatsCellData;
import com.quaravex.models.v2.TicketTypeV2;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.OrganizerRepo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class TillManager {

    /**
     * Basket entries map a ticket type name to a quantity, and makeTicketsFromBasket matches each
     * key against TicketTypeV2.getName().
     */
    private HashMap<String, Long> list = new HashMap<>();
    private List<TicketTypeV2> ticketTypes = new ArrayList<>();
    private int priceCents = 0;
    private String email;
    private String payment;

    private static TillManager mInstance = null;

    /**
     * Static, so it is shared by every instance, including one created by resetSingleTon; a reset
     * leaves collected stats in place.
     */
    private static MutableLiveData<ConcurrentHashMap<Long, EventStatsCellData.BTTotalStats>>
            _eventStats = new MutableLiveData<>();

    /**
     * Receives the first entry while the LiveData still has no value; ConcurrentHashMap lets
     * callbacks on different threads put into it.
     */
    private static final ConcurrentHashMap<Long, EventStatsCellData.BTTotalStats> statsMap =
            new ConcurrentHashMap<>();


    public LiveData<ConcurrentHashMap<Long, EventStatsCellData.BTTotalStats>> getEventStats() {

        return _eventStats;

    }

    /**
     * The first call takes the holder's instance. After resetSingleTon this returns the
     * replacement instead, and the holder instance is not returned again.
     */
    public static synchronized TillManager getInstance() {

        if (mInstance == null) {
            mInstance = Holder.INSTANCE;
        }
        return mInstance;

    }

    /**
     * The nested class is initialised, and INSTANCE created, only when getInstance first reads it.
     */
    private static class Holder {
        private static final TillManager INSTANCE = new TillManager();
    }

    private TillManager() {
    }

    //update stats


    public static void UpdateTillManagerStats(OrganizerRepo repo, List<Long> eventIds) {


        // Sends one request per id, and callbacks may arrive in any order, each adding only its
        // own event's entry. An empty list sends no request.
        for (Long eventId : eventIds) {

            repo.getStats(eventId, true, true, new AsyncCallback<List<EventStatsCellData>>() {

                @Override
                public void success(List<EventStatsCellData> data) {

                    // Only the first element is examined, so data must hold at least one element.
                    EventStatsCellData pubNonNull = data.get(0);

                    if (pubNonNull != null && pubNonNull.isTotal()) {
                        // Entries that report isTotal but are not BTTotalStats are ignored.
                        if (pubNonNull instanceof EventStatsCellData.BTTotalStats) {


                            // getValue does not see values posted but not yet dispatched, so every
                            // callback adds to the one shared map and no entry is lost.
                            if (_eventStats.getValue() == null){
                                ConcurrentHashMap<Long, EventStatsCellData.BTTotalStats > tempMap = statsMap;
                                tempMap.put(eventId, (EventStatsCellData.BTTotalStats) pubNonNull);
                                // The same map object is posted each time, so observers hold a
                                // reference that later callbacks keep changing.
                                _eventStats.postValue(tempMap);

                            }else{
                                ConcurrentHashMap<Long, EventStatsCellData.BTTotalStats> map = _eventStats.getValue();
                                map.put(eventId,(EventStatsCellData.BTTotalStats) pubNonNull);
                                _eventStats.postValue(map);
                            }



                        }
                    }

                }

                @Override
                public void failure(Throwable err) {
                    // A failure is only logged at debug level, and that event gets no entry in the
                    // map.
                    Timber.d(err);
                }


            });

        }

    }


    /**
     * Returns the map itself, so callers edit the basket directly.
     */
    public HashMap<String, Long> getBasketList() {
        return list;
    }

    /**
     * Assigns mInstance, which getInstance then returns, so later callers get a fresh instance.
     */
    public void resetSingleTon() {
        synchronized (TillManager.class) {
            mInstance = new TillManager();
        }
    }

    public void setBasketList(HashMap<String, Long> list) {
        this.list = list;
    }

    public int getPrice() {
        return priceCents;
    }

    public void setPrice(int price) {
        this.priceCents = price;
    }

    public List<TicketTypeV2> getTicketTypes() {
        return ticketTypes;
    }

    public void setTicketTypes(List<TicketTypeV2> ticketType) {
        this.ticketTypes = ticketType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    /**
     * For each basket entry, every ticket type whose name equals the key is stamped with the given
     * order details and added to the result. The returned objects are the same instances held in
     * ticketTypes, changed in place, so a later call overwrites the values set by an earlier one.
     * Basket names with no matching type are skipped.
     */
    public List<TicketTypeV2> makeTicketsFromBasket(String payment, String delivery, String email, Long eventId,
                                                    String terminalName) {
        List<TicketTypeV2> ticketFromBasket = new ArrayList<>();

        for (Map.Entry<String, Long> ticketTypeMap : this.list.entrySet()) {

            for (TicketTypeV2 ticketType : this.ticketTypes) {
                if (ticketType.getName().equals(ticketTypeMap.getKey())) {
                    ticketType.setPayment(payment);
                    ticketType.setDelivery(delivery);
                    ticketType.setBuyerEmail(email);
                    ticketType.setEventId(eventId);
                    ticketType.setTerminalName(terminalName);
                    // The loop leaves ordered equal to the basket quantity; for example, quantity
                    // 3 calls setOrdered with 1, 2 and 3. Quantity 0 leaves ordered unchanged, yet
                    // the type is still added.
                    for (int i = 0; i < ticketTypeMap.getValue(); i++) {
                        ticketType.setOrdered(i + 1);
                    }

                    ticketFromBasket.add(ticketType);
                }
            }
        }
        return ticketFromBasket;
    }

}
