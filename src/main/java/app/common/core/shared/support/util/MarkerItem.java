/*
 * An immutable cluster item: the clustering library places and labels the marker through the
 * ClusterItem getters, which return the three values given to the constructor unchanged.
 */
package app.common.core.shared.support.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/** A marker of the clustered map: its point, title and snippet. */
public class MarkerItem implements ClusterItem {
    private final LatLng position;
    private final String title;
    private final String snippet;

    public MarkerItem(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }
}
