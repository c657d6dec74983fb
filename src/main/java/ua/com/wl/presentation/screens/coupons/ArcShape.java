/*
 * A Material edge treatment that draws a semicircle of a fixed radius into a shape's edge, centred
 * at the position the shape passes as center.
 */
package ua.com.wl.presentation.screens.coupons;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcShape extends EdgeTreatment {

    public final float radius;

    public ArcShape(float radius) {
        this.radius = radius;
    }

    // Draws a half circle around the center that bulges upwards.
    @Override
    public final void getEdgePath(float length, float center, float interpolation, ShapePath path) {
        float radius = this.radius;
        // The bounding square is 2*radius wide, centred on center; length and interpolation are
        // ignored, so the arc keeps the same size whatever the edge length.
        path.addArc(center - radius, -radius, center + radius, radius, 180.0f, -180.0f);
    }
}
