/*
 * Performs a single blocking HTTP request and parses the reply body as a JSONObject. The
 * constructor builds the URL with an encoded query string. go opens the connection, applies the
 * headers and an optional JSON body, reads the status and body, and keeps the connection and
 * status in fields. performCallback later reports the parsed result together with that stored
 * status. cancelHttpCall disconnects the connection field, so it only acts on a request that go
 * has opened.
 */
package com.quaravex.network.helpers;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HttpUtilSync {

    private URL url;
    private List<NameValuePair> params;
    private List<NameValuePair> headers;
    private JSONObject postBody;
    private Callback callback;
    private Callback whenNotFailing;
    private String method;
    private HttpURLConnection connection;

    /**
     * Starts at 600, which is outside the range of real HTTP status codes. It keeps that value
     * when go fails before the response code is read, so a callback that receives 600 got no
     * response code.
     */
    private int httpStatus = 600;
    private String uri;
    /**
     * A random tag from 0 to 9999, used only in performCallback's log line to tell instances
     * apart.
     */
    private int myNumber = (new Random()).nextInt(10000);

    public interface Callback {
        public void onFinished(JSONObject json, int httpStatus);
    }

    public HttpUtilSync(String uri, List<NameValuePair> params, List<NameValuePair> headers, JSONObject postBody, String method, Callback callback) {
        this.callback = callback;
        this.uri = uri;
        this.params = params;
        this.headers = headers;
        this.postBody = postBody;
        this.url = createURL(uri, params);
        this.method = method;
    }

    /**
     * Appends each pair as name=value, with both parts URL-encoded as UTF-8 and joined by '&'. For
     * example, uri "U" with pairs (a,"1 2") and (b,x) becomes "U?a=1+2&b=x". Returns null if the
     * URL cannot be built.
     */
    private static URL createURL(String uri, List<NameValuePair> params) {
        URL url = null;
        try {
            String connectionAddress = uri;
            if (params != null && !params.isEmpty()) {
                connectionAddress += "?";
                for (NameValuePair param : params)
                    connectionAddress += URLEncoder.encode(String.valueOf(param.getName()), "UTF-8") + "=" + URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8") + "&";

                // Drops the trailing '&' left by the loop.
                uri = connectionAddress.substring(0, connectionAddress.length() - 1);

                Log.d("doHttpGet", "Build url " + uri);
            }
            url = new URL(uri);
        } catch (IOException e) {

        }
        return url;
    }

    /**
     * go invokes whenNotFailing once the request has been written and before the response code is
     * read. It passes null JSON and the current stored status, which is 600 on a first call.
     */
    public void setOnFinishedSendingCallback(Callback callback) {
        this.whenNotFailing = callback;
    }

    public JSONObject go() {
        JSONObject result = null;

        connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            // Reads time out after 20 seconds and connects after 15. A timeout ends in the catch
            // blocks below, and go returns null.
            connection.setReadTimeout(20000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod(method);
            if (headers != null) {
                for (NameValuePair param : headers) {
                    connection.setRequestProperty(param.getName(), param.getValue());
                }
            }
            connection.setUseCaches(false);
            connection.setDoInput(true);

            if (postBody != null) {
                connection.setDoOutput(true);

                // Content-Length is the byte length of the body's string form, encoded with the
                // platform default charset by getBytes().
                byte[] outputBytes = postBody.toString().getBytes();
                int dataLength = outputBytes.length;
                connection.setRequestProperty("Content-Length", "" + dataLength);

                DataOutputStream os = new DataOutputStream(connection.getOutputStream());
                os.write(outputBytes);
                os.flush();
                os.close();
            }

            // Fires before getResponseCode, so it signals that sending finished, not that the
            // server replied.
            if (whenNotFailing != null) {
                whenNotFailing.onFinished(null, httpStatus);
            }
            httpStatus = connection.getResponseCode();

            Log.i("", "Status: " + httpStatus + " - " + url.getPath());
            Log.d("STATUS", "Status: " + httpStatus);

            InputStream is;
            // Status codes of 400 and above are read from the error stream, so an error reply is
            // still parsed as JSON when the server sends one.
            if (httpStatus < 400) {
                is = connection.getInputStream();
            } else {
                is = connection.getErrorStream();
            }

            // Read the response
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuffer response = new StringBuffer();
            // readLine strips line ends, so lines are joined with '\r' instead, which JSON parsing
            // treats as whitespace.
            while ((line = rd.readLine()) != null) {
                response.append(line);
                response.append('\r');
            }
            rd.close();

            // Create a json object
            result = new JSONObject(response.toString());

        } catch(SocketTimeoutException e) {
            Timber.e("SocketTimeoutException: " +e.getMessage());
        } catch (ConnectTimeoutException e) {
            Timber.e("ConnectTimeoutException: " + e.getMessage());
        } catch (JSONException e) {
            Timber.e("JSONException: " + e.getMessage());
        } catch (IOException e) {
            Timber.e("IOException: " + e.getMessage());
        } catch(Exception e){
            Timber.e("Exception: " + e.getMessage());
        }
        finally {
            // Runs on every path, including failures, so the connection is released. result stays
            // null after any caught exception.
            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    /**
     * Logs at most the first 20 characters of the JSON. It then passes the json, even when null,
     * and the stored httpStatus to the constructor's callback, if one was given.
     */
    public void performCallback(final JSONObject json) {
        if (json != null)
            Log.d("HttpUtilSync","parform callback: " + url.getPath() + "; " + myNumber + "; " + (json != null ? json.toString().substring(0, Math.min(20, json.toString().length())) + "..." : "<null>"));
        else
            Log.d("HttpUtilSync","perform callback: result is <null>");
        if (callback != null)
            callback.onFinished(json, httpStatus);
    }

    /**
     * Calls disconnect on the connection field. Any exception it throws, including when go has not
     * yet assigned a connection, is caught and logged.
     */
    public void cancelHttpCall() {
        try {
            connection.disconnect();
        } catch (Exception e) {
            Log.e("", "Cancel current request");
        }
    }
}
