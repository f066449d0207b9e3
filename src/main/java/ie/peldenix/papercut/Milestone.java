/*
 * Source-retained marker annotation for fields, with an optional string value and absent from
 * class files.
 */
package ie.peldenix.papercut;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface Milestone {
    String value() default "";
}
