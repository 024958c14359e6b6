/*
 * Edge-treatment subclass carrying five public float fields and no behaviour of its own.
 */
package app.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class MorphState extends EdgeTreatment implements Cloneable {
   public float endX;
   public float endY;
   public float radius;
   public float startX;
   public float startY;
}
