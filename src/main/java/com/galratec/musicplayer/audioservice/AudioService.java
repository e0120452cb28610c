/*
 * Runs the audio playback service: onCreate wires handlers, a track-info holder, the audio
 * controller, a notification and a media session, and onDestroy tears them down in a fixed order.
 * Player events arrive through a PlayerStateListener and a PlaybackListener and are relayed to
 * every client registered in activeConnectionsTracker's RemoteCallbackList, while the wake lock
 * and track info follow the playing state. Clients bind to a RemotePlayerStub that shares the same
 * handlers, tracker and controller. Start intents carry media button events or the PLAY, PAUSE and
 * QUIT actions. All fields are assigned in onCreate, so onStartCommand, onBind and onDestroy rely
 * on it having run.
 */
package com.galratec.musicplayer.audioservice;

import app.playback.CallbackBroadcastTask;
import app.playback.LoadNoiseTask;
import app.playback.MediaSessionController;
import app.playback.PlayingStateTask;
import app.playback.RemotePlayerStub;
import app.playback.TrackInfo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.session.MediaButtonReceiver;

import app.audio.AudioWorkerThread;
import app.audio.AudioController;
import app.audio.PlayerStateListener;
import app.audio.WorkerSignal;

import app.handler.MainTaskHandler;
import util.WakeLockAcquirer;

import playback.PlaybackListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.queue.DataTaskHandler;

import notification.NotificationController;

import app.connections.ActiveConnectionsTracker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ipc.audioservice.ServiceCallback;

import androidx.core.app.NotificationManagerCompat;

public final class AudioService extends Service {
  /**
   * Its enabled flag gates every acquire and release below; onDestroy clears it so a late playing
   * change no longer takes the lock.
   */
  public WakeLockAcquirer wakeLockAcquirer;
  public MainTaskHandler mainTasksHandler;
  public DataTaskHandler dataTasksHandler;
  public MediaSessionController androidMediaSession;
  public NotificationController notification;
  public TrackInfo trackInfoHolder;
  public AudioController player;

  /**
   * Holds the RemoteCallbackList of bound clients that every broadcast loop walks; its Function1
   * receives a Boolean that becomes the notification's sticky flag.
   */
  public ActiveConnectionsTracker<ServiceCallback> activeConnectionsTracker;

  public void onCreate() {
    super.onCreate();
    wakeLockAcquirer = new WakeLockAcquirer(((Context) this), 7);
    this.mainTasksHandler = new MainTaskHandler();
    this.dataTasksHandler = new DataTaskHandler("AudioServiceData", 0);
    // TrackInfo shares the data and main handlers, and later playing and noise updates are posted
    // to its mainHandler.
    this.trackInfoHolder =
            new TrackInfo(((Context) this), this.dataTasksHandler, this.mainTasksHandler);
    this.activeConnectionsTracker =
            new ActiveConnectionsTracker(this.mainTasksHandler, new Function1() {
              @Override
              public Object invoke(Object value) {
                boolean hasConnections = ((Boolean) value).booleanValue();
                NotificationController notificationController =
                        AudioService.this.notification;

                // The Boolean is stored as sticky before updateNotification, so the update sees
                // the new value.
                notificationController.sticky = hasConnections;
                notificationController.updateNotification();
                return Unit.INSTANCE;
              }
            });

    Context applicationContext = this.getApplicationContext();

    MainTaskHandler mainHandler = this.mainTasksHandler;

    // Controller callbacks; each fans out to every registered client with the same begin and
    // finish broadcast pattern.
    PlayerStateListener state = new PlayerStateListener() {
      @Override
      public void onPositionChanged(long position) {
        RemoteCallbackList<ServiceCallback> remoteCallbackList = activeConnectionsTracker.callbacks;
        // beginBroadcast returns the client count and must be matched by finishBroadcast; items
        // are only valid by index in between.
        int n = remoteCallbackList.beginBroadcast();
        int i = 0;
        while (i < n) {
          try {
            ServiceCallback serviceCallback = (ServiceCallback) remoteCallbackList.getBroadcastItem(i);
            if (serviceCallback != null)
              serviceCallback.onPositionChanged(position);
          } catch (RemoteException remoteException) {
            // A RemoteException from one client, such as a dead process, is printed and the loop
            // moves on, so one failed client does not stop the rest from being told.
            remoteException.printStackTrace();
          }
          i++;
        }

        // Finishing is required before another broadcast can begin on this list.
        remoteCallbackList.finishBroadcast();
      }

      @Override
      public void onStateChanged(int state) {
        RemoteCallbackList<ServiceCallback> remoteCallbackList = activeConnectionsTracker.callbacks;
        int n = remoteCallbackList.beginBroadcast();
        int i = 0;
        while (i < n) {
          try {
            ServiceCallback serviceCallback = (ServiceCallback) remoteCallbackList.getBroadcastItem(i);
            if (serviceCallback != null)
              serviceCallback.onStateChanged(state);
          } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
          }
          i++;
        }

        remoteCallbackList.finishBroadcast();
      }

      @Override
      public void onPlayingChanged(boolean playing) {
        // The wake lock follows the playing state only while enabled: true acquires it, false
        // releases it through the helper.
        if (AudioService.this.wakeLockAcquirer.enabled) {
          if (playing) {
            ((PowerManager.WakeLock) AudioService.this.wakeLockAcquirer.wakeLock).acquire();
          } else {
            AudioService.this.wakeLockAcquirer.release();
          }
        }
        TrackInfo trackInfo = AudioService.this.trackInfoHolder;
        if (trackInfo == null) {
          // Each such check throws Kotlin's UninitializedPropertyAccessException naming the field
          // instead of letting a null reach the next call.
          Intrinsics.throwUninitializedProperty("trackInfoHolder");
        }

        // Track info is updated by posting a PlayingStateTask to its main handler, while clients
        // are then told directly from this callback.
        trackInfo.mainHandler.post(new PlayingStateTask(trackInfo, playing));
        RemoteCallbackList<ServiceCallback> remoteCallbackList = activeConnectionsTracker.callbacks;
        int n = remoteCallbackList.beginBroadcast();
        int i = 0;
        while (i < n) {
          try {
            ServiceCallback serviceCallback = (ServiceCallback) remoteCallbackList.getBroadcastItem(i);
            if (serviceCallback != null)
              serviceCallback.onPlayingChanged(playing);
          } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
          }
          i++;
        }

        remoteCallbackList.finishBroadcast();
      }
    };

    // Receives playback events and noise levels; unlike the state listener, both hand their work
    // to a handler instead of calling out here.
    PlaybackListener noiseCallback = new PlaybackListener() {
      @Override
      public void onBroadcast(int typeId, int id, String payload) {
        MainTaskHandler handler = AudioService.this.mainTasksHandler;
        if (handler == null) {
          Intrinsics.throwUninitializedProperty("mainTasksHandler");
        }

        // Clients get the event later, when mainTasksHandler runs the CallbackBroadcastTask;
        // StateUpdateAction carries the three values and, when invoked with a client, calls its
        // onPlaybackEvent.
        handler.post(new CallbackBroadcastTask(AudioService.this, new StateUpdateAction(typeId, id, payload)));
      }

      @Override
      public void onNoiseLevelChanged(double noiseLevel) {
        TrackInfo trackInfo = AudioService.this.trackInfoHolder;
        if (trackInfo == null) {
          Intrinsics.throwUninitializedProperty("trackInfoHolder");
        }

        // Noise level changes reach track info through a LoadNoiseTask on its main handler.
        trackInfo.mainHandler.post(new LoadNoiseTask(trackInfo, noiseLevel));
      }
    };

    // The controller gets the application context, the main handler and both listeners, so the
    // callbacks above run whenever it reports.
    this.player = new AudioController(applicationContext, mainHandler, state, noiseCallback);
    TrackInfo trackInfo = this.trackInfoHolder;
    if (trackInfo == null) {
      Intrinsics.throwUninitializedProperty("trackInfoHolder");
    }

    this.notification = new NotificationController(this, trackInfo);
    NotificationController notificationController = this.notification;
    // onDestroy clears this flag and calls stopForeground(true) only while it is still true.
    notificationController.active = true;

    int sdkInt = Build.VERSION.SDK_INT;
    // Notification channels exist from API 26; the channel is created only if none with this ID is
    // registered yet.
    if (sdkInt >= 26) {
      Context context = notificationController.service;
      NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context);

      if ((sdkInt >= 26 ? notificationHelper.getNotificationChannel("AudioServiceNotification") : null) == null) {
        // Low importance keeps the channel without sound, and lights and vibration are switched
        // off as well.
        NotificationChannel channel = new NotificationChannel("AudioServiceNotification",
                "Audio Service Channel", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("Audio Service Channel");
        channel.enableLights(false);
        channel.enableVibration(false);
        if (sdkInt >= 26) {
          notificationHelper.createNotificationChannel(channel);
        }
      }
    }

    // The channel is in place before this first updateNotification call.
    notificationController.updateNotification();
    mainHandler = this.mainTasksHandler;
    if (mainHandler == null) {
      Intrinsics.throwUninitializedProperty("mainTasksHandler");
    }

    trackInfo = this.trackInfoHolder;
    if (trackInfo == null) {
      Intrinsics.throwUninitializedProperty("trackInfoHolder");
    }

    AudioController audioController = this.player;
    if (audioController == null) {
      Intrinsics.throwUninitializedProperty("player");
    }

    // The media session is built last, once the handler, track info and player it receives are all
    // set.
    this.androidMediaSession = new MediaSessionController(this, mainHandler, trackInfo, audioController);
    audioController = this.player;
    if (audioController == null) {
      Intrinsics.throwUninitializedProperty("player");
    }

    audioController.syncState();
  }

  /**
   * Teardown order: media session off and released, foreground stopped, audio worker stopped, clients dropped,
   * handler threads stopped, wake lock released.
   */
  public void onDestroy() {
    MediaSessionController mediaSessionController = this.androidMediaSession;
    if (mediaSessionController == null) {
      Intrinsics.throwUninitializedProperty("androidMediaSession");
    }

    MediaSessionCompat mediaSession = mediaSessionController.mediaSession;
    // The session is deactivated before it is released, so it stops taking media buttons first.
    mediaSession.setActive(false);
    mediaSession.release();
    NotificationController notificationController = this.notification;
    if (notificationController == null) {
      Intrinsics.throwUninitializedProperty("notification");
    }

    if (notificationController.active) {
      notificationController.active = false;
      // Passing true also removes the notification.
      notificationController.service.stopForeground(true);
    }

    AudioController audioController = this.player;
    if (audioController == null) {
      Intrinsics.throwUninitializedProperty("player");
    }

    AudioWorkerThread audioThread = audioController.audioThread;
    WorkerSignal condition = audioThread.signal;

    Lock locker = condition.lock;

    // running is cleared under the signal's lock and signalAll wakes any thread waiting on the
    // condition, so a waiting worker sees the flag change instead of sleeping on.
    locker.lock();
    try {
      audioThread.running = false;
      condition.condition.signalAll();
    } finally {
      locker.unlock();
    }

    ActiveConnectionsTracker<ServiceCallback> connectionsTracker = this.activeConnectionsTracker;
    // kill unregisters every client and makes later register calls fail, so no broadcast reaches
    // them after this.
    connectionsTracker.callbacks.kill();

    DataTaskHandler dataThread = this.dataTasksHandler;
    if (dataThread == null) {
      Intrinsics.throwUninitializedProperty("dataTasksHandler");
    }

    dataThread.quit();

    MainTaskHandler mainTask = this.mainTasksHandler;

    if (mainTask  == null) {
      Intrinsics.throwUninitializedProperty("mainTasksHandler");
    }

    locker = ((ReentrantLock) mainTask.lock);

    locker.lock();
    try {
      // Under the handler's lock, running is cleared and a null token removes every queued
      // callback and message, so no posted task runs after teardown.
      mainTask.running = false;
      mainTask.handler.removeCallbacksAndMessages(null);

    } finally {
      locker.unlock();
    }

    WakeLockAcquirer wakeLockAcquirer = this.wakeLockAcquirer;

    if (wakeLockAcquirer == null) {
      Intrinsics.throwUninitializedProperty("wakeLockAcquirer");
    }

    if (wakeLockAcquirer.enabled) {
      // enabled is cleared before release so a late onPlayingChanged no longer acquires the lock.
      wakeLockAcquirer.enabled = false;
      wakeLockAcquirer.release();
    }

    super.onDestroy();
  }

  public int onStartCommand(Intent intent, int flag, int startID) {


    // A null intent carries no action, so nothing is handled.
    if (intent == null) {
      return START_NOT_STICKY;
    } else {
      MediaSessionController mediaSessionController = this.androidMediaSession;


      if (androidMediaSession == null) {
        Intrinsics.throwUninitializedProperty("androidMediaSession");
      }


      // Media button intents are handed to the session first; the custom actions below are then
      // matched on the same intent.
      MediaButtonReceiver.handleIntent(mediaSessionController.mediaSession, intent);

      String action = intent.getAction();
      if (action != null) {
        // The hash code only narrows the choice; each case confirms the exact action with equals
        // before acting, so only its own action triggers it.
        switch (action.hashCode()) {
          case -1604463150: {
            if (action.equals("com.galratec.noise.PAUSE")) {


              AudioController audioController = this.player;
              if (player == null) {
                Intrinsics.throwUninitializedProperty("player");
              }

              // PAUSE stops the player, and PLAY below starts it.
              audioController.stopPlayer();
            }

          }

          case 1056631736: {
            if (action.equals("com.galratec.noise.PLAY")) {


              AudioController audioController = this.player;
              if (player == null) {
                Intrinsics.throwUninitializedProperty("player");
              }

              audioController.startPlayer();
            }

          }

          case 1056670419: {
            if (action.equals("com.galratec.noise.QUIT")) {
              // stopSelf with this start ID stops the service only if no newer start request has
              // arrived; clients are then sent onQuit.
              stopSelf(startID);

              ActiveConnectionsTracker<ServiceCallback> activeTracker = this.activeConnectionsTracker;

              RemoteCallbackList<ServiceCallback> activeCallback = activeTracker.callbacks;
              int n = activeCallback.beginBroadcast();
              int i = 0;

              while (i < n) {
                try {
                  ServiceCallback serviceCallback = (ServiceCallback) activeCallback.getBroadcastItem(i);
                  if (serviceCallback != null) {
                    serviceCallback.onQuit();
                  }
                } catch (RemoteException remoteException) {
                  remoteException.printStackTrace();
                }
                i++;
              }

              activeCallback.finishBroadcast();
            }
          }
        }
      }
    }

    // With START_NOT_STICKY the system does not recreate the service after killing it unless new
    // start intents are pending.
    return START_NOT_STICKY;
  }

    /**
     * Each call builds a new RemotePlayerStub over the same handlers, connection tracker and
     * player, so all clients act on shared state.
     */
    public IBinder onBind(Intent intent) {
      MainTaskHandler mainHandler = this.mainTasksHandler;
      if (mainHandler == null) {
        Intrinsics.throwUninitializedProperty("mainTasksHandler");
      }

      DataTaskHandler dataHandler = this.dataTasksHandler;
      if (dataHandler == null) {
        Intrinsics.throwUninitializedProperty("dataTasksHandler");
      }

      ActiveConnectionsTracker<ServiceCallback> activeTracker = this.activeConnectionsTracker;
      AudioController audioController = this.player;
      if (player == null) {
        Intrinsics.throwUninitializedProperty("player");
      }

      return new RemotePlayerStub(mainHandler, dataHandler, activeTracker, audioController);
    }

}
