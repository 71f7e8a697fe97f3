/*
 * Runs one HttpUtilSync request off the main thread. doInBackground calls go to send the request
 * and parse the JSON reply, onPostExecute hands that result to performCallback, and cancelling the
 * task disconnects the open connection.
 */
package com.quaravex.network.helpers;

import android.os.AsyncTask;

import java.util.List;

import org.json.JSONObject;

public class HttpUtilAsync extends AsyncTask<Void, Void, JSONObject> {

    private HttpUtilSync httpUtil;

    public HttpUtilAsync(String uri, List<NameValuePair> params, List<NameValuePair> headers, JSONObject jsonParams, String method, HttpUtilSync.Callback callback) {
        httpUtil = new HttpUtilSync(uri, params, headers, jsonParams, method, callback);
    }

    public void setOnFinishedSendingCallback(HttpUtilSync.Callback callback) {
        httpUtil.setOnFinishedSendingCallback(callback);
    }

    @Override
    protected JSONObject doInBackground(Void... v) {
        // Returns null when the request or the JSON parsing fails, and onPostExecute then passes
        // that null on to the callback.
        return httpUtil.go();
    }

    @Override
    protected void onPostExecute(final JSONObject json) { httpUtil.performCallback(json); }

    @Override
    protected void onCancelled(final JSONObject json) {
        httpUtil.cancelHttpCall();
        super.onCancelled(json);
    }
}
