/*
 * Field validator that rejects only empty float arrays. A null array passes, and the failure
 * message is built from the annotation and field name.
 */
package app.common.core.shared.support.util;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

public final class FloatArrayValidator implements FieldValidator {
    public String message;

    @Override // app.common.core.shared.support.util.FieldValidator
    public final String getMessage() {
        return this.message;
    }

    @Override // app.common.core.shared.support.util.FieldValidator
    public final boolean isValid(Object value) {
        float[] array = (float[]) value;
        // Null passes, so absence is left to other checks. For example, new float[0] fails and new
        // float[]{1f} passes.
        return array == null || array.length > 0;
    }

    @Override // app.common.core.shared.support.util.FieldValidator
    public final void initialize(String fieldName, Annotation annotation) throws KfsValidationException {
        // initialize must run before getMessage, otherwise the message is still null.
        this.message = AnnotationReader.buildMessage((ValidationAnnotation) annotation, fieldName);
    }
}
