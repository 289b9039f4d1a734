// Stand-in for the B4A runtime: NotificationWrapper, posts an android.app.Notification through NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // On API 26+ a notification without a channel is moved to a "default" channel, created when missing.
    public void Notify(int id) {
        Notification n = getObject();
        NotificationManager nm = manager();
        if (Build.VERSION.SDK_INT >= 26) {
            String ch = n.getChannelId() == null ? "default" : n.getChannelId();
            if (nm.getNotificationChannel(ch) == null)
                nm.createNotificationChannel(new NotificationChannel(ch,
                        BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()),
                        NotificationManager.IMPORTANCE_DEFAULT));
            if (n.getChannelId() == null)
                n = Notification.Builder.recoverBuilder(BA.applicationContext, n).setChannelId(ch).build();
        }
        nm.notify(id, n);
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }
}
