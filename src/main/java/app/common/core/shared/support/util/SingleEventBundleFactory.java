package app.common.core.shared.support.util;

/** EventBundleFactory under the name some of the code uses. */
public class SingleEventBundleFactory extends EventBundleFactory {
}
