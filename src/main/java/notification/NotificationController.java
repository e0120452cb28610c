/*
 * Builds and posts the media notification for a service from a TrackInfo. The constructor adds a
 * listener, so each track load or state change rebuilds the notification through
 * updateNotification, which does nothing while active is false. The playing state picks a pause or
 * play action, and these actions, like the dismiss action, are PendingIntents aimed at
 * AudioService. While playing or sticky, the service is kept in the foreground with notification
 * id 1. Otherwise it leaves the foreground but keeps the notification, which is posted again under
 * the same id.
 */
package notification;

import app.playback.TrackInfo;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;

import com.galratec.musicplayer.MainActivity;
import com.galratec.musicplayer.audioservice.AudioService;
import com.galratec.noise.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import androidx.media.app.NotificationCompat.MediaStyle;

public final class NotificationController {
    public final Service service;
    /**
     * Gate for updateNotification: while false, track events change nothing on screen.
     */
    public boolean active;
    public final TrackInfo trackInfo;
    // Keeps the service in the foreground even while paused.
    public boolean sticky;
    /**
     * True after startForeground, so stopForeground runs only once per switch back to the
     * background.
     */
    public boolean foreground;

    public NotificationController(Service service, TrackInfo trackInfo) {
        Intrinsics.checkNotNullParameter(trackInfo, "trackInfoHolder");
        this.service = service;
        this.trackInfo = trackInfo;
        // Starts true, so even a paused track keeps the service in the foreground until sticky is
        // cleared.
        this.sticky = true;

        trackInfo.listeners.add(new TrackInfo.Listener() {

            @Override
            public void onTrackLoaded(TrackInfo trackInfo) {
                NotificationController.this.updateNotification();
            }

            @Override
            public void onTrackStateChanged(TrackInfo trackInfo) {
                Intrinsics.checkNotNullParameter(trackInfo, "info");
                NotificationController.this.updateNotification();
            }
        });
    }

    /**
     * An explicit intent to AudioService. PendingIntents are matched by Intent.filterEquals, which
     * includes the action, so PLAY, PAUSE and QUIT get distinct PendingIntents even with the same
     * request code 0.
     */
    public final PendingIntent createActionIntent(String action) {
        Intent intent = new Intent(action);
        intent.setComponent(new ComponentName(service, AudioService.class));
        final PendingIntent pendingIntent =
                PendingIntent.getService(service, 0, intent, 0);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "PendingIntent.getService(service, 0, intent, 0)");
        return pendingIntent;
    }


    public final void updateNotification() {
        if (!active)
            return;
        TrackInfo info = trackInfo;
        final boolean playing = info.playing;
        // A playing track offers pause and a paused one offers play, each sending its own action
        // string.
        final NotificationCompat.Action action = playing ?
                new NotificationCompat.Action(R.drawable.notification_pause,
                        service.getString(R.string.pause),
                        createActionIntent("com.galratec.noise.PAUSE")) :
                new NotificationCompat.Action(R.drawable.notification_play,
                        service.getString(R.string.play),
                        createActionIntent("com.galratec.noise.PLAY"));
        final Intent notificationIntent = new Intent(service, MainActivity.class);
        PendingIntent contentIntent =
                PendingIntent.getActivity(service, 0, notificationIntent, 0);
        // ongoing decides foreground placement, while setOngoing below uses only playing, so a
        // paused sticky notification is in the foreground yet can be swiped away.
        boolean ongoing = playing || sticky;

        final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(service, "AudioServiceNotification");

        builder.setContentTitle(info.title);
        builder.setContentText(info.artist);
        Bitmap bitmap = info.artwork;
        // Older platforms don't scale large icons themselves, so shrink the artwork to fit.
        if (bitmap != null && Build.VERSION.SDK_INT < 27) {
            final Resources resources = service.getResources();
            final int maxWidth =
                    resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            final int maxHeight =
                    resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                // Math.max(1, …) keeps a zero dimension from dividing by zero. For a 1000x500
                // bitmap with a 256x256 limit: kW=0.256, kH=0.512, k=0.256, giving 256x128. The
                // smaller factor keeps the aspect ratio and fits both limits.
                final double kW = (double) maxWidth / Math.max(1, bitmap.getWidth());
                final double kH = (double) maxHeight / Math.max(1, bitmap.getHeight());
                final double k = Math.min(kW, kH);
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(k * bitmap.getWidth()),
                        (int) Math.ceil(k * bitmap.getHeight()), true);
            }
        }
        // A null bitmap leaves the notification without a large icon.
        builder.setLargeIcon(bitmap);
        builder.setContentIntent(contentIntent);
        // Dismissing the notification sends QUIT to the service.
        PendingIntent deleteIntent = createActionIntent("com.galratec.noise.QUIT");
        builder.setDeleteIntent(deleteIntent);
        builder.setOngoing(playing);
        builder.setShowWhen(false);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.addAction(action);
        builder.setSmallIcon(R.drawable.notification_play);
        // Index 0 is the single action added above, so the compact view shows the play or pause
        // button.
        int[] actions = new int[] { 0 };
        final MediaStyle mediaStyle = new MediaStyle();
        mediaStyle.setShowActionsInCompactView(Arrays.copyOf(actions, 1));
        builder.setStyle(mediaStyle);

        if (ongoing) {
            foreground = true;
            // Each call with id 1 both promotes the service and replaces the shown notification.
            service.startForeground(1, builder.build());
        } else {
            if (foreground) {
                foreground = false;
                // Passing false keeps the notification visible, and the notify below refreshes it
                // under the same id 1.
                service.stopForeground(false);
            }
            final Context context = service;
            final NotificationManagerCompat helper = NotificationManagerCompat.from(context);
            Notification notification = builder.build();
            // NotificationManagerCompat delivers notifications flagged for the side channel through
            // it, and all others through the system manager.
            helper.notify(null, 1, notification);
        }
    }
}
