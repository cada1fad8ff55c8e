/*
 * A neumorph shape layer that hands state, bounds and drawing on to a FlatShape and a second shape
 * built from the same drawable state. Calls reach them in list order, so the second shape draws
 * over the flat one.
 */
package app.common.core.shared.support.util

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import soup.neumorphism.NeumorphShapeDrawable
import soup.neumorphism.internal.shape.FlatShape
import soup.neumorphism.internal.shape.Shape as ShapeLayer

/** [ShapeLayer] implementation based on two separate shapes.  */
class CompositeShape(drawableState: NeumorphShapeDrawable.b) : ShapeLayer {
    val shapes: List<ShapeLayer> =
        listOf(FlatShape(drawableState), soup.neumorphism.internal.shape.a(drawableState))

    override fun setDrawableState(state: NeumorphShapeDrawable.b) {
        for (shape in shapes) {
            shape.setDrawableState(state)
        }
    }

    override fun updateBounds(bounds: Rect) {
        for (shape in shapes) {
            shape.updateBounds(bounds)
        }
    }

    override fun draw(canvas: Canvas, outlinePath: Path) {
        for (shape in shapes) {
            shape.draw(canvas, outlinePath)
        }
    }
}
