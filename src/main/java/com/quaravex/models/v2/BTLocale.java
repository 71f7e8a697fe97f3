/*
 * Stores one language choice as a Realm object: a locale code plus its English and native display
 * names. parseJSON fills it from a JSON object after passing that object through
 * Utils.simplifyJson, then reads the three values from the result.
 */
package com.quaravex.models.v2;

import com.quaravex.tools.Utils;

import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

public class BTLocale extends RealmObject {

    private String locale;
    private String englishLabel;
    private String nativeLabel;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getEnglishLabel() {
        return englishLabel;
    }

    public void setEnglishLabel(String englishLabel) {
        this.englishLabel = englishLabel;
    }

    public String getNativeLabel() {
        return nativeLabel;
    }

    public void setNativeLabel(String nativeLabel) {
        this.nativeLabel = nativeLabel;
    }

    /**
     * Parse BTLocale from JSON object
     *
     * @param jsonObject - JSON object to parse
     * @return - Returns parsed locale
     * @throws JSONException - throws JSONException if parse fails
     */
    public static BTLocale parseJSON(JSONObject jsonObject) throws JSONException {
        BTLocale btLocale = new BTLocale();
        JSONObject data = Utils.simplifyJson(jsonObject);
        // Each of the three keys is read with getString, so a missing key throws JSONException and
        // the caller gets no half-filled locale.
        btLocale.setLocale(data.getString("locale"));
        btLocale.setEnglishLabel(data.getString("english_label"));
        btLocale.setNativeLabel(data.getString("native_label"));
        return btLocale;
    }
}
