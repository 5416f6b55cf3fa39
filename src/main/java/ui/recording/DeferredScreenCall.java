/*
 * Holds back a call to Dimension.toggleRecording until invoked, keeping every argument it needs
 * and returning Unit afterwards. The recorder, result callback, coroutine scope, context,
 * permission launcher, both MutableState holders and content are passed on exactly as captured.
 * The holders themselves are passed, not values read from them here.
 */
package ui.recording;

import android.content.Context;

import app.recording.Dimension;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import audio.VoiceRecorder;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class DeferredScreenCall implements kotlin.jvm.functions.Function0
{
    /**
     * Chooses the switch branch in invoke; every value, 0 or any other, leads to the same call
     * with the same arguments.
     */
    public final int switchIndex;
    public final boolean enabled;
    public final boolean recordingState;
    public final VoiceRecorder target;
    public final Function1 onResult;
    public final CoroutineScope scope;
    public final Context context;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final MutableState activeState;
    public final MutableState pausedState;
    public final Function3 content;

    /**
     * switchIndex comes last here though it is stored first; the other ten parameters are in the
     * order toggleRecording takes them.
     */
    public DeferredScreenCall(boolean enabled, boolean recordingState, VoiceRecorder target, Function1 onResult, CoroutineScope scope, Context context, ManagedActivityResultLauncher permissionLauncher, MutableState activeState, MutableState pausedState, Function3 content, int switchIndex)
    {
        this.switchIndex = switchIndex;
        this.enabled = enabled;
        this.recordingState = recordingState;
        this.target = target;
        this.onResult = onResult;
        this.scope = scope;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.activeState = activeState;
        this.pausedState = pausedState;
        this.content = content;
    }

    @Override
    public final Object invoke()
    {
        int i = this.switchIndex;
        MutableState pausedState = this.pausedState;
        Function3 content = this.content;
        switch(i)
        {
            case 0:
                Dimension.toggleRecording(this.enabled, this.recordingState, this.target, this.onResult, this.scope, this.context, this.permissionLauncher, this.activeState, pausedState, content);
                break;
            default:
                Dimension.toggleRecording(this.enabled, this.recordingState, this.target, this.onResult, this.scope, this.context, this.permissionLauncher, this.activeState, pausedState, content);
                break;
        }
        return Unit.INSTANCE;
    }
}
