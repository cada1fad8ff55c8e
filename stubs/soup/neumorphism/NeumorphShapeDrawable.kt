// Stand-in for Neumorphism's NeumorphShapeDrawable (not served): only the drawable-state type
// that the shapes share.
package soup.neumorphism

import android.graphics.Color

class NeumorphShapeDrawable {
    /** The drawable's state: the fill colour the shapes draw with. */
    class b(@JvmField var fillColor: Int = Color.WHITE)
}
