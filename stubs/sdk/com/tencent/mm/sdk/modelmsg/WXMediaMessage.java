// Stand-in for the old WeChat SDK's WXMediaMessage: what a share shows (title, text, thumbnail) around its web page.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    /**
     * Typed as WXWebpageObject in this stub; in the WeChat SDK this field is an IMediaObject, so
     * text, image and other media objects fit as well.
     */
    public WXWebpageObject mediaObject;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
