/*
 * Plain mutable bean for one home tile: the default constructor leaves int fields at 0 and
 * references null, and each field has a getter and setter, so it is filled field by field; no
 * logic lives here.
 */
package com.torlevex.api.model.homeresponse;

/** A home-screen media tile (banner, video, category) and the action it opens. */
public class Medium {
    /**
     * Ordering key among tiles; this class sorts nothing itself.
     */
    private int sequence;
    private String mediaType;
    private String extension;
    private String mediaUrl;
    private String theme;
    private String videoUrl;
    private String addMediaUrl;
    private String ribbonText;
    /**
     * Stays null unless set, so a caller must check it before reading what the tile opens.
     */
    private CtaAction action;

    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public String getMediaType() { return mediaType; }
    public void setMediaType(String mediaType) { this.mediaType = mediaType; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
    public String getMediaUrl() { return mediaUrl; }
    public void setMediaUrl(String mediaUrl) { this.mediaUrl = mediaUrl; }
    public String getTheme() { return theme; }
    public void setTheme(String theme) { this.theme = theme; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public String getAddMediaUrl() { return addMediaUrl; }
    public void setAddMediaUrl(String addMediaUrl) { this.addMediaUrl = addMediaUrl; }
    public String getRibbonText() { return ribbonText; }
    public void setRibbonText(String ribbonText) { this.ribbonText = ribbonText; }
    public CtaAction getAction() { return action; }
    public void setAction(CtaAction action) { this.action = action; }
}
