/*
 * Boolean callback that saves one settings switch and pushes the new value to its observers; the
 * constructor's int picks which switch. Actions 0 and 1 write app_lock_enabled and
 * use_strong_biometric through AppLockSettings. Action 2 writes mute_chat_push through PushPrefs,
 * and any other value writes mute_notify_push. Each branch writes SharedPreferences with apply,
 * which updates memory at once and the disk in the background, then sets the matching
 * MutableStateFlow.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.Unit;

import app.di.AppContainer;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import app.prefs.AppLockSettings;
import app.prefs.PushPrefs;

import android.content.SharedPreferences.Editor;

public final class SettingToggleHandler implements Function1 {
    public final int action;
    public final AppContainer container;

    public SettingToggleHandler(AppContainer appContainer, int i) {
        this.action = i;
        this.container = appContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                // The argument must be a Boolean; anything else throws ClassCastException.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                AppLockSettings mediaCache = this.container.getMediaCache();
                SharedPreferences sharedPreferences = mediaCache.prefs;
                Editor editor_ = (Editor) sharedPreferences.edit();
                editor_.putBoolean("app_lock_enabled", zBooleanValue);
                editor_.apply();
                MutableStateFlow mutableStateFlow = mediaCache.appLockEnabled;
                // getClass acts only as a null check on the flow before it is set.
                mutableStateFlow.getClass();
                // The boxed argument itself is stored, so the flow receives the same Boolean that
                // was written to the preferences.
                mutableStateFlow.setValue(obj);
                break;
            case 1:
                boolean zBooleanValue2 = ((Boolean) obj).booleanValue();
                AppLockSettings mediaCache2 = this.container.getMediaCache();
                SharedPreferences sharedPreferences2 = mediaCache2.prefs;
                Editor editor_2 = (Editor) sharedPreferences2.edit();
                editor_2.putBoolean("use_strong_biometric", zBooleanValue2);
                editor_2.apply();
                MutableStateFlow mutableStateFlow2 = mediaCache2.useStrongBiometric;
                mutableStateFlow2.getClass();
                mutableStateFlow2.setValue(obj);
                break;
            case 2:
                boolean zBooleanValue3 = ((Boolean) obj).booleanValue();
                // The PushPrefs instance is read from the container on every call rather than kept
                // in this handler.
                PushPrefs value = (PushPrefs) this.container.getKeyValueStore().getValue();
                value.prefs.edit().putBoolean("mute_chat_push", zBooleanValue3).apply();
                MutableStateFlow mutableStateFlow3 = value.muteChatPush;
                mutableStateFlow3.getClass();
                mutableStateFlow3.setValue(obj);
                break;
            // Any action other than 0, 1 or 2 lands here.
            default:
                boolean zBooleanValue4 = ((Boolean) obj).booleanValue();
                PushPrefs value2 = (PushPrefs) this.container.getKeyValueStore().getValue();
                value2.prefs.edit().putBoolean("mute_notify_push", zBooleanValue4).apply();
                MutableStateFlow mutableStateFlow4 = value2.muteNotifyPush;
                mutableStateFlow4.getClass();
                mutableStateFlow4.setValue(obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
