package app.common.core.shared.support.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for regex validations.
 *
 */
@MetaAnnotation
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RegexValidation {
    /**
     * POJO property validation regex.
     */
    String regex() default "";
}
