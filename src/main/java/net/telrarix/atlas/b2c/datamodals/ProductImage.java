/*
 * Wrapper holding one Attachment, with plain accessors and no Gson or database annotations.
 */
package net.telrarix.atlas.b2c.datamodals;

public class ProductImage {
    Attachment attachment;

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }
}
