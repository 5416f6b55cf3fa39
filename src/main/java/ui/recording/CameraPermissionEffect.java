/*
 * Starts a circle video capture when invoked, first requesting camera permission if it is missing.
 * enabled and recordingState are fixed at construction, while the active and paused values are
 * read from their MutableState holders on each call. If enabled is false, or any of active,
 * recording or paused is true, the call does nothing except return Unit.
 */
package ui.recording;

import android.content.Context;

import app.recording.Dimension;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class CameraPermissionEffect implements kotlin.jvm.functions.Function0
{
    public final boolean enabled;
    public final boolean recordingState;
    public final Context context;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final MutableState activeState;
    public final MutableState pausedState;
    public final ManagedActivityResultLauncher captureLauncher;
    public final ManagedActivityResultLauncher videoLauncher;
    public final MutableState cameraState;

    public CameraPermissionEffect(boolean enabled, boolean recordingState, Context context, ManagedActivityResultLauncher permissionLauncher, MutableState activeState, MutableState pausedState, ManagedActivityResultLauncher captureLauncher, ManagedActivityResultLauncher videoLauncher, MutableState cameraState)
    {
        this.enabled = enabled;
        this.recordingState = recordingState;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.activeState = activeState;
        this.pausedState = pausedState;
        this.captureLauncher = captureLauncher;
        this.videoLauncher = videoLauncher;
        this.cameraState = cameraState;
    }

    @Override
    public final Object invoke()
    {
        if(this.enabled && !((Boolean)this.activeState.getValue()).booleanValue() && !this.recordingState && !((Boolean)this.pausedState.getValue()).booleanValue())
        {
            Context context = this.context;
            int permissionResult = j3.f_2.a(context, "android.permission.CAMERA");
            // A result of 0 passes the two launchers and the camera state to
            // Dimension.createCircleVideoFile. Any other value only launches the permission
            // request, so capture does not start in this call.
            if(permissionResult == 0)
                Dimension.createCircleVideoFile(context, this.captureLauncher, this.videoLauncher, this.cameraState);
            else
                this.permissionLauncher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
