/*
 * Lists login providers, each with a name string and a key string, and maps strings back to a
 * constant.
 */
package com.quaravex.controllers.custom;

import java.io.Serializable;

public enum LoginProviderType implements Serializable {
    Google("google_oauth2", "google_access_token"),
    Facebook("facebook", "fb_access_token"),
    Billetto("billetto", "null");

    private String paramName;
    private String paramKey;

    LoginProviderType(String paramName, String paramKey){
        this.paramName = paramName;
        this.paramKey = paramKey;
    }

    public String getParamName(){
        return this.paramName;
    }

    public String getParamKey(){
        return this.paramKey;
    }

    /**
     * Matches the argument against the paramName values of the first two constants. Anything else,
     * including the third constant's name, yields null, and a null argument throws
     * NullPointerException.
     */
    public static LoginProviderType getProviderFromParamKey(String provider){
        if(provider.equals(Google.paramName))
            return Google;
        else if (provider.equals(Facebook.paramName))
            return Facebook;
        else
            return null;

    }

    /**
     * Matches the argument against the paramKey values of the first two constants, so the third
     * constant's key also yields null.
     */
    public static LoginProviderType getProviderFromParamName(String provider){
        if(provider.equals(Google.paramKey))
            return Google;
        else if (provider.equals(Facebook.paramKey))
            return Facebook;
        else
            return null;

    }
}
