// Stand-in for ActiveAndroid's com.activeandroid.annotation.Column (library not served here).
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stores the field in the column {@link #name()} of its model's table.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    /**
     * The name is required in this stub; ActiveAndroid defaults it to empty and then uses the
     * field's name.
     */
    String name();
}
