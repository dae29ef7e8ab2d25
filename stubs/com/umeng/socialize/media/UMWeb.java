/* Stand-in for the Umeng share SDK's web link (the service can't run here). */
package com.umeng.socialize.media;

public class UMWeb {
    private String mTitle;

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }

    public String getTitle() {
        return mTitle;
    }
}
