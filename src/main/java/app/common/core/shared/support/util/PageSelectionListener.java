/*
 * Declares a callback that receives the position of a newly selected page.
 */
package app.common.core.shared.support.util;

public interface PageSelectionListener {

    void onPageSelected(int position);

}
