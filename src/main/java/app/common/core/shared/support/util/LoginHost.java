package app.common.core.shared.support.util;

/** What the account screens ask of their activity: progress, and the next step of leaving the account. */
public interface LoginHost {
    void showProgress(boolean show);

    void showLoader(boolean show);

    /** 1 deletion may go on, 2 deactivation chosen, 3 account deleted, 4 deactivation confirmed, 5 track the order, 6 an order is in progress. */
    void handleAccountAction(int action);
}
