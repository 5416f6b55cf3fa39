// Stand-in for the device's microphone under Robolectric: Robolectric's MediaRecorder keeps its
// settings but writes no file. Like a device, this one writes what was recorded to the output file
// when the recording stops: a WAV of silence as long as the recording lasted (at least one
// second). Registered for every test in robolectric.properties.
package stubs;

import android.media.MediaRecorder;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class DeviceMicrophone extends ShadowMediaRecorder {
    private static final int RATE = 8000;
    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = System.currentTimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        int seconds = (int) Math.max(1, (System.currentTimeMillis() - startedAt) / 1000);
        // Always writes a WAV, whatever output format and encoder were set on the recorder, while
        // a device writes the configured format.
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(wav(seconds));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** [seconds] of silence as a WAV file (8 kHz, 16-bit, mono). */
    public static byte[] wav(int seconds) {
        int dataSize = seconds * RATE * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(dataSize);
        return wav.array();
    }
}
