/*
 * Serves the mobile configuration and translations, fetching both through ApiV2Manager unless
 * Realm holds a copy marked recent, and writes fetched data into Realm before reporting it.
 * isRecentlyLoaded refreshes the translations, configCheck and isRecent fields that the other
 * methods read, and getValue reuses the cached translations until a new download clears them. The
 * localization helpers build prefixed keys and rely on getValue returning the key itself when no
 * term matches. Organization lookups read the saved id from Settings and match it against the
 * stored configuration.
 */
package com.quaravex.repositories;

import android.content.Context;

import com.quaravex.helpers.StrKeyVal;
import com.quaravex.models.v1.ConfigurationsCheck;
import com.quaravex.models.v1.Lang;
import com.quaravex.models.v1.Translations;
import com.quaravex.models.v2.MobileConfiguration;
import com.quaravex.models.v2.Organisation;
import com.quaravex.models.v2.SearchCategory;
import com.quaravex.network.ApiV2Manager;
import com.quaravex.persistence.Settings;
import com.quaravex.repositories.interfaces.ConfigRepoInterface;
import com.quaravex.tools.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class ConfigRepo extends BaseRepository implements ConfigRepoInterface {

    protected Translations translations;
    protected ConfigurationsCheck configCheck;
    protected boolean isRecent;

    public ConfigRepo(ApiV2Manager apiV2Manager) { super(apiV2Manager); }

    public void setCurrentOrganization(int id, Context context) {
        Timber.d("Thread: %s", Thread.currentThread());
        Settings.getInstance(context).setOrganizationId(id, context);
    }

    public boolean hasCurrentOrganization() {
        return getCurrentOrganization() != null;
    }

    public MobileConfiguration getConfiguration() {
        return MobileConfiguration.getCurrent();
    }

    public Organisation getCurrentOrganization() {
        // Uses the no-context getInstance, so Settings must already have been initialized with a
        // Context.
        int savedOrgId = Settings.getInstance().getOrganizationId();
        for (Organisation organisation: MobileConfiguration.getCurrent().getOrganisations()) {
            if (savedOrgId == organisation.getOrganisationId()) { return organisation; }
        }
        return null;
    }

    public String getValue(String key) {
        Translations current = translations;
        // Loads the translations lazily; askAndSaveTranslations resets the cache to null so the
        // next lookup reads the newly saved terms.
        if (current == null) { current = translations = Translations.getCurrent(); }

        for (Lang l : current.getTerms()) {
            // Matching ignores case, so "Title" finds a term stored as "title".
            if (l.getKey().equalsIgnoreCase(key)) {
                return l.getValue();
            }
        }
        // Returning the key itself is how callers such as localizedCategorization detect a missing
        // term.
        return key;
    }

    public boolean isRecentlyLoaded() {

        RealmResults<ConfigurationsCheck> configs = Realm.getDefaultInstance().where(ConfigurationsCheck.class).findAll();
        configCheck = null;
        if (configs.size() > 0) { configCheck = configs.first(); }
        translations = Translations.getCurrent();

        // Data loaded within the last 3 minutes counts as recent
        Calendar threshold = Calendar.getInstance();
        // Calendar is lenient by default, so a negative minute rolls back into the previous hour:
        // at 10:01 this gives 9:58.
        threshold.set(Calendar.MINUTE, threshold.get(Calendar.MINUTE) - 3);
        // Only the timestamp written by askAndSaveTranslations for the organization language makes
        // data count as recent.
        isRecent = configCheck != null && configCheck.getLastTime().after(threshold.getTime());

        // Recent only when translations and configuration both exist and the last check passed the
        // threshold.
        return translations != null && MobileConfiguration.getCurrent() != null && isRecent;
    }

    @Override
    public void getMobileConfiguration(AsyncCallback<MobileConfiguration> callback) {

        if (!isRecentlyLoaded()) {
            apiV2Manager.getMobileConfiguration(true, new AsyncCallback<MobileConfiguration>() {
                @Override
                public void success(MobileConfiguration configuration) {
                    Timber.d("Success: %s", Thread.currentThread().toString());

                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    // Writes organisations, locales and search categories in one transaction so
                    // readers see all three together.
                    realm.copyToRealmOrUpdate(configuration.getOrganisations());
                    realm.copyToRealmOrUpdate(configuration.getLocales());
                    realm.copyToRealmOrUpdate(configuration.getSearchCategories());
                    realm.commitTransaction();
                    realm.close();

                    MobileConfiguration config = MobileConfiguration.getCurrent();
                    Timber.d("Config: {%d; %d; %d}", config.getOrganisations().size(), config.getSearchCategories().size(), config.getLocales().size());

                    // Reports the downloaded object, not the copy now stored in Realm, and does so
                    // on the main thread.
                    invokeSuccess(callback, configuration);
                }

                @Override
                public void failure(Throwable t) {
                    Timber.d("Failure");
                    invokeFailure(callback, t);
                }
            });
        } else {
            // The cached path calls back synchronously on the caller's thread, unlike the download
            // path.
            callback.success(MobileConfiguration.getCurrent());
        }
    }

    public String getCurrentBaseUrl(boolean trailingSlash) {

        String baseUrl = apiV2Manager.getCurrentBaseUrl(this);

        // Removes or adds one trailing slash as requested: "base/" with false becomes "base",
        // "base" with true becomes "base/"; null or empty values come back unchanged.
        if (!trailingSlash && baseUrl != null && baseUrl.length() > 0 && baseUrl.charAt(baseUrl.length() - 1) == '/') {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        else if (trailingSlash && baseUrl != null && baseUrl.length() > 0 && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            baseUrl += "/";
        }
        return baseUrl;
    }

    public RealmResults<SearchCategory> getCategories() {

        Realm realm = Realm.getDefaultInstance();
        // The results stay tied to the default Realm instance opened here.
        RealmResults<SearchCategory> categories = realm.allObjects(SearchCategory.class);
        return categories;
    }

    @Override
    public void getTranslations(MobileConfiguration configuration, AsyncCallback<Translations> callback) {

        if (!isRecentlyLoaded()) {

            String language = Utils.getLanguage();

            String currentLang = language;

            Timber.d(language + ", " + currentLang);

            // English is fetched first so a fallback exists; if that request fails, the caller
            // gets the failure.
            askAndSaveTranslations("en", false, new AsyncCallback<Translations>() {
                @Override
                public void success(Translations defaultTranslations) {

                    askAndSaveTranslations(language, true, new AsyncCallback<Translations>() {
                        @Override
                        public void success(Translations translations) {
                            callback.success(translations);
                        }

                        @Override
                        public void failure(Throwable throwable) {
                            // When the device language cannot be loaded, the English terms are
                            // reported as a success.
                            callback.success(defaultTranslations);
                        }
                    });
                }

                @Override
                public void failure(Throwable throwable) {
                    callback.failure(throwable);
                }
            });

        } else if (callback != null) {
            // Returns the translations that isRecentlyLoaded just reloaded.
            callback.success(translations);
        }
    }

    private void askAndSaveTranslations(String language, boolean isOrgLang, AsyncCallback<Translations> callback) {

        apiV2Manager.getTranslations(language, new AsyncCallback<Translations>() {
            @Override
            public void success(Translations translations) {

                Timber.d("Success");
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(translations.getTerms());

                // Only the organization-language request stamps the check record, always with id
                // 1, so recency is marked only after both downloads have succeeded.
                if (isOrgLang) {
                    configCheck = new ConfigurationsCheck();
                    configCheck.setLastTime(new Date());
                    configCheck.setCcId(1);
                    realm.copyToRealmOrUpdate(configCheck);
                }
                realm.commitTransaction();
                realm.close();

                // Clears the cache so getValue reloads from Realm on its next call.
                ConfigRepo.this.translations = null;

                invokeSuccess(callback, translations);
            }

            @Override
            public void failure(Throwable throwable) {
                Timber.d("Failure");
                invokeFailure(callback, throwable);
            }
        });
    }

    // Localization
    public String localizedType(String categorizationKey) { return getValue("type." + categorizationKey); }

    public String localizedCategory(String categorizationKey) {return getValue("topic." + categorizationKey); }

    public String localizedSubcategory(String categorizationKey) { return getValue("sub." + categorizationKey); }

    public String localizedCategorization(String categorizationKey) {

        String subcategory = localizedSubcategory(categorizationKey);
        String category = localizedCategory(categorizationKey);
        String type = localizedType(categorizationKey);

        String localizedKey;
        // Tries the "sub.", "topic." and "type." keys in that order, taking the first that differs
        // from its own key; for key "food", a missing "sub.food" comes back as "sub.food" and the
        // topic key is tried next, ending with the bare key.
        if (Utils.isSomething(subcategory) && !subcategory.equals("sub." + categorizationKey)) { localizedKey = subcategory; }
        else if (Utils.isSomething(category) && !category.equals("topic." + categorizationKey)) { localizedKey = category; }
        else if (Utils.isSomething(type) && !type.equals("type." + categorizationKey)) { localizedKey = type; }
        else { localizedKey = getValue(categorizationKey); }
        return localizedKey;
    }

    public String getFullyLocalizedDomain() {
        return "https://" + Utils.getDomain(this) + "/" + Utils.getLanguage() + "/";
    }

    public String getCurrentOrganizationStringId() {
        return String.valueOf(getCurrentOrganizationId());
    }

    public int getCurrentOrganizationId() {
        // Falls back to id 1 when no stored organisation matches the saved id.
        return getCurrentOrganization() == null ? 1 : getCurrentOrganization().getOrganisationId();
    }

    public String getCurrentCurrency(String defaultCurrency) {
        if (getCurrentOrganization() != null && getCurrentOrganization().getCurrency() != null) {
            return getCurrentOrganization().getCurrency();
        } else {
            return defaultCurrency;
        }
    }

    public String localized(String key, int count, StrKeyVal... replacements) {
        // Count 1 gives ".one", 0 gives ".zero", and any other value, negatives included, gives
        // ".other": key "items" with count 3 looks up "items.other".
        String singCountStr = key + (count == 1 ? ".one" : (count == 0 ? ".zero" : ".other"));
        return localized(singCountStr, replacements);
    }

    public String localized(String key, StrKeyVal... replacements) {

        String text = getValue(key);
        if (text.equals(key)) { text = getValue(key); }

        for (StrKeyVal el: replacements) {
            // Each pair replaces every occurrence in order, skipping pairs with a null key or
            // value; on a missing term the replacements apply to the returned key itself.
            if (el.key != null && el.val != null) { text = text.replace(el.key, el.val); }
        }

        return text;
    }

    public Utils.OrgInfo getCurrentOrganizationInfo() {
        Utils.OrgInfo orgInfo = Utils.getOrgInfo(getCurrentOrganizationId());
        // Uses the info for organisation 1 when none exists for the current id.
        if (orgInfo == null) { orgInfo = Utils.getOrgInfo(1); }
        return orgInfo;
    }
}
