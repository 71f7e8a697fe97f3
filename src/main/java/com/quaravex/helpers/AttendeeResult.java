/*
 * Pairs a list of attendees with a separate integer total; nothing here ties total to list.size().
 */
package com.quaravex.helpers;

import com.quaravex.models.v1.Attendee;

import java.util.List;

public class AttendeeResult {
    public List<Attendee> list;

    public int total;

    public AttendeeResult(List<Attendee> list, int total) {
        this.list = list;
        this.total = total;
    }
}
