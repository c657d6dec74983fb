/*
 * Frees a MediaPlayer's resources once playback completes, when registered as that player's
 * completion listener.
 */
package ua.com.wl.data.system;

import android.media.MediaPlayer;

public final class MediaPlayerReleaser implements MediaPlayer.OnCompletionListener {
  
  public final MediaPlayer player;
  
  public MediaPlayerReleaser(MediaPlayer player) {
    this.player = player;
  }
  
  @Override
  public final void onCompletion(MediaPlayer it) {
    player.release();
  }
}
