/*
 * One-method callback contract whose call carries no data, only the notification itself.
 */
package com.welrero.volume.control.volume.slider.styles;

public interface Recall_data {

    void sendData();
}
