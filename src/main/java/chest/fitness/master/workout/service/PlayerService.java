/*
 * Holds three MediaPlayers for workout audio, which clients reach by binding, since the binder
 * hands back the service itself. onCreate loads a quiet looping background track, a time-up sound
 * and a timer sound from raw resources and prepares each one. play and pause act only on the
 * background track, and onDestroy releases all three.
 */
package chest.fitness.master.workout.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;

import java.io.IOException;

public class PlayerService extends Service {
  public MediaPlayer backgroundPlayer;
  public MediaPlayer timerPlayer;
  public MediaPlayer timeUpPlayer;
  public final IBinder binder = new PlayerBinder();

  @Override public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override public void onCreate() {
    super.onCreate();

    if (backgroundPlayer == null) backgroundPlayer = new MediaPlayer();
    if (timeUpPlayer == null) timeUpPlayer = new MediaPlayer();
    if (timerPlayer == null) timerPlayer = new MediaPlayer();

    // If any step throws IOException, the remaining players stay unprepared and the exception is
    // only printed.
    try {
      AssetFileDescriptor musicFd =
          ChestApplication.getInstance().getResources().openRawResourceFd(R.raw.backgroundmusic);
      backgroundPlayer.setDataSource(musicFd.getFileDescriptor(), musicFd.getStartOffset(), musicFd.getLength());
      // MediaPlayer lets the caller close the descriptor once setDataSource returns, so each
      // descriptor is closed right away.
      musicFd.close();
      backgroundPlayer.setVolume(0.1f, 0.1f);
      backgroundPlayer.setLooping(true);
      backgroundPlayer.prepare();

      AssetFileDescriptor timeUpFd = ChestApplication.getInstance().getResources().openRawResourceFd(R.raw.timeup);
      timeUpPlayer.setDataSource(timeUpFd.getFileDescriptor(), timeUpFd.getStartOffset(), timeUpFd.getLength());
      timeUpFd.close();
      timeUpPlayer.setVolume(0.9f, 0.9f);
      timeUpPlayer.prepare();

      AssetFileDescriptor timerFd = ChestApplication.getInstance().getResources().openRawResourceFd(R.raw.etimer);
      timerPlayer.setDataSource(timerFd.getFileDescriptor(), timerFd.getStartOffset(), timerFd.getLength());
      timerFd.close();
      timerPlayer.setVolume(1.0f, 1.0f);
      timerPlayer.prepare();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public final void play() {
    // The null and isPlaying checks make repeated calls do nothing, and skip a player already
    // released by onDestroy.
    if (backgroundPlayer != null && !backgroundPlayer.isPlaying()) {
      backgroundPlayer.start();
    }
  }

  public final void pause() {
    if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
      backgroundPlayer.pause();
    }
  }

  @Override public void onDestroy() {
    // Each player is released and set to null, so play and pause called after destroy do nothing.
    backgroundPlayer.stop();
    backgroundPlayer.release();
    backgroundPlayer = null;
    timerPlayer.release();
    timerPlayer = null;
    timeUpPlayer.release();
    timeUpPlayer = null;
    super.onDestroy();
  }

  public final class PlayerBinder extends Binder {
    public PlayerService getService() {
      return PlayerService.this;
    }
  }
}
