/*
 * Runs a set of asynchronous list-producing calls at once and hands their combined results to one
 * callback after every call has reported. A successful call stores its list under the call's key,
 * while a failed call stores nothing and the final callback still gets a success. When the shared
 * counter reaches zero, the lists are joined in the order the calls were added. callSequentially
 * is a separate static path that runs calls one after another into a list the caller supplies.
 */
package com.quaravex.network;

import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public class MultiAsyncCallMerger<T> {

    private int onGoingCalls = 0;
    /**
     * LinkedHashMap keeps insertion order, which sets the order of the merged results. Re-adding
     * an existing key replaces its call but keeps its original position.
     */
    private HashMap<String, MergeableCall<T>> calls = new LinkedHashMap<>();
    private final Map<String, List<T>> results = Collections.synchronizedMap(new HashMap<>());
    private List<T> currentValues = Collections.synchronizedList(new ArrayList<>());

    public long startTime = 0;

    public interface MergeableCall<U> {
        void execute(AsyncCallback<List<U>> callback);
    }

    public void add(MergeableCall<T> call, String key) {
        // A null or empty key gets a random UUID, so unnamed calls don't replace each other.
        calls.put(Utils.nullOrEmpty(key) ? UUID.randomUUID().toString() : key, call);
    }

    public void call(final AsyncCallback<List<T>> finalCallback) {
        // With no calls added, nothing would ever call back, so finalCallback is invoked at once.
        if (calls.isEmpty()) {
            UserRepo.invokeSuccess(finalCallback, currentValues);
            return;
        }
        // The counter is set to the full count before any call starts, so a call that completes
        // synchronously inside the loop can't bring it to zero early.
        onGoingCalls = calls.size();
        startTime = System.currentTimeMillis();

        Timber.d("%s started", toDebugString());

        for (Map.Entry<String, MergeableCall<T>> eachCall : calls.entrySet()) {
            String key = eachCall.getKey();
            eachCall.getValue().execute(new AsyncCallback<List<T>>() {
                @Override
                public void success(List<T> result) {
                    results.put(key, result);
                    decreaseOnGoingCalls(finalCallback, key);
                }

                @Override
                public void failure(Throwable throwable) {
                    decreaseOnGoingCalls(finalCallback, key);
                }
            });

        }
    }

    private synchronized void decreaseOnGoingCalls(final AsyncCallback<List<T>> finalCallback, String key) {
        Timber.d(key);

        // Calls may complete on different threads; their results are pooled in the order the calls were added.
        if (--onGoingCalls <= 0) {
            // Calls added as a then b, with b finishing first with [3] and a returning [1,2],
            // still merge to [1,2,3].
            for (String k : calls.keySet()) if (results.get(k) != null) currentValues.addAll(results.get(k));
            Timber.d("%s terminated in: %d ms", toDebugString(), (System.currentTimeMillis() - startTime));
            UserRepo.invokeSuccess(finalCallback, currentValues);
        }
    }

    private String toDebugString() {
        String keys = calls.size() > 0 ? ", Keys: [" + Utils.join(calls.keySet(), ", ") + "]" : "";
        return "MultiAsyncCallMerger (" + calls.size() + " calls" + keys + ")";
    }

    public static <T> void callSequentially(List<MergeableCall<T>> calls, final AsyncCallback<List<T>> finalCallback, final List<T> result) {
        if (calls.size() == 0) {
            finalCallback.success(result);
            return;
        }

        // The list is copied so the caller's list isn't changed. Each step runs the head and
        // recurses on the rest, and a failed call simply adds nothing.
        final LinkedList<MergeableCall<T>> nextCalls = new LinkedList<>(calls);
        MergeableCall<T> call = nextCalls.remove(0);
        call.execute(new AsyncCallback<List<T>>() {
            @Override
            public void success(List<T> callResult) {
                result.addAll(callResult);
                callSequentially(nextCalls, finalCallback, result);
            }

            @Override
            public void failure(Throwable throwable) {
                callSequentially(nextCalls, finalCallback, result);
            }
        });
    }
}
