/*
 * Callback BaseMediaSource calls with itself and each refreshed or already known timeline.
 */
package media.source;

import media.common.Timeline;

public interface SourceInfoListener {
    void onSourceInfoRefreshed(BaseMediaSource source, Timeline timeline);
}
