package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Base of the app's broadcast receivers. */
public abstract class BaseReceiver extends BroadcastReceiver {

    @Override
    public abstract void onReceive(Context context, Intent intent);
}
