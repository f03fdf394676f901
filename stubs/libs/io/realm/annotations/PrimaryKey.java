// Stand-in for Realm's io.realm.annotations.PrimaryKey: marks the model field that identifies a
// record in the in-memory store (see io.realm.Realm); Realm itself is not used on the JVM.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at run time, because the store reads it to find a model's key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
