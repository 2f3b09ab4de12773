/*
 * Holds one call-log entry filled through its setters. Equality and hashing use only uniqueID, so
 * two entries with the same id are equal even when their number, type, duration or date differ.
 */
package net.telrarix.atlas.b2c.datamodals;

/**
 * A call read from the device's call log. Two entries are equal when they are the same call-log
 * row (uniqueID).
 */
public class CallHistory {
    String uniqueID;
    String phoneNumber;
    String callType;
    String callDuration;
    String callDate;

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallHistory)) return false;
        // An entry whose uniqueID is null equals only itself, because the identity check above is
        // the one path that can return true for it.
        return uniqueID != null && uniqueID.equals(((CallHistory) o).uniqueID);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps hashCode consistent with equals for entries that have
        // no id.
        return uniqueID != null ? uniqueID.hashCode() : 0;
    }
}
