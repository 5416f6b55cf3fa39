/*
 * Composable content that ignores its second argument and draws UriCopier.content with the
 * captured state, callbacks and enabled flag. It passes change flags from
 * ComposeUpdater.updateChangedFlags(1) rather than the caller's, and returns Unit.
 */
package app.comments2;

import app.di.AppContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUpdater;
import androidx.compose.runtime.Composer;
import screens.UriCopier;

public final class ButtonContent implements Function2 {
   public final AppContainer $state;
   public final Function1 $onLoad;
   public final Function0 $onRetry;
   public final Function0 $footer;
   public final boolean $enabled;

   /**
    * The changed argument is not kept; the flags are recomputed inside invoke instead.
    */
   public ButtonContent(AppContainer state, Function1 onLoad, Function0 onRetry, Function0 footer, boolean enabled, int changed) {
      this.$state = state;
      this.$onLoad = onLoad;
      this.$onRetry = onRetry;
      this.$footer = footer;
      this.$enabled = enabled;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int changed = ComposeUpdater.updateChangedFlags(1);
      UriCopier.content(this.$state, this.$onLoad, this.$onRetry, this.$footer, this.$enabled, composer, changed);
      return Unit.INSTANCE;
   }
}
