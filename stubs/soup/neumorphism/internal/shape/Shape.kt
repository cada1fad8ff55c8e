// Stand-in for Neumorphism's Shape interface (not served): the three calls a shape takes.
package soup.neumorphism.internal.shape

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import soup.neumorphism.NeumorphShapeDrawable

interface Shape {
    fun setDrawableState(state: NeumorphShapeDrawable.b)
    fun updateBounds(bounds: Rect)
    fun draw(canvas: Canvas, outlinePath: Path)
}
