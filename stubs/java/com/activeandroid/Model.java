// Stand-in for ActiveAndroid's com.activeandroid.Model (library not served here).
package com.activeandroid;

/**
 * A row of the table that the subclass's @Table names; its @Column fields are the columns.
 */
public abstract class Model {

    /** Value of the primary-key column; null until the row is saved or loaded. */
    Long mId;

    public final Long getId() {
        return mId;
    }

    /**
     * Inserts the row, or replaces it when it already has an id, and keeps the id.
     */
    public final void save() {
        // Returns nothing in this stub, while ActiveAndroid's save returns the row's id.
        TableInfo.of(getClass()).save(this);
    }

    public final void delete() {
        TableInfo.of(getClass()).delete(this);
    }
}
