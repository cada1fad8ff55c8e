// Stand-in for Huawei KFS's message builder (not served), under the name the app uses: the
// annotation's message, or the field name with "is invalid" when it has none.
package app.common.core.shared.support.util;

public final class AnnotationReader {
    private AnnotationReader() {
    }

    public static String buildMessage(ValidationAnnotation annotation, String fieldName) {
        return annotation.message().isEmpty() ? fieldName + " is invalid" : annotation.message();
    }
}
