/*
 * Factory whose get returns a new object picked by the type code. Code 0 gives a MessageBuffer, 1
 * a MessagingTools and 2 a Handler on the main looper.
 */
package messaging;

import android.os.Handler;
import android.os.Looper;

import factory.Factory;
import tools.MessagingTools;
import view.ViewHelper;

public final class ObjectFactory implements Factory {

    public final int type;

    public ObjectFactory(int type) {

        this.type = type;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return new MessageBuffer();
            case 1:
                return new MessagingTools();
            case 2:
                return new Handler(Looper.getMainLooper());
            // Every code other than 0, 1 and 2 yields a ViewHelper.
            default:
                return new ViewHelper();
        }
    }
}
