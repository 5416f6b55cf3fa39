/*
 * Wraps a single untyped target whose meaning is set by the constructor and recorded in kind: a
 * session provider, sparse array, scatter map, emoji config helper, content info, spring or
 * arc-spline animation data, or any object passed in directly. Each method casts target to the
 * type it needs, so only methods matching how the instance was built can be used; calling one that
 * casts to another type throws ClassCastException. addValue, removeValue and removeValueForAll
 * together treat a MutableScatterMap target as a multimap whose values are one object or a
 * MutableScatterSet of objects. The animation methods delegate to a VectorizedFloatAnimationSpec
 * target.
 */
package app.support;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import androidx.profileinstaller.ProfileInstallReceiver;

import androidx.emoji2.text.EmojiCompat;

import emojicallback.EmojiLoadCallback;

import profileui.ProfileViewModel;

import app.media.SupportDelegate;

import java.util.UUID;

import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

import holder.ValueTriple;

import androidx.collection.MutableScatterSet;
import androidx.collection.MutableScatterMap;
import collection.OpenHashing;

import shared.AudioEventDispatcher;

import androidx.compose.animation.core.FloatSpringSpec;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.ArcSpline;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.FloatAnimationSpec;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import session.SessionProviderApi26;
import session.SessionProviderBase;

import androidx.compose.runtime.State;
import runtime.ComposeConstants;
import androidx.compose.runtime.MutableState;
import runtime.ComposeUpdater;

import state.ConstState;

import renderer.AudioRenderer;
import renderer.CaptchaLambda;

import javax.inject.Provider;
import androidx.profileinstaller.ProfileInstaller;

import content.ContentInfoApi25;

import spring.VectorSpring;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

import helper.TaggedHelper;

import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;

import ids.UuidConstants;

import logging.LogHelper;

import future.PendingFuture;

import concurrent.BaseFuture;
import concurrent.FailureValue;

import android.view.Window;

import callback.CallbackHandler;

public class ValueHolder implements Provider , Animations, VectorizedAnimationSpec, ProfileInstaller.DiagnosticsCallback {
    /**
     * Tags which constructor built the instance; only get(int) reads it, and every other method
     * relies on the caller to match the target type.
     */
    public final int kind;
    /**
     * Left mutable and untyped; its runtime type decides which methods work.
     */
    public Object target;

    /**
     * Kind 6 picks a session provider by API level, 16 a sparse array of initial capacity 10, 17
     * an empty scatter map for the multimap methods, and 10 leaves target null; every other kind
     * gets an emoji config helper on API 28 and up, else SupportDelegate(23).
     */
    public ValueHolder( int i ) {
        this.kind = i;
        switch( i ) {
            case 6:
                if( Build.VERSION.SDK_INT >= 26 ) {
                    target = new SessionProviderApi26( this );
                } else {
                    target = new SessionProviderBase( this );
                }

                break;
            case 10:

                break;
            case 16:
                target = new SparseArray( 10 );

                break;

            case 17:

                long[] emptyGroup = OpenHashing.EMPTY_GROUP;

                target = new MutableScatterMap();

                break;

            default:
                if( Build.VERSION.SDK_INT >= 28 ) {
                    target = new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28();
                } else {
                    target = new SupportDelegate( 23 );
                }
        }
    }

    /**
     * Holds the uri, description and second uri as a ContentInfoApi25 on API 25 and up, otherwise
     * as a ValueTriple tagged 16.
     */
    public ValueHolder( Uri uri, ClipDescription clipDescription, Uri uri2 ) {
        this.kind = 11;
        if( Build.VERSION.SDK_INT >= 25 ) {
            this.target = new ContentInfoApi25( uri, clipDescription, uri2 );
        } else {
            this.target = new ValueTriple( uri, clipDescription, uri2, 16 );
        }
    }

    /**
     * With a threshold it builds a VectorSpring, without one a kind-2 holder wrapping a
     * FloatSpringSpec, which serves as Animations because this class implements it; either way the
     * result is wrapped in the VectorizedFloatAnimationSpec that the delegating animation methods
     * cast to.
     */
    public ValueHolder( float f, float f2, AnimationVector threshold ) {
        this.kind = 4;
        Animations animations = threshold != null ? new VectorSpring( f, f2, threshold ) : new ValueHolder( f, f2 );
        target = new VectorizedFloatAnimationSpec( animations );

    }

    public ValueHolder( float f, float f2 ) {
        this.kind = 2;
        // The two floats pass straight through, with 0.01 as the spring's visibility threshold.
        target = new FloatSpringSpec( f, f2, 0.01f );
    }

    /**
     * Stores any object under a caller-chosen kind without checks; the object must match the
     * methods later called, e.g. a PendingFuture for failWith or an AudioRenderer for
     * reportSinkError.
     */
    public ValueHolder( Object obj, int i ) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds a two-dimensional arc table: one row of arcs for each interval between consecutive
     * times in fArr. iArr gives a mode code per interval, and fArr2 holds flattened x,y pairs per
     * time, so fArr2 needs at least as many rows as fArr has entries and iArr one code per
     * interval.
     */
    public ValueHolder( int[] iArr, float[] fArr, float[][] fArr2 ) {
        this.kind = 1;

        // n times give n-1 segments; a single time gives an empty table, and an empty fArr makes
        // the size -1, throwing NegativeArraySizeException.
        int segmentCount = fArr.length - 1;
        ArcSpline.Arc[][] arcs = new ArcSpline.Arc[segmentCount][];
        // lastMode remembers the last of modes 1 and 2 so code 3 can flip it; mode is what this
        // segment's arcs use.
        int lastMode = 1;
        int mode = 1;

        for( int segment = 0; segment < segmentCount; segment++ ) {
            // Codes 0, 4 and 5 set modes 3, 4 and 5 without touching lastMode, and a code outside
            // 0 to 5 keeps the previous segment's mode.
            switch( iArr[segment] ) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    lastMode = 1;
                    mode = lastMode;
                    break;
                case 2:
                    lastMode = 2;
                    mode = lastMode;
                    break;
                case 3:
                    // alternates between the two modes on consecutive segments
                    if( lastMode != 1 ) {
                        lastMode = 1;
                    } else {
                        lastMode = 2;
                    }
                    mode = lastMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
            }
            // A row of 4 values gives 2 arcs, one per x,y pair.
            int pairCount = fArr2[segment].length / 2;
            ArcSpline.Arc[] segmentArcs = new ArcSpline.Arc[pairCount + ( fArr2[segment].length % 2 )];
            for( int arc = 0; arc < segmentArcs.length; arc++ ) {
                int offset = arc * 2;
                // Each arc spans this segment's start and end times and runs from pair (offset,
                // offset+1) in this row to the same pair in the next row.
                segmentArcs[arc] = new ArcSpline.Arc( mode, fArr[segment], fArr[segment + 1], fArr2[segment][offset], fArr2[segment][offset + 1], fArr2[segment + 1][offset], fArr2[segment + 1][offset + 1] );
            }
            arcs[segment] = segmentArcs;
        }
        this.target = arcs;
    }



    /**
     * Adds obj2 to the values under key obj. The first value is stored bare; a second, different
     * object turns the entry into a MutableScatterSet holding both, and later values join that
     * set. Passing the same object again leaves the entry unchanged, since the check compares
     * identity, not equals.
     */
    public void addValue( Object obj, Object obj2 ) {
        MutableScatterMap map = ( MutableScatterMap ) this.target;
        // A negative result means the key is absent, and its bitwise complement is the free slot
        // to fill, hence the sign test here and ~index below.
        int index = map.findInsertIndex( obj );
        boolean absent = index < 0;
        Object existing = absent ? null : map.values[index];

        // A null existing value, whether the key is absent or was stored with null, is simply
        // replaced by obj2.
        if( existing != null ) {
            if( existing instanceof MutableScatterSet ) {
                ( ( MutableScatterSet ) existing ).add( obj2 );
                obj2 = existing;
            } else if( existing != obj2 ) {
                MutableScatterSet set = new MutableScatterSet();
                set.add( existing );
                set.add( obj2 );
                obj2 = set;
            }
        }

        if( absent ) {
            int slot = ~index;
            map.keys[slot] = obj;
            map.values[slot] = obj2;
        } else {
            map.values[index] = obj2;
        }
    }

    @Override
    public FloatAnimationSpec get( int i ) {
        switch( kind ) {
            case 2:
                return ( FloatSpringSpec ) this.target;

            default:
                return ( FloatAnimationSpec ) this.target;
        }

    }

    /**
     * Leaves every command unhandled.
     */
    public boolean onCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    public void onSetup( ProfileViewModel profileViewModel ) {}

    public void onConfigured( ProfileViewModel profileViewModel ) {}
    @Override
    public AnimationVector getEndVelocity( AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity ) {
        return( ( VectorizedFloatAnimationSpec ) this.target ).getEndVelocity( initialValue, targetValue, initialVelocity );
    }

    @Override
    public long getDurationNanos( AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity ) {
        return ( ( VectorizedFloatAnimationSpec ) this.target ).getDurationNanos( initialValue, targetValue, initialVelocity );
    }

    @Override
    public AnimationVector getVelocityFromNanos(long j, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedFloatAnimationSpec) this.target).getVelocityFromNanos(j, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector getValueFromNanos( long j, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity ) {
        return( ( VectorizedFloatAnimationSpec ) this.target ).getValueFromNanos( j, initialValue, targetValue, initialVelocity );
    }

    @Override
    public boolean isInfinite() {
        VectorizedFloatAnimationSpec spec = ( VectorizedFloatAnimationSpec ) this.target;
        return false;
    }

    /**
     * Maps a profile-installer result code to its constant name; codes with no case, such as 9,
     * give an empty string.
     */
    private String getDiagnosticCodeName( int resultCode ) {
        String resultName = "";
        switch( resultCode ) {
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
        }
        return resultName;
    }

    @Override
    public void onDiagnosticReceived( int code, Object data ) {
        Log.d( "ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED" );
    }

    @Override
    public void onResultReceived( int resultCode, Object someParam ) {
        String codeName = getDiagnosticCodeName( resultCode );
        // codes 6, 7 and 8 are failures and carry the causing throwable
        if( resultCode == 6 || resultCode == 7 || resultCode == 8 ) {
            Log.e( "ProfileInstaller", codeName, ( Throwable ) someParam );
        } else {
            Log.d( "ProfileInstaller", codeName );
        }
        ( ( ProfileInstallReceiver ) this.target ).setResultCode( resultCode );
    }

    @Override
    public Object get() {
        Context context = ( Context ) ( ( InstanceFactory ) target ).get();
        return new ValueTriple( context, new TaggedHelper( 3 ), new SupportDelegate( 3 ), 9 );
    }

    /**
     * Removes one value from the entry under key obj. From a set it removes obj2 and drops the key
     * once the set is empty; a bare value is removed only if it equals obj2, matched here with
     * equals rather than the identity test addValue uses. Returns whether anything was removed,
     * and false for a missing key.
     */
    public boolean removeValue(Object obj, Object obj2) {
        MutableScatterMap map = (MutableScatterMap) this.target;
        Object existing = map.get(obj);
        if (existing == null) {
            return false;
        }
        if (existing instanceof MutableScatterSet) {
            MutableScatterSet set = (MutableScatterSet) existing;
            boolean removed = set.remove(obj2);
            // Dropping the emptied set keeps addValue from later finding an empty set under the
            // key and adding to it.
            if (removed && set.isEmpty()) {
                map.remove(obj);
            }
            return removed;
        }
        if (!existing.equals(obj2)) {
            return false;
        }
        map.remove(obj);
        return true;
    }

    /**
     * Removes value obj from every key by reading the map's raw slot metadata: sets lose obj and
     * their key goes once they are empty, while a bare value identical to obj removes its key.
     */
    public void removeValueForAll(Object obj) {
        MutableScatterMap map = (MutableScatterMap) this.target;
        long[] metadata = map.metadata;
        // The scan covers groups 0 through metadata.length-2; with fewer than two longs there is
        // nothing to scan.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = metadata[groupIndex];
                // skip groups whose slots are all empty or deleted
                if ((((~group) << 7) & group & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // Earlier groups read all 8 slots; for the last group groupIndex-lastGroup is
                    // 0, ~0 is -1, and -1>>>31 is 1, so only 7 slots are read.
                    int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // The low byte of group is this slot's metadata, and only bytes below 128
                        // are treated as occupied; the shift by 8 after each slot moves to the
                        // next one.
                        if ((255 & group) < 128) {
                            // Slot index is group number times eight plus position, e.g. group 2,
                            // slot 3 gives index 19.
                            int index = (groupIndex << 3) + slot;
                            Object key = map.keys[index];
                            Object value = map.values[index];
                            boolean shouldRemove = false;
                            if (value instanceof MutableScatterSet) {
                                MutableScatterSet set = (MutableScatterSet) value;
                                set.remove(obj);
                                shouldRemove = set.isEmpty();
                            } else if (value == obj) {
                                shouldRemove = true;
                            }
                            if (shouldRemove) {
                                map.removeValueAt(index);
                            }
                        }
                        group >>= 8;
                    }
                    // A partial last group ends the scan at once.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (groupIndex == lastGroup) {
                    return;
                } else {
                    groupIndex++;
                }
            }
        }
    }

    /**
     * Always reports the key as absent.
     */
    public boolean hasKey(String str) {
        return false;
    }

    /**
     * Always returns null; the next three methods likewise do nothing or return null.
     */
    public AccessibilityNodeInfoCompat getSession(int i) {
        return null;
    }

    public void onNavigationEvent(int i, AccessibilityNodeInfoCompat sessionInfo, String str, Bundle bundle) {
    }

    public AccessibilityNodeInfoCompat getSessionHandle() {
        return null;
    }

    /**
     * Fails the PendingFuture target with exc. The compare-and-set succeeds only while the future
     * holds no value, so one that already completed or failed is left as is, and complete is not
     * called again.
     */
    public void failWith(Exception exc) {
        PendingFuture future = ( PendingFuture ) this.target;
        FailureValue failure = new FailureValue( exc );
        if( BaseFuture.ATOMIC_HELPER.casValue( future, null, failure ) ) {
            BaseFuture.complete( future );
        }
    }

    public CallbackHandler getHandler() {
        return null;
    }

    public Window getWindowHolder() {
        // Target must be a Window stored through the generic constructor.
        return ( Window ) this.target;
    }

    /**
     * Yields a Boolean state for emoji readiness: a constant true when the load state is already
     * 1, otherwise a mutable false state passed to an EmojiLoadCallback registered on the loader
     * along with this holder.
     */
    public State createState() {
        EmojiCompat loader = EmojiCompat.get();
        if( loader.getLoadState() == 1 ) {
            return new ConstState( true );
        }
        MutableState loaded = ComposeUpdater.newState( Boolean.FALSE, ComposeConstants.defaultPolicy );
        loader.registerInitCallback( new EmojiLoadCallback( loaded, this ) );
        return loaded;
    }

    public UUID getUuid() {
        // Returns the shared UuidConstants.DEFAULT for every instance.
        return UuidConstants.DEFAULT;
    }

    public int getVersion() {
        return 1;
    }

    /**
     * Logs the audio sink error, then posts a CaptchaLambda carrying exc and the dispatcher onto
     * the renderer's event handler; target must be an AudioRenderer.
     */
    public void reportSinkError(Exception exc) {
        LogHelper.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        AudioRenderer renderer = (AudioRenderer) this.target;
        AudioEventDispatcher dispatcher = renderer.eventDispatcher;
        Handler handler = ( Handler ) dispatcher.handler;
        // With no handler set, the error is only logged and nothing is dispatched.
        if (handler != null) {
            handler.post(new CaptchaLambda(4, exc, dispatcher));
        }
    }
}
