// Stand-in for Firestore's ResourcePath, under the name the app gives it (Firestore is not served):
// a path of segments ("user/42/order").
package app.common.core.shared.support.util;

import java.util.Arrays;
import java.util.List;

public final class StorePath {
    public final List<String> segments;

    private StorePath(List<String> segments) {
        this.segments = segments;
    }

    public static StorePath parse(String path) {
        return new StorePath(Arrays.asList(path.split("/")));
    }

    public StorePath withSegments(List<String> segments) {
        return new StorePath(segments);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
