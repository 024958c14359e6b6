package app.bottombar;

import app.shape.EdgeShape;

public final class MorphState extends EdgeShape implements Cloneable {
   public float endX;
   public float endY;
   public float radius;
   public float startX;
   public float startY;
}
