package app.comments2;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle events to 1-based switch labels; unmapped events stay 0.
 */
public abstract class LifecycleMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[Lifecycle.Event.values().length];
      // If an event constant is missing at runtime, its slot is left at 0 and the rest are still
      // mapped.
      try {
         mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         // constant missing at runtime: leave unmapped
      }
      try {
         mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         // constant missing at runtime: leave unmapped
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
