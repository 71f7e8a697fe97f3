// Stands in for the getstream cloud client's notification feed (the server contract is in CloudClient).
package io.getstream.cloud;

import io.getstream.core.exceptions.StreamException;
import io.getstream.core.models.NotificationGroup;
import io.getstream.core.options.ActivityMarker;
import io.getstream.core.utils.Serialization;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

public class CloudNotificationFeed {

    private final CloudClient client;
    private final String slug;

    CloudNotificationFeed(CloudClient client, String slug) {
        this.client = client;
        this.slug = slug;
    }

    /** Reads the groups, then marks them as the marker says; fails with a StreamException cause. */
    public <T> CompletableFuture<List<NotificationGroup<T>>> getEnrichedCustomActivities(Class<T> type, ActivityMarker marker) throws StreamException {
        URL feed;
        URL mark;
        try {
            feed = client.feedUrl(slug, "");
            mark = client.feedUrl(slug, "/mark");
        } catch (MalformedURLException e) {
            throw new StreamException(e);
        }
        return CompletableFuture.supplyAsync(() -> {
            try {
                List<NotificationGroup<T>> groups = Serialization.deserializeGroups(client.request("GET", feed, null), type);
                // Marking is a second request here, while the getstream client marks as part of
                // the read. If this POST fails, the groups already read are dropped and the future
                // fails.
                client.request("POST", mark, Serialization.toJSON(marker));
                return groups;
            } catch (IOException e) {
                throw new CompletionException(new StreamException(e));
            }
        });
    }
}
