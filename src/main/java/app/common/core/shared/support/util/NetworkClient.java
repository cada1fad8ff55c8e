package app.common.core.shared.support.util;

/** Network client that Dependencies holds; the first commit calls no member of it. */
public class NetworkClient {
}
