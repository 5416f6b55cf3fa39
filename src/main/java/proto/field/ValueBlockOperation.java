/*
 * An Operation with two object arguments, named "value" and "block". Executing it invokes the
 * block with the applier's current node and the value.
 */
package proto.field;

import action.BinaryAction;

import applier.NodeApplier;

import com.google.crypto.tink.shaded.protobuf.m_2;

import convo.ConvoViewModel;

import runtime.SlotWriter;

public final class ValueBlockOperation extends Operation {
    public static final ValueBlockOperation INSTANCE = new ValueBlockOperation(0, 2, 1);

    public ValueBlockOperation(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public void execute(m_2 args, NodeApplier applier, SlotWriter slotWriter, ConvoViewModel convoViewModel) {
        Object value = args.e(0);
        // Throws ClassCastException if the second argument is not a BinaryAction.
        BinaryAction block = (BinaryAction) args.e(1);
        Object current = applier.getCurrent();
        block.invoke(current, value);
    }

    @Override
    public String fieldName(int i) {
        if (i == 0) {
            return "value";
        }
        if (i == 1) {
            return "block";
        }
        return super.fieldName(i);
    }
}
