/*
 * Extends the maps-utils cluster manager with a renderer that records each set of clusters it is
 * handed before drawing them, so callers can read the latest clusters from clusterSet.
 */
package app.common.core.shared.support.util;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Set;

/** The map's marker clusters (android-maps-utils), keeping the set of clusters last drawn. */
public class MarkerClusterManager<T extends ClusterItem> extends ClusterManager<T> {
    /** The clusters last drawn; null before the first drawing. */
    public ClusterSet<T> clusterSet;

    public static final class ClusterSet<T extends ClusterItem> {
        public final Set<? extends Cluster<T>> clusters;

        ClusterSet(Set<? extends Cluster<T>> clusters) {
            this.clusters = clusters;
        }
    }

    public MarkerClusterManager(Context context, GoogleMap map) {
        super(context, map);
        setRenderer(new DefaultClusterRenderer<T>(context, map, this) {
            @Override
            public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
                // This runs before the default drawing, so clusterSet already holds the new set
                // while the markers are redrawn; each call replaces the holder rather than
                // changing the old one.
                clusterSet = new ClusterSet<>(clusters);
                super.onClustersChanged(clusters);
            }
        });
    }
}
