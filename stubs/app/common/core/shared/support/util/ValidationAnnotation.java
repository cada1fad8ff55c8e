// Stand-in for Huawei KFS's not-empty constraint annotation (not served), under the name the app
// uses: the message a failed check reports.
package app.common.core.shared.support.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaAnnotation
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidationAnnotation {
    String message() default "";
}
