package com.alvaria.striplauncher4.utils;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.alvaria.striplauncher4.Launcher;

import java.util.HashMap;

import app.util.LauncherState;

/** Counts the posted notifications per package into LauncherState.labelIndex, which the app icons draw as badges. */
public class NLService extends NotificationListenerService {

    @Override
    public void onListenerConnected() {
        updateBadges();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        updateBadges();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        updateBadges();
    }

    public final void updateBadges() {
        HashMap<String, Integer> counts = new HashMap<>();
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            for (StatusBarNotification notification : active) {
                Integer count = counts.get(notification.getPackageName());
                counts.put(notification.getPackageName(), count == null ? 1 : count + 1);
            }
        }
        LauncherState.labelIndex = counts;
        final Launcher launcher = Launcher.instance;
        if (launcher != null) {
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    launcher.refreshIcons();
                }
            });
        }
    }
}
