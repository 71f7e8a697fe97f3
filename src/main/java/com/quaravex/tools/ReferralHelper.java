/*
 * Extracts UTM campaign parameters from a referral string that may be URL-encoded. Each getter
 * decodes the whole string and reads one key as a query parameter. A missing key or undecodable
 * input gives an empty string.
 */
package com.quaravex.tools;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class ReferralHelper {
    private static final String REFERRAL_SOURCE = "utm_source";
    private static final String REFERRAL_MEDIUM = "utm_medium";
    private static final String REFERRAL_TERM = "utm_term";
    private static final String REFERRAL_CONTENT = "utm_content";
    private static final String REFERRAL_CAMPAIGN = "utm_campaign";

    private ReferralHelper() {
        // Do nothing
    }

    /**
     * URLDecoder throws IllegalArgumentException on a malformed escape such as a lone "%", and
     * that case returns "".
     */
    private static String decode(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");

        } catch (IllegalArgumentException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private static String getReferralValue(String url, String UTM) {
        String decodedUrl = decode(url);

        if (decodedUrl.contains(UTM)) {
            // Prefixing "?" makes Uri read the whole decoded string as a query. Example:
            // "utm_source%3Dmail%26utm_term%3Dx" decodes to "utm_source=mail&utm_term=x", so
            // getSource returns "mail".
            Uri uri = Uri.parse("?" + decodedUrl);
            String referralVal = uri.getQueryParameter(UTM);
            return referralVal != null ? referralVal : "";

        } else {
            return "";
        }
    }

    public static String getSource(String url) {
        return getReferralValue(url, REFERRAL_SOURCE);
    }

    public static String getMedium(String url) {
        return getReferralValue(url, REFERRAL_MEDIUM);
    }

    public static String getTerm(String url) {
        return getReferralValue(url, REFERRAL_TERM);
    }

    public static String getContent(String url) {
        return getReferralValue(url, REFERRAL_CONTENT);
    }

    public static String getCampaign(String url) {
        return getReferralValue(url, REFERRAL_CAMPAIGN);
    }
}
