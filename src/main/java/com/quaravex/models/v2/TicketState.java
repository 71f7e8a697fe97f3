/*
 * Eight ticket states with lowercase names; name() returns each one exactly as written, e.g.
 * "sold_out".
 */
package com.quaravex.models.v2;

public enum TicketState {

    reserved,
    disabled,
    invisible,
    coming_soon,
    pre_queue,
    enabled,
    waitlist,
    sold_out
}
