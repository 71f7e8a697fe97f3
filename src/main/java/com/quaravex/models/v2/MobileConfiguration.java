/*
 * Holds the app configuration of locales, search categories and organisations as Realm lists.
 * parseJSON builds it from a server JSON response, and getCurrent builds it from objects already
 * in the default Realm. Both paths filter organisations through isRealOrganisation, so ids 78 and
 * 79 never enter the organisation list. getCurrentOrganization scans that list for the
 * organisation flagged current.
 */
package com.quaravex.models.v2;

import com.quaravex.tools.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileConfiguration {

    private int mcId;
    private RealmList<SearchCategory> searchCategories;
    private RealmList<BTLocale> locales;
    private RealmList<Organisation> organisations;

    public int getMcId() {
        return mcId;
    }

    public void setMcId(int mcId) {
        this.mcId = mcId;
    }

    public RealmList<SearchCategory> getSearchCategories() {
        return searchCategories;
    }

    public void setSearchCategories(RealmList<SearchCategory> searchCategories) {
        this.searchCategories = searchCategories;
    }

    public RealmList<BTLocale> getLocales() {
        return locales;
    }

    public void setLocales(RealmList<BTLocale> locales) {
        this.locales = locales;
    }

    public RealmList<Organisation> getOrganisations() {
        return organisations;
    }

    public void setOrganisations(RealmList<Organisation> organisations) {
        this.organisations = organisations;
    }

    /**
     * The input is first flattened with Utils.simplifyJson. "id", "locales" and
     * "search.categories" are required, and getInt/getJSONArray throw JSONException when any of
     * them is missing.
     */
    public static MobileConfiguration parseJSON(JSONObject configurationObject) throws JSONException {
        MobileConfiguration mobileConfiguration = new MobileConfiguration();
        JSONObject simpleConfigurationObj = Utils.simplifyJson(configurationObject);
        mobileConfiguration.setMcId(simpleConfigurationObj.getInt("id"));
        mobileConfiguration.locales = new RealmList<>();

        JSONArray localeObjects = simpleConfigurationObj.getJSONArray("locales");
        for(int i=0; i<localeObjects.length(); ++i) {
            JSONObject localeObj = localeObjects.getJSONObject(i);
            BTLocale locale = BTLocale.parseJSON(localeObj);
            mobileConfiguration.locales.add(locale);
        }

        JSONObject searchObj = simpleConfigurationObj.getJSONObject("search");
        JSONArray searchCategories = searchObj.getJSONArray("categories");
        mobileConfiguration.searchCategories = new RealmList<>();
        for(int i=0; i<searchCategories.length(); ++i) {
            // Each category entry must be a JSON string; any other value fails the cast with a
            // ClassCastException.
            SearchCategory searchCategory = SearchCategory.parseJSON((String)searchCategories.get(i));
            mobileConfiguration.searchCategories.add(searchCategory);
        }

        // The organisation list is created only when Utils.isOkJson accepts "included"; otherwise
        // organisations stays null.
        if (Utils.isOkJson("included", simpleConfigurationObj)) {
            JSONArray organisationObjects = simpleConfigurationObj.getJSONArray("included");
            mobileConfiguration.organisations = new RealmList<>();
            for (int i = 0; i < organisationObjects.length(); ++i) {
                JSONObject organisationObject = organisationObjects.getJSONObject(i);
                Organisation organisation = Organisation.parseJSON(organisationObject);
                if (isRealOrganisation(organisation))
                    mobileConfiguration.organisations.add(organisation);
            }
        }

        return mobileConfiguration;
    }

    /**
     * Null for a null configuration or when no organisation is flagged current; a configuration
     * parsed without included has no organisation list and also gives null.
     */
    public static Organisation getCurrentOrganization(MobileConfiguration configuration) {
        if (configuration!=null && configuration.getOrganisations()!=null) {
            RealmList<Organisation> organisations = configuration.getOrganisations();
            for (Organisation organisation : organisations) {
                if (organisation.isCurrent()) {
                    return organisation;
                }
            }
        }
        return null;
    }

    /**
     * Reads every stored Organisation, BTLocale and SearchCategory into new lists. Only the
     * organisations are filtered, and mcId is never set, so it reads 0.
     */
    public static MobileConfiguration getCurrent() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Organisation> organisations = realm.allObjects(Organisation.class);
        RealmList<Organisation> organisations1 = new RealmList<>();
        for (Organisation organisation : organisations) {
            if (isRealOrganisation(organisation))
                organisations1.add(organisation);
        }
        RealmResults<BTLocale> localeList = realm.allObjects(BTLocale.class);
        RealmList<BTLocale> locales = new RealmList<>();
        // subList(0, size) covers the whole result, so every stored locale is copied in result
        // order.
        locales.addAll(localeList.subList(0, localeList.size()));

        RealmResults<SearchCategory> searchCategories = realm.allObjects(SearchCategory.class);
        RealmList<SearchCategory> searchCategories1 = new RealmList<>();
        searchCategories1.addAll(searchCategories.subList(0,searchCategories.size()));

        MobileConfiguration currentConfig = new MobileConfiguration();
        currentConfig.setOrganisations(organisations1);
        currentConfig.setLocales(locales);
        currentConfig.setSearchCategories(searchCategories1);
        return currentConfig;
    }

    /**
     * Null counts as not real. The int id is boxed so that contains can compare it with the listed
     * Integer values.
     */
    private static boolean isRealOrganisation(Organisation organisation) {
        if (organisation == null)
            return false;
        List<Integer> ignoredIds = Arrays.asList(78, 79);
        return !ignoredIds.contains(organisation.getOrganisationId());
    }
}
