/*
 * Realm record pairing an integer id with a time. upgrade() builds a new unmanaged instance with
 * id 1 and the current time, so every call yields the same id with a fresh time; storing it is
 * left to the caller.
 */
package com.quaravex.models.v1;

import io.realm.RealmObject;

import java.util.Date;

public class ConfigurationsCheck extends RealmObject {

    private int ccId;
    private Date lastTime;

    public int getCcId() {
        return ccId;
    }

    public void setCcId(int ccId) {
        this.ccId = ccId;
    }

    public Date getLastTime() {
        return lastTime;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    public static ConfigurationsCheck upgrade() {

        ConfigurationsCheck configurationsCheck = new ConfigurationsCheck();

        configurationsCheck.setCcId(1);
        configurationsCheck.setLastTime(new Date());

        return configurationsCheck;
    }
}
