/*
 * Holds one session row: the no-argument constructor and setters serve the DAO's cursor mapping,
 * the three-argument one a new session to insert.
 */
package com.dradario.custompromos.session;

/**
 * One session of use: when it started (epoch milliseconds), how long it lasted, and its number.
 */
public class UserActivityEntity {
    /**
     * Stays 0 for a new session, which the insert turns into NULL so SQLite assigns the id.
     */
    private long id;
    private long date;
    /**
     * Whole seconds, truncated, as the tracker stores it.
     */
    private long lengthInSeconds;
    private long sessionId;

    public UserActivityEntity() {
    }

    public UserActivityEntity(long date, long lengthInSeconds, long sessionId) {
        this.date = date;
        this.lengthInSeconds = lengthInSeconds;
        this.sessionId = sessionId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getLengthInSeconds() {
        return lengthInSeconds;
    }

    public void setLengthInSeconds(long lengthInSeconds) {
        this.lengthInSeconds = lengthInSeconds;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
