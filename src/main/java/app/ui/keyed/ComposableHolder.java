/*
 * Joins a SaveableStateRegistry with a SaveableStateHolder. Registry calls (canBeSaved,
 * consumeRestored, registerProvider, performSave) forward to delegate, which is built from the
 * restored map. Holder calls (SaveableStateProvider, removeState) forward to the holder stored in
 * wrappedHolder. That state must be set before any holder call, or IllegalArgumentException is
 * thrown. SaveableStateProvider also runs an effect keyed on obj, using a callback remembered per
 * holder and obj.
 */
package app.ui.keyed;

import java.util.LinkedHashSet;
import java.util.Map;

import app.ui.lambdas.SwitchingLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import compose.ComposeConstants;
import compose.ComposeUpdater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import saved.Keys;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

public final class ComposableHolder implements SaveableStateRegistry, SaveableStateHolder {
    public final SaveableStateRegistry delegate;
    /**
     * Starts as null under a never-equal policy, so every write counts as a change for readers,
     * even writing the same instance again.
     */
    public final MutableState wrappedHolder;
    public final LinkedHashSet entries;

    public ComposableHolder(SaveableStateRegistry valueSource, Map map) {
        KeyedLoader keyedLoader = new KeyedLoader(valueSource, 0);
        ProvidableCompositionLocal compositionKey = Keys.key;
        // keyedLoader, wrapping the parent registry, is passed as the canBeSaved check of the new
        // registry.
        this.delegate = SaveableStateRegistryKt.SaveableStateRegistry(map, keyedLoader);
        this.wrappedHolder = ComposeUpdater.mutableStateOf(null, ComposeConstants.neverEqualPolicy);
        this.entries = new LinkedHashSet();
    }

    @Override
    public final boolean canBeSaved(Object obj) {
        return this.delegate.canBeSaved(obj);
    }

    @Override
    public final Object consumeRestored(String str) {
        return this.delegate.consumeRestored(str);
    }

    @Override
    public final void SaveableStateProvider(Object obj, Function2 composableLambda, Composer composer, int i) {
        composer = composer.startRestartGroup(-697180401);
        int i2 = i;
        // Each parameter has a 3-bit slot in i. When the caller supplied nothing for a slot, the
        // composer is asked: 4 or 2 for obj, 32 or 16 for the lambda, 256 or 128 for this.
        if ((i & 6) == 0) {
            i2 |= composer.changed(obj) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(composableLambda) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(this) ? 256 : 128;
        }
        // 147 masks the three "unchanged" bits plus bit 0. With i 0 and nothing changed, i2 is
        // 2+16+128 = 146, so the body is skipped only if the composer is also skipping.
        if ((i2 & 147) != 146 || !composer.getSkipping()) {
            SaveableStateHolder contentHolder = (SaveableStateHolder) this.wrappedHolder.getValue();
            if (contentHolder != null) {
                // i2 & 126 passes on just the slots for obj and the lambda, because the nested
                // call has no slot for this holder.
                contentHolder.SaveableStateProvider(obj, composableLambda, composer, i2 & 126);
                boolean changed = composer.changed(this) | composer.changed(obj);
                Object rememberedValue = composer.rememberedValue();
                // The callback is rebuilt only when this holder or obj changed, or on first
                // composition, so the effect keyed on obj sees a stable function otherwise.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SwitchingLambda(this, 11, obj);
                    composer.updateRememberedValue(rememberedValue);
                }
                ComposeUpdater.effect(obj, (Function1) rememberedValue, composer);
            } else {
                throw new IllegalArgumentException("null wrappedHolder");
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition the restart lambda calls back with the original i, so the same
            // stability bits are reused.
            endRestartGroup.updateScope(new LayoutMeasurer(this, obj, composableLambda, i, 0));
        }
    }

    @Override
    public final void removeState(Object obj) {
        SaveableStateHolder contentHolder = (SaveableStateHolder) this.wrappedHolder.getValue();
        if (contentHolder != null) {
            contentHolder.removeState(obj);
            return;
        }
        throw new IllegalArgumentException("null wrappedHolder");
    }

    @Override
    public final SaveableStateRegistry.Entry registerProvider(String str, Function0 function0) {
        return this.delegate.registerProvider(str, function0);
    }

    @Override
    public final Map performSave() {
        return this.delegate.performSave();
    }
}
