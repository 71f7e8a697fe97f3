/*
 * Realm-stored organisation record built from server JSON by parseJSON, with a getter and setter
 * for each column.
 */
package com.quaravex.models.v2;

import com.quaravex.tools.Utils;

import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

public class Organisation extends RealmObject {

    private int organisationId;
    private String aboutUrl;
    private String twitterHandle;
    private String domain;
    private String termsUrl;
    private String currency;
    private String country;
    private boolean current;


    public int getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(int organisationId) {
        this.organisationId = organisationId;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public String getTwitterHandle() {
        return twitterHandle;
    }

    public void setTwitterHandle(String twitterHandle) {
        this.twitterHandle = twitterHandle;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public void setTermsUrl(String getTermsUrl) {
        this.termsUrl = getTermsUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String getCountry) {
        this.country = getCountry;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    /**
     * The object is flattened with Utils.simplifyJson first. Every key is required, and
     * getInt/getString throw JSONException if one is missing. current is forced to false, so a
     * parsed organisation is not found by MobileConfiguration.getCurrentOrganization until
     * setCurrent(true) is called on it.
     */
    public static Organisation parseJSON(JSONObject organisationObject) throws JSONException {
        Organisation organisation = new Organisation();
        JSONObject simpleOrgObject = Utils.simplifyJson(organisationObject);
        organisation.setCurrent(false);
        organisation.setOrganisationId(simpleOrgObject.getInt("id"));
        organisation.setAboutUrl(simpleOrgObject.getString("about_url"));
        organisation.setTwitterHandle(simpleOrgObject.getString("twitter_handle"));
        organisation.setDomain(simpleOrgObject.getString("domain"));
        organisation.setTermsUrl(simpleOrgObject.getString("terms_url"));
        organisation.setCurrency(simpleOrgObject.getString("currency"));
        organisation.setCountry( simpleOrgObject.getString("country"));
        return organisation;
    }
}
