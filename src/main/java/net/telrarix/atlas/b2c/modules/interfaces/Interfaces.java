/*
 * Nests four single-method callbacks: a link click carrying a phone number, a typed response, a
 * no-argument action, and a disconnect notice.
 */
package net.telrarix.atlas.b2c.modules.interfaces;

public class Interfaces {

    public interface onLinkClickListener {
        void onLinkClicked(String phoneNumber);
    }
    public interface onResponse<T> {
        void onSuccessResponse(T response);
    }

    public interface inTryCatch {
        void runIt();
    }

    public interface XMPPConnectionStoppedListener{
        public void disConnectedSuccessfully();
    }
}
