/*
 * Renders one of many small Compose pieces, chosen by an integer fixed at construction. Most cases
 * draw a sheet layout with a title and the stored callback; others draw a floating action button
 * or a button that carries a shared icon lambda. An instance is a two-argument composable function
 * that Compose invokes with a Composer and a changed-flags number, and each invocation re-enters
 * the switch on that same screen number. Case 9 builds a nested instance with screen 8 and passes
 * it on, so those two cases work as a pair around one callback.
 */
package app.ui.screens;

import android.support.v4.media.session.b_2;

import com.brirevo.app.R;

import app.auth.ComposableLambdas;
import app.chat.ChatLambdas;
import app.complaint.ComposableSingletons;
import app.group.ui.DialogLambdas;
import app.ui3.ComposeComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import androidx.compose.material3.ColorScheme;
import material.Button;
import material.ColorsLocal;
import material.FloatingButtons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class AppScreenContent implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 22 each have their own case, and any other value,
     * including a negative one, falls to the default mail-icon button branch.
     */
    public final int screen;
    /**
     * Handed to the chosen component as its first argument in most cases. Case 9 instead captures
     * it in the nested screen-8 instance, and the default branch draws nothing when it is null.
     */
    public final Function0 content;

    public AppScreenContent(int i, Function0 function0) {
        this.screen = i;
        this.content = function0;
    }

    /**
     * Returns Unit in every case. obj must be a Composer and obj2 a Number, otherwise the casts at
     * the top of the chosen case throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case skips recomposition when the composer reports unchanged inputs.
        switch (this.screen) {
            case 0: {
                Composer composer = (Composer) obj;
                // Only the low two bits of the changed value are tested. For example, 6 gives 2,
                // so a skipping composer jumps to the group end, while 5 gives 1 and 7 gives 3,
                // which always render.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A literal title goes with 6 as the first trailing argument, while the cases
                    // whose title comes from a string resource pass 0 in that slot.
                    ComposeComponents.sheetLayout("Поиск людей", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title is looked up from R.string.title_invite through b_2.I, which is
                    // given the composer, rather than being a literal.
                    ComposeComponents.sheetLayout(b_2.I(R.string.title_invite, composer), this.content, null, null, null, composer, 0, 28);
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Подарить", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Новое сообщество", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 4 and 13 build the same layout with the same title, so both screen
                    // numbers give identical output.
                    ComposeComponents.sheetLayout("Редактирование", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Новая тема", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The button's inner content is a shared static lambda and this.content is its
                    // first argument. Both colour arguments are 0L here, unlike case 7.
                    ComposableLambda fabContent = DialogLambdas.secondLambda;
                    FloatingButtons.floatingActionButton(this.content, null, null, 0L, 0L, null, fabContent, composer, 12582912, 126);
                }
                break;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Both colour values are read from the same composition local. Because consume
                    // registers this composition as a reader, providing a new scheme above this
                    // point recomposes the button.
                    ProvidableCompositionLocal compositionKey = ColorsLocal.colors;
                    long primary = s0.NamesKt.getA((ColorScheme) composer.consume(compositionKey));
                    long onPrimary = s0.NamesKt.getB((ColorScheme) composer.consume(compositionKey));
                    ComposableLambda fabContent = ComposableLambdas.createLambda;
                    // The two values taken from the colour scheme stand where cases 6 and 10 pass
                    // 0L, and the trailing argument is 102 where those cases pass 126.
                    FloatingButtons.floatingActionButton(this.content, null, null, primary, onPrimary, null, fabContent, composer, 12582912, 102);
                }
                break;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This is the button that case 9 embeds, and it uses the package's search icon
                    // lambda.
                    ComposableLambda iconContent = app.ui.screens.ComposableLambdas.SEARCH_ICON_LAMBDA;
                    Button.button(this.content, null, false, null, iconContent, composer, 196608, 30);
                }
                break;
            }
            case 9: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The sheet gets null where the other sheet cases pass content. Instead,
                    // this.content is wrapped in a new screen-8 instance under a fixed integer key
                    // and supplied as the fifth argument, so this sheet shows the case-8 search
                    // button.
                    ComposeComponents.sheetLayout(b_2.I(R.string.title_messages, composer), null, null, null,
                            ComposableLambdaFactory.rememberLambda(-137233924, new AppScreenContent(8, this.content), composer),
                            composer, 24576, 14);
                }
                break;
            }
            case 10: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same floating-button call shape as case 6, but with the chat content lambda
                    // as the inner content.
                    ComposableLambda fabContent = ChatLambdas.fabContent;
                    FloatingButtons.floatingActionButton(this.content, null, null, 0L, 0L, null, fabContent, composer, 12582912, 126);
                }
                break;
            }
            case 11: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Поиск сообщений", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 12: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Редактирование темы", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 13: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Редактирование", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 14: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Новая запись", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 15: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Редактировать профиль", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 16: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Подписки", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 17: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Поиск", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 18: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Аккаунт", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 19: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Чёрный список", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 20: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Очередь отправки", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            case 21: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title comes from a string resource, as in case 1, so the first trailing
                    // argument is again 0 rather than 6.
                    ComposeComponents.sheetLayout(b_2.I(R.string.title_settings, composer), this.content, null, null, null, composer, 0, 28);
                }
                break;
            }
            case 22: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeComponents.sheetLayout("Регистрация", this.content, null, null, null, composer, 6, 28);
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only this branch checks for null, and with no callback it draws nothing. The
                    // numbered cases hand content on without checking.
                    Function0 content = this.content;
                    if (content != null) {
                        Button.button(content, null, false, null, app.ui.screens.ComposableLambdas.MAIL_ICON_LAMBDA, composer, 196608, 30);
                    }
                }
                break;
            }
        }
        // Unit is returned whether the branch rendered or skipped.
        return Unit.INSTANCE;
    }
}
