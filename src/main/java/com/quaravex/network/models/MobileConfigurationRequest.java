/*
 * Holds an email and password, set once through the constructor, with no accessors or other
 * behavior.
 */
package com.quaravex.network.models;

public class MobileConfigurationRequest {
    private String email;
    private String password;

    public MobileConfigurationRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
