package com.welrero.volume.control.volume.slider.styles.mycax;

import android.service.notification.NotificationListenerService;

/**
 * Notification listener, declared so that the user can grant this app notification access.
 */
public class MyNotificationService extends NotificationListenerService {
}
