package common;

/** The result of the CleverTap native-display check, once one has run (null before). */
public final class NativeCtCheck {
    private static NativeCtCheck instance;
    public Result result;

    public static NativeCtCheck getInstance() {
        return instance;
    }

    public static final class Result {
        private final boolean passed;

        public Result(boolean passed) {
            this.passed = passed;
        }

        public boolean isPassed() {
            return passed;
        }
    }
}
