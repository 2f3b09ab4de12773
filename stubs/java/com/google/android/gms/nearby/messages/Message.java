// Stand-in for Nearby's com.google.android.gms.nearby.messages.Message (Nearby Messages, not
// served here): holds the payload bytes.
package com.google.android.gms.nearby.messages;

public class Message {

    private final byte[] mContent;

    /**
     * No check here; Nearby's Message rejects null or over-size content.
     */
    public Message(byte[] content) {
        mContent = content;
    }

    public byte[] getContent() {
        return mContent;
    }
}
