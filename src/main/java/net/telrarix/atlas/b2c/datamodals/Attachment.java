package net.telrarix.atlas.b2c.datamodals;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * An image picked or captured on the device (or one already on the server, by url) before it is
 * uploaded. Not sent as JSON.
 */
public class Attachment {
    File file;
    Uri uri;
    String url;
    Bitmap bitmap;
    String name;
    String mimeType;
    String type;
    long size;
    int scaleType;
    boolean web;
    boolean dummy;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }

    /**
     * True for the placeholder tile that opens the image picker instead of showing an image.
     */
    public boolean isDummy() {
        return dummy;
    }
}
