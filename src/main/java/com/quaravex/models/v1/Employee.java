/*
 * Realm-stored employee record holding a local id, an organizer key, a terminal name and an API v2
 * token, with plain getters and setters.
 */
package com.quaravex.models.v1;

import io.realm.RealmObject;

public class Employee extends RealmObject {
    private int localEmployeeId;
    private String organizerKey;
    private String terminalName;
    private String authTokenForAPIv2;

    public int getLocalEmployeeId() {
        return localEmployeeId;
    }

    public void setLocalEmployeeId(int localEmployeeId) {
        this.localEmployeeId = localEmployeeId;
    }

    public String getOrganizerKey() {
        return organizerKey;
    }

    public void setOrganizerKey(String organizerKey) {
        // The key is trimmed on the way in, so " abc " is stored as "abc"; a null key throws
        // NullPointerException.
        this.organizerKey = organizerKey.trim();
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getAuthTokenForAPIv2() {
        return authTokenForAPIv2;
    }

    public void setAuthTokenForAPIv2(String authTokenForAPIv2) {
        this.authTokenForAPIv2 = authTokenForAPIv2;
    }
}
