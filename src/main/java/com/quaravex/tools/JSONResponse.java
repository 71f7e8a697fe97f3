/*
 * Turns an OkHttp Response into a JSONObject, a success flag and a list of Error objects, all
 * filled once by init from the constructor. A body starting with "[" is stored under the key
 * "data", so getJson returns an object for array bodies too. For a failed status, errors come from
 * an "errors" array, then a top-level "error" string, then the HTTP code and message. A read or
 * parse failure adds one UNKNOWN error instead. The nested Callback runs OkHttp responses through
 * this parsing and sends successes to onSuccess and everything else to an AsyncCallback.
 */
package com.quaravex.tools;

import com.quaravex.repositories.AsyncCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONResponse {
    private JSONObject obj;
    private boolean success = false;
    private static final String UNKNOWN = "UNKNOWN";

    /**
     * Shared callback that ignores every outcome. Successes reach the empty onSuccess, and
     * failures go to SuccessCallback.failure, which calls the empty success with null.
     */
    public static Callback EmptyCallback = new Callback(new SuccessCallback<Void>() {
        @Override
        public void success(Void data) {

        }
    }) {
        @Override
        public void onSuccess(JSONResponse response) {

        }
    };

    public interface BoolCallback {
        void onResult(boolean success);
    };

    private ArrayList<Error> errors;

    public class Error extends Throwable {

        private String code;

        Error(String code, String message) {
            super(message);

            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Same as passing allowEmptyBody false, so a missing body ends as one UNKNOWN error rather
     * than a null JSON object.
     */
    public JSONResponse(Response response) {
        // Set errors array
        errors = new ArrayList<>();
        init(response, false);
    }

    public JSONResponse(Response response, boolean allowEmptyBody) {
        // Set errors array
        errors = new ArrayList<>();
        init(response, allowEmptyBody);
        response.body();
    }

    private void init(Response response, boolean allowEmptyBody) {
        try {
            // Parse response body as JSON
            ResponseBody body = response.body();

            // empty body allowed: a missing or unparsable body leaves no JSON
            if (allowEmptyBody) {
                if (body != null) {
                    try {
                        String content = body.string();
                        // Example: content "[1,2]" becomes {"data":[1,2]}. Anything else must be a
                        // JSON object, or JSONObject throws.
                        if (content.startsWith("[")) {
                            JSONArray array = new JSONArray(content);
                            obj = new JSONObject();
                            obj.put("data", array);
                        } else {
                            obj = new JSONObject(content);
                        }
                    } catch (JSONException | IOException e) {
                        obj = null;
                    }
                }
            } else {
                // With no body, the empty string reaches new JSONObject, which throws
                // JSONException. The catch below then records an UNKNOWN error, and success stays
                // false because it is assigned only after parsing.
                String content = body != null ? body.string() : "";
                if (content.startsWith("[")) {
                    JSONArray array = new JSONArray(content);
                    obj = new JSONObject();
                    obj.put("data", array);
                } else {
                    obj = new JSONObject(content);
                }
            }

            success = response.isSuccessful();

            // If we had errors, parse error objects
            if (!success) {
                errors = new ArrayList<>();
                // When an empty body was allowed and obj is still null here, this call throws
                // NullPointerException, which the outer catch turns into one UNKNOWN error.
                JSONArray jsonErrors = obj.optJSONArray("errors");
                if (jsonErrors != null) {
                    for (int i = 0; i < jsonErrors.length(); i++) {
                        JSONObject error = jsonErrors.getJSONObject(i);
                        Error throwable = new Error(error.optString("code"), error.optString("message"));
                        errors.add(throwable);
                    }
                }

                // Add the top-level error message, if any
                String globalErrorMsg = obj.optString("error");
                if (globalErrorMsg != null && globalErrorMsg.isEmpty() == false) {
                    errors.add(new Error(globalErrorMsg, globalErrorMsg));
                }

                // Finally a catchall if everything else fails
                if (errors.isEmpty()) {
                    // Example: a 500 response with body {} has neither "errors" nor "error", so it
                    // yields one Error with code "500" and the status message.
                    errors.add(new Error(String.valueOf(response.code()), response.message()));
                }
            }
        } catch (JSONException | IOException | NullPointerException e) {
            errors.add(new Error(UNKNOWN, e.getMessage()));
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public List<Error> getErrors() {
        return errors;
    }

    /**
     * Returns null when the list is empty, as it is whenever isSuccess is true.
     */
    public Error getFirstError() {
        return (errors != null && errors.size() > 0 ? errors.get(0) : null);
    }

    public JSONObject getJson() {
        return obj;
    }

    /**
     * Example: key "user" and obj {"id":1} give {"user":{"id":1}}. If put throws, the unwrapped
     * obj is returned instead.
     */
    public JSONObject encloseIn(String key) {
        JSONObject newObj = new JSONObject();

        try {
            newObj.put(key, obj);

        } catch (JSONException e) {
            newObj = obj;
        }
        return newObj;
    }

    /**
     * Adapts OkHttp's callback. onResponse parses with JSONResponse and calls onSuccess on the
     * thread that delivered the response, while every failure is posted to the main thread through
     * parentCallback.failure.
     */
    public static abstract class Callback implements okhttp3.Callback {
        private AsyncCallback parentCallback;
        private boolean allowEmptyBody;

        public Callback(AsyncCallback parentCallback, boolean allowEmptyBody) {
            this.parentCallback = parentCallback;
            this.allowEmptyBody = allowEmptyBody;
        }

        public Callback(AsyncCallback parentCallback) {
            this.parentCallback = parentCallback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Utils.runOnMain(() -> parentCallback.failure(e));
        }

        @Override
        public void onResponse(Call call, Response response) {
            JSONResponse res = new JSONResponse(response, allowEmptyBody);

            if (res.isSuccess()) {
                onSuccess(res);

            } else {
                // Example: status 404 "Not Found" gives "Not Found(404)", the form callers compare.
                Utils.runOnMain(() -> parentCallback.failure(new Throwable(response.message() + "(" + response.code() + ")")));
            }
        }

        public abstract void onSuccess(JSONResponse response);
    }
}
