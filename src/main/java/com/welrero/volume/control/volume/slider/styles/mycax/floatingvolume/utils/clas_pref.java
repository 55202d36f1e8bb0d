package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils;

/**
 * Name of the stream-settings preferences file and its keys; each is read as clas_pref.X + "".
 */
public enum clas_pref {
    customize_settings,
    customize_VoiceCall,
    customize_Media,
    customize_Ringer,
    customize_Notification,
    customize_Alarm
}
