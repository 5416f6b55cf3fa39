/*
 * Singleton Dimension with no value that prints as Dimension.Undefined and compares by identity
 * with INSTANCE.
 */
package app.dimension;

import base.Dimension;

public final class Undefined extends Dimension {
   public static final Undefined INSTANCE = new Undefined();

   @Override
   public final String toString() {
      return "Dimension.Undefined";
   }
}
