/*
 * A field-only annotation kept at runtime, so reflection can read its message; it is itself marked
 * with MetaAnnotation.
 */
package app.common.core.shared.support.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@MetaAnnotation
public @interface FieldMessage {
  String message() default "";
}
