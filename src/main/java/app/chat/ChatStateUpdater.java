/*
 * Ends a loading phase as a no-argument callback: whatever kind it was built with, invoke turns
 * the loading flag off, sets the done flag to true and returns Unit. Kinds 0 to 7 clear the
 * loading flag through DateFormatter.setFlag, while any other kind writes Boolean.FALSE to it
 * directly.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import na.DateFormatter;
import androidx.compose.runtime.MutableState;

public final class ChatStateUpdater implements Function0 {
    public final MutableState $doneFlag;
    public final MutableState $loadingFlag;
    public final int kind;

    /**
     * Both states are held by reference, so the writes in invoke reach every reader of those same
     * MutableState objects.
     */
    public ChatStateUpdater(MutableState loadingFlag, MutableState doneFlag, int i) {
        this.kind = i;
        this.$loadingFlag = loadingFlag;
        this.$doneFlag = doneFlag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean trueValue = Boolean.TRUE;
        // Every branch writes the loading flag first and only then sets done to true.
        switch (this.kind) {
            case 0:
                DateFormatter.setFlag(this.$loadingFlag, false);
                this.$doneFlag.setValue(trueValue);
                break;
            case 1:
                DateFormatter.setFlag(this.$loadingFlag, false);
                this.$doneFlag.setValue(trueValue);
                break;
            case 2:
                DateFormatter.setFlag(this.$loadingFlag, false);
                this.$doneFlag.setValue(trueValue);
                break;
            case 3:
                DateFormatter.setFlag(this.$loadingFlag, false);
                this.$doneFlag.setValue(trueValue);
                break;
            case 4:
                DateFormatter.setFlag(this.$loadingFlag, false);
                this.$doneFlag.setValue(trueValue);
                break;
            case 5:
                DateFormatter.setFlag(this.$loadingFlag, false);
                this.$doneFlag.setValue(trueValue);
                break;
            case 6:
                DateFormatter.setFlag(this.$loadingFlag, false);
                this.$doneFlag.setValue(trueValue);
                break;
            case 7:
                DateFormatter.setFlag(this.$loadingFlag, false);
                this.$doneFlag.setValue(trueValue);
                break;
            // Kind 8 and every value outside 0 to 7 land here; this is the only branch that writes
            // the loading state itself instead of going through DateFormatter.setFlag.
            default:
                Boolean falseValue = Boolean.FALSE;
                MutableState loadingFlag = this.$loadingFlag;
                loadingFlag.setValue(falseValue);
                this.$doneFlag.setValue(trueValue);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
