/*
 * Builds the home top bar in two levels. The kind 1 instance lays out a sheet titled with the home
 * title string and nests a kind 0 PairContent as its content. That inner instance places two
 * buttons: the first runs the first callback and shows the friends icon, and the second runs the
 * second callback and shows the search icon.
 */
package app.auth;

import android.support.v4.media.session.StringResources;
import com.brirevo.app.R;
import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import material.Button;
import app.ui3.ComposeComponents;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class PairContent implements Function2 {
    public final Function0 first;
    public final Function0 second;
    // 0 = nav-bar tabs, 1 = home top-bar pair
    public final int kind;

    public PairContent(Function0 function0, Function0 function02, int i) {
        this.kind = i;
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches skip all drawing when the mask's low two bits are 2 and the composer is
        // skipping.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ComposableLambda composableLambda = ComposableLambdas.friendsLambda;
                Function0 function0 = this.first;
                // Buttons are emitted in call order, so the friends button comes before the search
                // button in the composed output.
                Button.show(function0, null, false, null, composableLambda, composer, 196608, 30);
                ComposableLambda composableLambda2 = ComposableLambdas.searchLambda;
                Function0 function02 = this.second;
                Button.show(function02, null, false, null, composableLambda2, composer, 196608, 30);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                String stringResource = StringResources.stringResource(R.string.title_home, composer2);
                Function0 function03 = this.second;
                // The same two callbacks are handed to the inner kind 0 instance, so both levels
                // fire identical actions. That inner content is passed through
                // ComposableLambdaFactory.create with a fixed key and the current composer before
                // reaching sheetLayout.
                ComposeComponents.sheetLayout(stringResource, null, null, null, ComposableLambdaFactory.create(920341003, new PairContent(this.first, function03, 0), composer2), composer2, 24576, 14);
                return Unit.INSTANCE;
        }
    }
}
