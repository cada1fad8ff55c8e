// Stand-in for Neumorphism's FlatShape (not served): fills the outline with the state's colour.
package soup.neumorphism.internal.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import soup.neumorphism.NeumorphShapeDrawable

open class FlatShape(@JvmField var state: NeumorphShapeDrawable.b) : Shape {
    @JvmField val bounds = Rect()
    @JvmField val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun setDrawableState(state: NeumorphShapeDrawable.b) {
        this.state = state
    }

    override fun updateBounds(bounds: Rect) {
        this.bounds.set(bounds)
    }

    /**
     * Only fills the outline, unlike Neumorphism's FlatShape, which draws the light and dark
     * shadows around it.
     */
    override fun draw(canvas: Canvas, outlinePath: Path) {
        paint.color = state.fillColor
        canvas.drawPath(outlinePath, paint)
    }
}
