/*
 * Turns one integer id into a single CommentComposerViewModel action, so a plain no-argument
 * callback can trigger it. Several ids lead to the same call: 0, 4, 11, 15, 19 and 23 load more;
 * 1, 5 and 16 deactivate; 8, 12 and 20 reset; 9, 13 and 21 clear the selection; 10, 14 and 22
 * dismiss; any other unlisted id submits. Ids 2, 6 and 17 read and clear the model's pending
 * event, and ids 3, 7 and 18 do the same with its pending index; each returns the value it read.
 */
package app.comments2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ActionHandler implements Function0 {
    /**
     * Set once at construction and read again on every invoke, so one instance always performs the
     * same action.
     */
    public final int id;
    public final CommentComposerViewModel model;

    public ActionHandler(CommentComposerViewModel model, int id) {
        this.id = id;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // The action cases break out and return Unit; only the take-and-clear cases return the
        // value they read.
        switch (id) {
            case 0:
                model.loadMoreIfNeeded();
                break;
            case 1:
                model.setActive(false);
                break;
            case 2:
                {
                    // hands out the pending flag once and clears it
                    MutableState pending = model.pendingEvent;
                    // The value is read before the reset so the caller gets the old value. With
                    // pendingEvent TRUE, the first invoke returns TRUE and a second returns FALSE.
                    // A stored null is returned as null.
                    Boolean value = (Boolean) pending.getValue();
                    pending.setValue(Boolean.FALSE);
                    return value;
                }
            case 3:
                {
                    MutableState pending = model.pendingIndex;
                    // This follows the same take-once pattern for the index, but the cleared value
                    // is null rather than FALSE. A caller therefore sees null both when nothing
                    // was pending and after the value was taken.
                    Integer value = (Integer) pending.getValue();
                    pending.setValue(null);
                    return value;
                }
            case 4:
                model.loadMoreIfNeeded();
                break;
            case 5:
                model.setActive(false);
                break;
            case 6:
                {
                    MutableState pending = model.pendingEvent;
                    Boolean value = (Boolean) pending.getValue();
                    pending.setValue(Boolean.FALSE);
                    return value;
                }
            case 7:
                {
                    MutableState pending = model.pendingIndex;
                    Integer value = (Integer) pending.getValue();
                    pending.setValue(null);
                    return value;
                }
            case 8:
                model.reset();
                break;
            case 9:
                model.select(null);
                break;
            case 10:
                model.dismiss();
                break;
            case 11:
                model.loadMoreIfNeeded();
                break;
            case 12:
                model.reset();
                break;
            case 13:
                model.select(null);
                break;
            case 14:
                model.dismiss();
                break;
            case 15:
                model.loadMoreIfNeeded();
                break;
            case 16:
                model.setActive(false);
                break;
            case 17:
                {
                    MutableState pending = model.pendingEvent;
                    Boolean value = (Boolean) pending.getValue();
                    pending.setValue(Boolean.FALSE);
                    return value;
                }
            case 18:
                {
                    MutableState pending = model.pendingIndex;
                    Integer value = (Integer) pending.getValue();
                    pending.setValue(null);
                    return value;
                }
            case 19:
                model.loadMoreIfNeeded();
                break;
            case 20:
                model.reset();
                break;
            case 21:
                model.select(null);
                break;
            case 22:
                model.dismiss();
                break;
            case 23:
                model.loadMoreIfNeeded();
                break;
            // Reached by every id above 23 and by any negative id.
            default:
                model.submit();
                break;
        }
        return Unit.INSTANCE;
    }
}
