package com.welrero.volume.control.volume.slider.styles;

public interface stopservice {

    /**
     * One-method, no-argument callback contract that implementers receive as a plain trigger.
     */
    void clickservicebutton();
}
