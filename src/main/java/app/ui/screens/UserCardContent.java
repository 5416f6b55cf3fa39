/*
 * Composable two-argument function that draws an avatar from a user card's photo and display name.
 * Compose calls invoke with a Composer and a changed-flags number.
 */
package app.ui.screens;

import com.brirevo.app.data.api.UserCardDto;

import app.ui3.CommonHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class UserCardContent implements Function2 {
    /**
     * Kind 0, kind 1 and every other value run the same avatar call with the same arguments, so
     * the output never depends on kind.
     */
    public final int kind;
    /**
     * Must be non-null, because each branch calls its getters during composition and a null card
     * would throw NullPointerException there.
     */
    public final UserCardDto user;

    public UserCardContent(UserCardDto userCardDto, int i) {
        this.kind = i;
        this.user = userCardDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // With changed value 6 the low bits give 2, so a skipping composer leaves the
                // avatar as it was. With 7 they give 3, and the avatar is redrawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UserCardDto userCardDto = this.user;
                    // Photo and display name are read at each composition, so changes to this same
                    // card object show up on the next redraw.
                    CommonHelpers.userAvatar(userCardDto.getPhoto(), userCardDto.getDisplayname(), 0.0f, null, composer, 0, 12);
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UserCardDto userCardDto = this.user;
                    CommonHelpers.userAvatar(userCardDto.getPhoto(), userCardDto.getDisplayname(), 0.0f, null, composer, 0, 12);
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UserCardDto userCardDto = this.user;
                    CommonHelpers.userAvatar(userCardDto.getPhoto(), userCardDto.getDisplayname(), 0.0f, null, composer, 0, 12);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
