/*
 * Realm-persisted place of an event: city, postal code, address and venue as text, plus latitude
 * and longitude as floats. Once a Realm manages the object, LocationRealmProxy overrides every
 * accessor to read and write the table row, so logic added to these getters or setters would not
 * run for stored objects.
 */
package com.quaravex.models.v1;

import io.realm.RealmObject;

public class Location extends RealmObject {

    private String city;
    private String postalCode;
    private String address;
    private String venue;
    private float latitude;
    private float longitude;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
