/*
 * Read-only holder of a Facebook user's id, name and email; the class itself never assigns these
 * fields.
 */
package com.quaravex.models.v1;

public class FacebookUser {

    private String id;
    private String name;
    private String email;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
