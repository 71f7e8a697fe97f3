/*
 * Keeps app settings in one shared instance backed by the private SharedPreferences file named by
 * PREFS_NAME, with the token and organizer key stored only in encrypted form. getInstance(Context)
 * must run first: it builds the instance, reads stored values, writes them back and creates the
 * encryption helper that the token and key accessors need. Every setter updates its field and then
 * rewrites all persisted keys through save. Emergency event ids live in one string, each id
 * preceded by the separator, and that string is split again on each query.
 */
package com.quaravex.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaravex.tools.EncryptionHelper;

import java.util.Arrays;

import timber.log.Timber;

public class Settings {

    private static Settings instance = null;
    private static EncryptionHelper encryptionHelper;

    /**
     * Returns null until getInstance(Context) has run once, so callers of this overload must run
     * after that.
     */
    public static Settings getInstance() { return instance; }

    public static Settings getInstance(Context context) {
        if (instance == null) {
            instance = new Settings();
            instance.load(context);
            instance.save(context);
            // Created after load and save, which only copy the encrypted strings and never decrypt
            // them; any getter or setter for the token or organizer key needs this helper.
            encryptionHelper = new EncryptionHelper(context);
        }
        return instance;
    }

    private static final String ENCRYPTED_V2_TOKEN = "v2Token";
    private static final String ENCRYPTED_ORGANIZER_KEY = "organizerKey";
    private static final String IS_ANON_LOGGED_IN = "isAnonLoggedIn";
    private static final String ORGANIZATION_ID = "organizationId";
    private static final String WORLDDMODE = "worldmode";
    private static final String SKIPPED_REC_UPD = "skippedRecUpd";
    private static final String REC_VERSION_SKIPPED = "recVersionSkipped";
    private static final String EMERGENCY_EVENTS = "emergencyEvents";
    /**
     * Contains no regex metacharacters, so String.split matches it literally.
     */
    private static final String EMERGENCY_EVENTS_SEPARATOR = "<;>";
    private static final String PREFS_NAME = "Settings";
    private boolean isAnonLoggedIn;
    private String encryptedV2Token;
    private String encryptedOrganizerKey;
    private int organizationId;
    private int worldMode;
    /**
     * Holds ids as separator-prefixed entries, for example "<;>12<;>7"; an empty string means no
     * events.
     */
    private String emergencyEvents;
    private int recommendedVersionSkipped;
    /**
     * These two flags are neither read in load nor written in save, so each new instance starts
     * with both false.
     */
    private boolean askedForCameraPermission;
    private boolean askedForLocationPermission;

    private Settings() { }

    private void load(Context context) {
        Timber.d("load: null? %s", context == null);

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        organizationId = prefs.getInt(ORGANIZATION_ID, 0);
        encryptedV2Token = prefs.getString(ENCRYPTED_V2_TOKEN, "");
        encryptedOrganizerKey = prefs.getString(ENCRYPTED_ORGANIZER_KEY, "");
        // A missing key yields 6, the same value logoutUser resets to.
        worldMode = prefs.getInt(WORLDDMODE, 6);
        this.emergencyEvents = prefs.getString(EMERGENCY_EVENTS, "");
        this.isAnonLoggedIn = prefs.getBoolean(IS_ANON_LOGGED_IN, false);
        this.recommendedVersionSkipped = prefs.getInt(REC_VERSION_SKIPPED, 0);
    }

    private void save(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(ORGANIZATION_ID, this.organizationId);
        editor.putString(ENCRYPTED_V2_TOKEN, encryptedV2Token);
        editor.putString(ENCRYPTED_ORGANIZER_KEY, encryptedOrganizerKey);
        editor.putInt(WORLDDMODE, this.worldMode);
        editor.putString(EMERGENCY_EVENTS, this.emergencyEvents);
        editor.putBoolean(IS_ANON_LOGGED_IN, this.isAnonLoggedIn);
        editor.putInt(REC_VERSION_SKIPPED, this.recommendedVersionSkipped);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting errors.
        editor.apply();
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId, Context context) {
        this.organizationId = organizationId;
        save(context);
    }

    public String getV2Token() { return encryptionHelper.decryptString(encryptedV2Token); }

    public void setV2Token(String encryptedV2Token, Context context) {
        // Encrypts the given value, so only the encrypted form is held and saved; getV2Token
        // decrypts it on every read.
        this.encryptedV2Token = encryptionHelper.encryptString(encryptedV2Token);
        save(context);
    }

    public String getOrganizerKey() {
        return encryptionHelper.decryptString(encryptedOrganizerKey);
    }

    public void setOrganizerKey(String encryptedOrganizerKey, Context context) {
        this.encryptedOrganizerKey = encryptionHelper.encryptString(encryptedOrganizerKey);
        save(context);
    }

    public int getSkippedRecVersion() {
        return recommendedVersionSkipped;
    }

    public void setSkippedRecVersion(int version, Context context) {
        this.recommendedVersionSkipped = version;
        save(context);
    }

    public int getWorldMode() {
        return worldMode;
    }

    public void setWorldMode(int worldMode, Context context) {
        this.worldMode = worldMode;
        save(context);
    }

    public boolean isEventEmergency(long eventId) {
        // Without this check an empty string would still be split and scanned.
        if (emergencyEvents.equals("")) return false;
        // The leading separator makes the first piece empty: "<;>12<;>7" splits into "", "12" and
        // "7", so eventId 7 matches and the empty piece never equals a number.
        String[] split = emergencyEvents.split(EMERGENCY_EVENTS_SEPARATOR);
        for (String s : Arrays.asList(split)) {
            if (s.equals(String.valueOf(eventId))) return true;
        }
        return false;
    }

    public boolean isAnyEventEmergency() {
        // True for any non-empty string; removing the last id leaves an empty builder, so this
        // becomes false again.
        return emergencyEvents.length() > 0;
    }

    public void removeEventEmergency(long eventId, Context context) {
        // Rebuild the list from whole ids so that removing one id leaves ids sharing its prefix intact
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        for (String s : emergencyEvents.split(EMERGENCY_EVENTS_SEPARATOR)) {
            if (s.isEmpty()) continue;
            // Drops every copy of the id, since setEventEmergency does not check for duplicates.
            if (s.equals(String.valueOf(eventId))) removed = true;
            else kept.append(EMERGENCY_EVENTS_SEPARATOR).append(s);
        }
        // Nothing is saved when the id was not in the list.
        if (removed){
            emergencyEvents = kept.toString();
            save(context);
        }
    }

    public void setEventEmergency(long eventId, Context context) {
        // Appends even when the id is already present, so one id can appear several times.
        emergencyEvents += (EMERGENCY_EVENTS_SEPARATOR + eventId);
        save(context);
    }

    public void clearEmergencyEvents(Context context) {
        emergencyEvents = "";
        save(context);
    }

    public boolean isAskedForCameraPermission() {
        return askedForCameraPermission;
    }

    public void setAskedForCameraPermission(boolean askedForCameraPermission, Context context) {
        this.askedForCameraPermission = askedForCameraPermission;
        save(context);
    }

    public boolean isAskedForLocationPermission() {
        return askedForLocationPermission;
    }

    public void setAskedForLocationPermission(boolean askedForLocationPermission, Context context) {
        this.askedForLocationPermission = askedForLocationPermission;
        save(context);
    }

    /**
     * Keeps organizationId and the skipped recommended version; the other persisted values go back
     * to their load defaults, and setAnonLoggedIn saves once before the final save.
     */
    public void logoutUser(Context context) {
        encryptedV2Token = "";
        encryptedOrganizerKey = "";
        worldMode = 6;
        emergencyEvents = "";
        setAnonLoggedIn(false, context);
        save(context);
    }

    public boolean isAnonLoggedIn() {
        return isAnonLoggedIn;
    }

    public void setAnonLoggedIn(boolean anonLoggedIn, Context context) {
        this.isAnonLoggedIn = anonLoggedIn;
        save(context);
    }
}
