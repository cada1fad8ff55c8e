package app.common.core.shared.support.util

import android.content.Context
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.gms.map.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import java.util.Collections

/**
 * A class which helps handling the camera movements in a Google Map.
 */
class MapCameraHelper(val context: Context, val americanaMap: AmericanaMap) {

    val clusterManager: MarkerClusterManager<MarkerItem?>? = MarkerClusterManager(context, americanaMap.googleMap)

    /**
     * Animates the camera to the bounds of all markers in the map and of the
     * point of interest, if one is given.
     *
     * @param markerMapHolderListMap the map of the existing markers in the map and their holder
     * [MarkerHolder].
     * @param pointOfInterest    the point of interest on the map, or null.
     */
    fun zoomToMarkers(markerMapHolderListMap: HashMap<*, *>, pointOfInterest: LatLng?) {
        // LatLngBounds.Builder.build() throws when nothing was included, so an empty map returns
        // early even if a point of interest is given.
        if (markerMapHolderListMap.isEmpty()) {
            return
        }
        val boundsBuilder = LatLngBounds.Builder()
        // Every value must be a MarkerHolder, or the loop fails with ClassCastException.
        val markerMapHolderList = markerMapHolderListMap.values as Collection<MarkerHolder>
        for (markerHolder in markerMapHolderList) {
            val marker = markerHolder.marker
            boundsBuilder.include(marker.position)
        }
        if (pointOfInterest != null) {
            boundsBuilder.include(MapUtils.toGoogle(pointOfInterest))
        }
        val bounds = boundsBuilder.build()
        // Padding is 10% of the screen width, e.g. 108 px on a 1080 px wide screen.
        val padding = (context.resources.displayMetrics.widthPixels * 0.10).toInt()
        // The bounds are fitted into the full screen width and half its height.
        val cu = CameraUpdateFactory.newLatLngBounds(
            bounds,
            context.resources.displayMetrics.widthPixels,
            context.resources.displayMetrics.heightPixels / 2,
            padding
        )
        americanaMap.googleMap?.animateCamera(cu)
    }

    interface MarkerSelectListener {
        fun onMarkerSelected(latLng: LatLng?, selectedMarker: MarkerItem?)
    }

    /**
     * True when there is no cluster manager, no cluster set, or no clusters.
     */
    val isClusterEmpty: Boolean
        get() {
            if (clusterManager == null) {
                return true
            }
            val clusters = clusterManager.clusterSet?.let { it ->
                Collections.unmodifiableCollection(
                    it.clusters
                )
            }
            return clusters == null || clusters.isEmpty()
        }

}
