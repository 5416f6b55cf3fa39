/*
 * Builds a MapWidget for the given context and adds three overlays before returning it. The first
 * is a ListAwareOverlay that holds the widget's own overlay list, then come a BasicOverlay and a
 * StaticOverlay.
 */
package app.ui.animation

import android.content.Context
import map.MapWidget
import overlays.BasicOverlay
import overlays.ListAwareOverlay
import overlays.StaticOverlay

// Library code split from UiHelpers.kt (R8 merged it into that holder): a map view factory of an
// unidentified map library (a View with an `overlays` list, perhaps osmdroid's MapView, which is not
// among the project's dependencies). No app code calls it. Kept out of the build.
object UiHelpersLib {

    fun createMapView(context: Context): MapWidget {
        val mapView = MapWidget(context)
        val overlays = mapView.overlays
        // This overlay receives the same live list it is added to. The three overlays are added in
        // this fixed order.
        overlays.add(ListAwareOverlay(overlays))
        val basicOverlay = BasicOverlay()
        mapView.overlays.add(basicOverlay)
        val staticOverlay = StaticOverlay()
        mapView.overlays.add(staticOverlay)
        // Callers get the widget with these three overlays already in place, so anything they add
        // comes after them.
        return mapView
    }
}
