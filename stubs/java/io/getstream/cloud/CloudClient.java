// Stands in for the getstream cloud client: reads a user's notification feed from the server at baseUrl
// (the replacement server; set before use). Contract, every request with the header "Authorization: <token>":
//   GET  {baseUrl}/feed/{slug}/{userId}       -> 200, [{"id", "is_read", "is_seen", "activities": [activity...]}]
//        an activity: {"id", "verb", "actor", "object", "extra": {...}}; actor and object are {"id", "data": {...}}
//   POST {baseUrl}/feed/{slug}/{userId}/mark  body {"read": [group or activity ids], "all_seen": bool} -> 2xx;
//        sent after each GET, so the GET shows the groups as they were before this read's marks.
package io.getstream.cloud;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class CloudClient {

    public static String baseUrl = "https://127.0.0.1:8443/stream";

    private final URL base;
    private final String token;
    private final String userId;

    private CloudClient(URL base, String token, String userId) {
        this.base = base;
        this.token = token;
        this.userId = userId;
    }

    public static Builder builder(String apiKey, String token, String userId) {
        // apiKey is ignored here; the getstream client sends it with every request.
        return new Builder(token, userId);
    }

    public CloudNotificationFeed notificationFeed(String slug) {
        return new CloudNotificationFeed(this, slug);
    }

    URL feedUrl(String slug, String suffix) throws MalformedURLException {
        return new URL(base + "/feed/" + URLEncoder.encode(slug, StandardCharsets.UTF_8) + "/"
                + URLEncoder.encode(userId, StandardCharsets.UTF_8) + suffix);
    }

    String request(String method, URL url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", token);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException(method + " " + url + ": HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class Builder {
        private final String token;
        private final String userId;

        Builder(String token, String userId) {
            this.token = token;
            this.userId = userId;
        }

        public CloudClient build() throws MalformedURLException {
            return new CloudClient(new URL(baseUrl), token, userId);
        }
    }
}
