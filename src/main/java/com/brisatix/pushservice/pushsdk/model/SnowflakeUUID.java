package com.brisatix.pushservice.pushsdk.model;

/**
 * A Snowflake id of the push server: the milliseconds since 1970 in the bits above the low 22
 * (worker and sequence).
 */
public class SnowflakeUUID {
    private final long id;

    public SnowflakeUUID(String id) {
        this.id = Long.parseLong(id);
    }

    /** When the id was made (ms since 1970). */
    public long getTime() {
        return id >>> 22;
    }
}
