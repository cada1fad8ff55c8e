// Stand-in for Huawei KFS's constraint meta-annotation (not served), under the name the app uses:
// marks an annotation as a field constraint.
package app.common.core.shared.support.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MetaAnnotation {
}
