/*
 * Declares one callback that passes a single int id to whoever implements it.
 */
package com.welrero.volume.control.volume.slider.styles;

public interface From_select_frag {
    void sendData(int id);
}
