/*
 * Builds OkHttp requests for the app's API and builds a client to send them. buildOkHttpClient
 * sets timeouts and adds a network interceptor that puts JSON headers on each request it sends
 * over the network; the constructor only stores whatever client it is given. The GET, POST, PUT,
 * PATCH and DELETE builders with JSON bodies start from getBasicRequestBuilder, which adds a
 * User-Agent describing the app and device. The multipart builders start from a bare builder and
 * carry no User-Agent set here. Requests are only built here; sending them through httpClient is
 * up to the caller.
 */
package com.quaravex.network;

import android.os.Build;

import com.quaravex.network.helpers.NameValuePair;
import com.quaravex.tools.Utils;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {

    /**
     * Used for every JSON body; its charset parameter makes OkHttp encode string bodies as UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType PNG = MediaType.parse("image/png");

    /**
     * Not created here, so whoever constructs HttpHelper decides its timeouts and interceptors.
     */
    public final OkHttpClient httpClient;

    // API V2
    public static String BASE_URL_V2 = "https://billetto.dk/";

    /**
     * Timeouts are 15 s to connect and 60 s for each read and each write.
     */
    public static OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS);

        // Added as a network interceptor, so these headers also apply to the multipart requests.
        // The Content-Type is added only when the request has none, so a multipart one is kept.
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();

            if (request.header("Content-Type") == null) {
                requestBuilder.addHeader("Content-Type", "application/json; charset=utf8");
            }
            // Accept is appended with addHeader, so an Accept header already on the request stays
            // alongside this one.
            requestBuilder
                    .addHeader("Accept", "application/json; charset=utf8");

            return chain.proceed(requestBuilder.build());
        };
        clientBuilder.addNetworkInterceptor(interceptor);

        return clientBuilder.build();
    }


    public HttpHelper(OkHttpClient okHttpClient) {
        this.httpClient = okHttpClient;
    }


    /**
     * The User-Agent is rebuilt for each request from the OS release, device, maker and model,
     * plus Utils.getDeviceType(). url() rejects a malformed urlPath with an
     * IllegalArgumentException.
     */
    private Request.Builder getBasicRequestBuilder(String urlPath) {
        final String userAgent = String.format("Billetto/%s (Android: %s; %s)/ApplicationVersion:%s/ApplicationID:%s/DeviceType:%s(%s)",
                "3.8.19",
                android.os.Build.VERSION.RELEASE,
                android.os.Build.DEVICE,
                "3.8.19",
                "com.quaravex",
                Utils.getDeviceType(),
                String.format("%s; %s", android.os.Build.MANUFACTURER, android.os.Build.MODEL));

        return new Request.Builder().url(urlPath).addHeader("User-Agent", userAgent);
    }

    protected Request buildGet(String urlPath) {
        return getBasicRequestBuilder(urlPath).build();
    }

    /**
     * A null header falls back to the plain GET. The other overloads that take a header
     * dereference it, so they need it non-null.
     */
    public Request buildGet(String urlPath, NameValuePair header) {
        if (header == null) {
            return buildGet(urlPath);
        }

        return getBasicRequestBuilder(urlPath).addHeader(header.getName(), header.getValue()).build();
    }

    /**
     * The JSON string is sent as given; nothing here checks that it is valid JSON.
     */
    protected Request buildPost(String urlPath, String json) {
        return getBasicRequestBuilder(urlPath).post(RequestBody.create(JSON, json)).build();
    }

    protected Request buildPost(String urlPath, String json, NameValuePair header) {
        return getBasicRequestBuilder(urlPath).post(RequestBody.create(JSON, json)).addHeader(header.getName(), header.getValue()).build();
    }

    protected Request buildPut(String urlPath, String json) {
        return getBasicRequestBuilder(urlPath).put(RequestBody.create(JSON, json)).build();
    }

    protected Request buildPut(String urlPath, String json, NameValuePair header) {
        return getBasicRequestBuilder(urlPath).put(RequestBody.create(JSON, json)).addHeader(header.getName(), header.getValue()).build();
    }

    protected Request buildPatch(String urlPath, String json) {
        return getBasicRequestBuilder(urlPath).patch(RequestBody.create(JSON, json)).build();
    }

    protected Request buildDelete(String urlPath) {
        return getBasicRequestBuilder(urlPath).delete().build();
    }

    protected Request buildDelete(String urlPath, String json) {
        return getBasicRequestBuilder(urlPath).delete(RequestBody.create(JSON, json)).build();
    }

    protected Request buildDelete(String urlPath, String json, NameValuePair header) {
        return getBasicRequestBuilder(urlPath).delete(RequestBody.create(JSON, json)).addHeader(header.getName(), header.getValue()).build();
    }

    /**
     * Uses header() rather than addHeader(), so passing the name User-Agent replaces the default
     * value instead of adding a second one.
     */
    protected Request buildDelete(String urlPath, NameValuePair header) {
        return getBasicRequestBuilder(urlPath).header(header.getName(), header.getValue()).delete().build();
    }

    /**
     * Build a multipart/form-data POST request.
     */
    protected Request buildMultipartPost(String urlPath, byte[] jsonData, NameValuePair header) {
        // Sends jsonData as a single form part named file, with a fixed file name and the JSON
        // type. The given header is the only one set, and there is no User-Agent from
        // getBasicRequestBuilder.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "ticketUpload.json", RequestBody.create(JSON, jsonData))
                .build();

        return new Request.Builder()
                .header(header.getName(), header.getValue())
                .url(urlPath)
                .post(requestBody)
                .build();
    }

    /**
     * Name, email and user id are always sent as form fields shaped like a users resource. The
     * picture part is added only when its bytes are non-null, and it is labelled JPEG whatever its
     * content.
     */
    protected Request buildMultipartPut(String urlPath, String userId, String name, String email, byte[] jsonProfilePicture, NameValuePair header) {
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data[attributes][name]", name)
                .addFormDataPart("data[attributes][email]", email)
                .addFormDataPart("data[id]", userId)
                .addFormDataPart("data[type]", "users");

        if (jsonProfilePicture != null) {
            bodyBuilder.addFormDataPart("data[attributes][profile_picture]", "picture.jpg", RequestBody.create(MediaType.parse("image/jpeg"), jsonProfilePicture));
        }
        MultipartBody requestBody = bodyBuilder.build();

        return new Request.Builder()
                .header(header.getName(), header.getValue())
                .url(urlPath)
                .put(requestBody)
                .build();
    }

    /**
     * Builds a multipart POST for a "users" resource: each entry of the "attributes"
     * object becomes a {@code data[attributes][key]} form part, plus an optional
     * profile picture.
     */
    protected Request buildMultipartPostUsers(String urlPath, JSONObject jsonData, byte[] jsonProfilePicture) {
        String json = "";
        // jsonData must hold an "attributes" object, since the keys below are read from it without
        // a null check.
        JSONObject attributes = jsonData.optJSONObject("attributes");

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data[type]", "users");


        // Create the attributes section
        Iterator<String> keys = Lists.newArrayList(attributes.keys()).iterator();
        String key;
        // Each value is sent in its toString form: attributes {"age":30,"tags":["a"]} give parts
        // data[attributes][age]=30 and data[attributes][tags]=["a"].
        while (keys.hasNext()) {
            // A key whose value can't be read is logged and skipped, so the remaining attributes
            // are still sent.
            try {
                key = keys.next();
                json = attributes.get(key).toString();
                bodyBuilder.addFormDataPart(String.format("data[attributes][%s]", key), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonProfilePicture != null) {
            bodyBuilder.addFormDataPart("data[attributes][profile_picture]", "picture.jpg", RequestBody.create(MediaType.parse("image/jpeg"), jsonProfilePicture));
        }

        // Build the multipart body
        MultipartBody requestBody = bodyBuilder.build();

        // Sent without any auth header or User-Agent set here.
        return new Request.Builder()
                .url(urlPath)
                .post(requestBody)
                .build();
    }


    /**
     * Carries the same file part as the other buildMultipartPost overloads, preceded by an api_key
     * form field, and sets no header.
     */
    protected Request buildMultipartPost(String urlPath, byte[] jsonData, String apiKey) {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("api_key", apiKey)
                .addFormDataPart("file", "ticketUpload.json", RequestBody.create(JSON, jsonData))
                .build();

        return new Request.Builder()
                .url(urlPath)
                .post(requestBody)
                .build();
    }

    /**
     * Carries only the file part, with no headers set here.
     */
    protected Request buildMultipartPost(String urlPath, byte[] jsonData) {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "ticketUpload.json", RequestBody.create(JSON, jsonData))
                .build();

        return new Request.Builder()
                .url(urlPath)
                .post(requestBody)
                .build();
    }

    protected Request buildMultipartPost(String urlPath,
                                         String userEmail,
                                         String password,
                                         String name,
                                         byte[] jsonProfilePicture,
                                         NameValuePair header) {

        // Fields go through addFormDataPartOpt, so any value Utils.isSomething rejects is left out
        // of the body rather than sent empty.
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        addFormDataPartOpt(bodyBuilder, "email", userEmail);
        addFormDataPartOpt(bodyBuilder, "password", password);
        addFormDataPartOpt(bodyBuilder, "name", name);
        addFormDataPartOpt(bodyBuilder, "device_id", "xxxxx");
        // The picture is sent as PNG only when Utils.isSomething accepts its bytes. Otherwise the
        // file is null and addFormDataPartOpt skips the part.
        addFormDataPartOpt(bodyBuilder, "profile_picture", "profilePicture.png", Utils.isSomething(jsonProfilePicture) ? RequestBody.create(PNG, jsonProfilePicture) : null);

        // The header is optional here, unlike in the other multipart overloads that take one.
        return header == null ?
                new Request.Builder().url(urlPath).post(bodyBuilder.build()).build() :
                new Request.Builder().header(header.getName(), header.getValue()).url(urlPath).post(bodyBuilder.build()).build();
    }

    protected Request buildMultipartPost(String urlPath,
                                         String userEmail,
                                         String password,
                                         String name,
                                         byte[] jsonProfilePicture) {
        return buildMultipartPost(urlPath, userEmail, password, name, jsonProfilePicture, null);
    }

    /**
     * Here value is the part's file name. The part is added only with a usable key, a usable file
     * name and a non-null file body.
     */
    private void addFormDataPartOpt(MultipartBody.Builder bodyBuilder, String key, String value, RequestBody file) {
        if (Utils.isSomething(key) && Utils.isSomething(value) && file != null) {
            bodyBuilder.addFormDataPart(key, value, file);
        }
    }

    private void addFormDataPartOpt(MultipartBody.Builder bodyBuilder, String key, String value) {
        if (Utils.isSomething(key) && Utils.isSomething(value)) {
            bodyBuilder.addFormDataPart(key, value);
        }
    }
}
