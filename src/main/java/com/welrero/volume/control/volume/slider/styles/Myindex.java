/*
 * One-method callback contract that delivers a single int value to its implementer.
 */
package com.welrero.volume.control.volume.slider.styles;

public interface Myindex {

    void receiveMsg(int data);
}
