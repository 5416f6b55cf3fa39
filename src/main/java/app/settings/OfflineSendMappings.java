/*
 * Builds lookup tables from offline-send enum ordinals to small case numbers, so a switch on
 * OfflineSendStatus or OfflineSendType can branch on an int. $EnumSwitchMapping$0 maps PENDING to
 * 1 and FAILED to 2. $EnumSwitchMapping$1 maps ten send types to 1 through 10. Any constant not
 * listed keeps the array default 0.
 */
package app.settings;

import com.brirevo.app.data.offline.OfflineSendStatus;
import com.brirevo.app.data.offline.OfflineSendType;

public abstract class OfflineSendMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by the enum's current constant count, so every ordinal is a valid index.
        int[] statusMapping = new int[OfflineSendStatus.values().length];
        // Each entry is guarded by NoSuchFieldError, so a constant that cannot be found leaves its
        // slot at 0 instead of failing class initialization.
        try {
            statusMapping[OfflineSendStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[OfflineSendStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = statusMapping;
        // For example, the slot at VOICE_IM's ordinal holds 3, whatever that ordinal is.
        int[] typeMapping = new int[OfflineSendType.values().length];
        try {
            typeMapping[OfflineSendType.TEXT_IM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[OfflineSendType.TEXT_POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[OfflineSendType.VOICE_IM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[OfflineSendType.CIRCLE_IM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[OfflineSendType.GROUP_POST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[OfflineSendType.POST_COMMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[OfflineSendType.GROUP_POST_COMMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[OfflineSendType.VOICE_POST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[OfflineSendType.CIRCLE_POST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[OfflineSendType.PROFILE_COMMENT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = typeMapping;
    }
}
