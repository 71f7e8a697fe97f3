/*
 * Resolves a shared link to its original URL on a background thread. It then reports that URL,
 * with an id scraped from it, through a Callback on the main thread. The static getOriginalURL
 * creates the task, sets the callback and starts it.
 */
package com.quaravex.network.helpers;

import android.os.AsyncTask;

import com.quaravex.tools.Utils;

import timber.log.Timber;

public class ShareUrlInfoTask extends AsyncTask<String, Void, String> {

    public interface Callback {
        void onSuccess(String originalUrl, int id);
        void onFailure(Exception e);
    }

    private Callback callback;
    private boolean failOnNullId;

    public ShareUrlInfoTask(boolean failOnEmptyId){
        this.failOnNullId = failOnEmptyId;
    }

    @Override
    protected String doInBackground(String... params) {
        String url = null;
        try {
            // If resolution throws, the input string is returned unchanged, so onPostExecute still
            // tries to scrape an id from it.
            url = Utils.getOriginalURL(params[0]);
            return url;
        } catch(Exception e){
            e.printStackTrace();
            Timber.tag("Deeplink").d("errpr %s",e.getLocalizedMessage());
            return params[0];
        }
    }

    @Override
    protected void onPostExecute(final String url) {
        // A null or empty result fails with the message "given:[null]" or "given:[empty]" and
        // skips id scraping.
        if(url == null || url.isEmpty()) {
            callback.onFailure(new IllegalArgumentException("given:" + (url == null ? "[null]" : "[empty]")));
            return;
        }
        // With failOnNullId false, a missing id is reported as success with -1. With it true, a
        // missing id is reported as a NumberFormatException.
        Integer id = Utils.scrapeIdFromOriginalURL(url);
        if(failOnNullId && id == null) {
            callback.onFailure(new NumberFormatException("given:" + url));
        }
        else {
            callback.onSuccess(url, id == null ? -1 : id);
        }
    }

    private void setCallback(Callback callback){
        this.callback = callback;
    }

    public static void getOriginalURL(final String originalURL, boolean failOnNullId, Callback callback){
        ShareUrlInfoTask urlInfoTask = new ShareUrlInfoTask(failOnNullId);
        urlInfoTask.setCallback(callback);
        urlInfoTask.execute(originalURL);
    }
}
