package app.common.core.shared.support.util;

/** Receives the detail that the user typed into TableDetailDialog (table number or car details). */
public interface InstructionListener {
    void onDetailEntered(String detail);
}
