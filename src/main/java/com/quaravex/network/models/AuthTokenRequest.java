/*
 * Holds an email and password, set once through the constructor, with no accessors.
 */
package com.quaravex.network.models;

public class AuthTokenRequest {
    private String email;
    private String password;

    public AuthTokenRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
