/*
 * Dimension holding a positive pixel count; it is compared and hashed by that count and printed as
 * the bare number.
 */
package app.dimension;

import base.Dimension;

public final class Px extends Dimension {
   public final int px;

   public Px(int px) {
      this.px = px;
      // Zero and negative values throw, so new Px(0) fails, while new Px(12) prints as 12 and
      // equals any other Px(12).
      if (px <= 0) {
         throw new IllegalArgumentException("px must be > 0.");
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof Px) {
         int otherPx = ((Px) other).px;
         if (this.px == otherPx) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.px;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.px);
   }
}
