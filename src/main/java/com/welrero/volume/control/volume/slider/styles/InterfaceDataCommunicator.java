/*
 * Declares one callback that hands an int id to its implementer.
 */
package com.welrero.volume.control.volume.slider.styles;

public interface InterfaceDataCommunicator {

    void updateData(int id);
}
