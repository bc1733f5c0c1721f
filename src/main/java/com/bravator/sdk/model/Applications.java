/*
 * Pairs a count with an array of applications; the two are set separately, and nothing keeps the
 * count equal to the array length.
 */
package com.bravator.sdk.model;

public class Applications {

    private Integer ApplicationCount;

    private Application[] Application;

    public Integer getApplicationCount() {
        return ApplicationCount;
    }

    public void setApplicationCount(Integer applicationCount) {
        ApplicationCount = applicationCount;
    }

    public Application[] getApplication() {
        return Application;
    }

    public void setApplication(Application[] application) {
        Application = application;
    }

}
