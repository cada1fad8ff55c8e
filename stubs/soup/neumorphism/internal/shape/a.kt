// Stand-in for Neumorphism's second (basin) shape, named `a` where the app calls it (not served):
// strokes the outline with the state's colour.
package soup.neumorphism.internal.shape

import android.graphics.Paint
import soup.neumorphism.NeumorphShapeDrawable

class a(state: NeumorphShapeDrawable.b) : FlatShape(state) {
    init {
        paint.style = Paint.Style.STROKE
    }
}
