// Stand-in for Huawei KFS's field validator interface (not served), under the name the app uses.
package app.common.core.shared.support.util;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

public interface FieldValidator {
    String getMessage();

    boolean isValid(Object value);

    void initialize(String fieldName, Annotation annotation) throws KfsValidationException;
}
