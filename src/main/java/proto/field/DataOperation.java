/*
 * An Operation with one object argument, named "data" by fieldName. Executing it passes args.e(0)
 * to slotWriter.setData; other indices are left to Operation.
 */
package proto.field;

import applier.NodeApplier;

import com.google.crypto.tink.shaded.protobuf.m_2;

import convo.ConvoViewModel;

import runtime.SlotWriter;

public final class DataOperation extends Operation {
    public static final DataOperation INSTANCE = new DataOperation(0, 1, 1);

    public DataOperation(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public void execute(m_2 args, NodeApplier applier, SlotWriter slotWriter, ConvoViewModel convoViewModel) {
        slotWriter.setData(args.e(0));
    }

    @Override
    public String fieldName(int i) {
        if (i == 0) {
            return "data";
        }
        return super.fieldName(i);
    }
}
