/*
 * Dispose handler for a Compose effect that clears one of three static integer caches in
 * SocialUiKt; kind selects the cache, and id is the value that cache must still hold for the clear
 * to happen.
 */
package app.comments2;

import app.deeplink.SocialUiKt;
import androidx.compose.runtime.DisposableEffectResult;

public final class CacheClearer implements DisposableEffectResult {
    public final int kind;
    public final int id;

    /**
     * Arguments arrive as id then kind, the reverse of the field order.
     */
    public CacheClearer(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                int id = this.id;
                Integer cached = SocialUiKt.firstCachedInt;
                // A null cache, or one now holding another id, is left untouched; with id 7 and
                // firstCachedInt holding 9, nothing changes.
                if (cached != null && cached.intValue() == id) {
                    SocialUiKt.firstCachedInt = null;
                }
                break;
            }
            case 1: {
                int id = this.id;
                Integer cached = SocialUiKt.secondCachedInt;
                if (cached != null && cached.intValue() == id) {
                    SocialUiKt.secondCachedInt = null;
                }
                break;
            }
            default: {
                int id = this.id;
                Integer cached = SocialUiKt.thirdCachedInt;
                // Any kind other than 0 or 1 lands here, and a match also clears cachedText.
                if (cached != null && cached.intValue() == id) {
                    SocialUiKt.thirdCachedInt = null;
                    SocialUiKt.cachedText = null;
                }
                break;
            }
        }

    }
}
