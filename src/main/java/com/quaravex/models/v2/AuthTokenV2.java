package com.quaravex.models.v2;

import com.quaravex.tools.Utils;

import io.realm.RealmObject;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm-persisted access token. Both parsers always set id 1, so every parsed token carries the
 * same id.
 */
public class AuthTokenV2 extends RealmObject {

    private int id;

    private String token;

    private Date expirationDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Parse AuthTokenV2 from JSON object
     *
     * @param jsonObject - JSON object to parse
     * @return - Returns parsed token
     * @throws JSONException - throws JSONException if parse fails
     */
    public static AuthTokenV2 parseJSONv2(JSONObject jsonObject) throws JSONException {
        AuthTokenV2 authTokenV2 = new AuthTokenV2();

        // The token fields are read from the flattened "data" object, not from the top level.
        JSONObject data = Utils.simplifyJson(jsonObject.getJSONObject("data"));

        authTokenV2.setId(1);
        authTokenV2.setToken(data.getString("access_token"));

        Date expirationDate = new Date();
        // expires_in is given in seconds and is converted to milliseconds before being added to
        // the current time.
        expirationDate.setTime(expirationDate.getTime() + data.getLong("expires_in") * 1000L);

        authTokenV2.setExpirationDate(expirationDate);
        return authTokenV2;
    }


    /**
     * Takes the token string from the caller; only the expiry comes from the JSON, read at the top
     * level.
     */
    public static AuthTokenV2 parseJSONv2AuthToken(String accessToken, JSONObject jsonObject) throws JSONException {
        AuthTokenV2 authTokenV2 = new AuthTokenV2();
        authTokenV2.setId(1);
        authTokenV2.setToken(accessToken);
        Date expirationDate = new Date();
        // Same arithmetic as parseJSONv2: expires_in seconds are converted to milliseconds and
        // added to the current time.
        expirationDate.setTime(expirationDate.getTime() + jsonObject.getLong("expires_in") * 1000L);
        authTokenV2.setExpirationDate(expirationDate);
        return authTokenV2;
    }
}
