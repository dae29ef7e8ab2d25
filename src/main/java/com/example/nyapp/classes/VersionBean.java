/*
 * Carries a boolean flag, a version string and a URL as a mutable bean filled through setters;
 * Flag reads false until set.
 */
package com.example.nyapp.classes;

public class VersionBean {

    private boolean Flag;
    private String Version;
    private String Url;

    public VersionBean() {
    }

    public boolean isFlag() {
        return Flag;
    }

    /**
     * this. is needed because the parameter shadows the field.
     */
    public void setFlag(boolean Flag) {
        this.Flag = Flag;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
