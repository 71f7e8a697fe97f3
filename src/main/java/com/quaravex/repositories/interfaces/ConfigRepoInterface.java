/*
 * Declares the asynchronous contract for loading the mobile configuration and then, from a loaded
 * configuration, its translations, each delivered through an AsyncCallback.
 */
package com.quaravex.repositories.interfaces;

import com.quaravex.models.v1.Translations;
import com.quaravex.models.v2.MobileConfiguration;
import com.quaravex.repositories.AsyncCallback;

public interface ConfigRepoInterface {
    void getMobileConfiguration(AsyncCallback<MobileConfiguration> configurationCallback);
    void getTranslations(MobileConfiguration mobileConfiguration, AsyncCallback<Translations> translationsCallback);
}
