package com.quaravex.models.v1;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class holding a list of translation terms
 */
public class Translations {

    /**
     * Unmanaged list. The Lang objects added here are not written to Realm by this class.
     */
    private RealmList<Lang> terms;

    public RealmList<Lang> getTerms() {
        return terms;
    }

    public void setTerms(RealmList<Lang> terms) {
        this.terms = terms;
    }


    /**
     * Builds a {@link Translations} from a json object of key/value translation pairs
     *
     * @param jsonRootObject The root json object containing the translations
     * @return The translations with one term per key
     * @throws JSONException In case of failed parsing the objects
     */
    public static Translations parseJSON(JSONObject jsonRootObject) throws JSONException {
        Translations langV1 = new Translations();

        langV1.terms  = new RealmList<>();

        // Terms follow the JSON iterator order. Keys that become equal after trimming both stay in
        // the list.
        Iterator<String> it = jsonRootObject.keys();
        while(it.hasNext()) {
            String key = it.next();
            // A key whose value cannot be read as a string yields an empty value instead of
            // failing the parse.
            String val = jsonRootObject.optString(key, "");
            Lang lang = new Lang();
            // Both key and value are trimmed, so surrounding whitespace from the server never
            // reaches lookups.
            lang.setKey(key.trim());
            lang.setValue(val.trim());

            langV1.terms.add(lang);
        }
        return langV1;
    }

    /**
     * Return the current translations on the device
     * @return current translations on the device
     */
    public static Translations getCurrent() {

        Translations translationsV1 = new Translations();

        // Reads from the default Realm. The returned list holds the stored Lang objects
        // themselves, so they belong to this instance and its thread.
        Realm realm = Realm.getDefaultInstance();

        RealmResults<Lang> langs = realm.allObjects(Lang.class);
        RealmList<Lang> currentTerms = new RealmList<>();
        // Copies every stored Lang; an empty store gives an empty list rather than null.
        currentTerms.addAll(langs.subList(0, langs.size()));
        translationsV1.setTerms(currentTerms);

        return translationsV1;
    }

}
