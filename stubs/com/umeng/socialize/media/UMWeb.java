/* Plain stand-in for the Umeng sign-in and share SDK (com.umeng.*), written for this project from its call sites. */
package com.umeng.socialize.media;

/** A web page to share; the share board shows its title. */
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
