// Stand-in for AndroidX LocalBroadcastManager (b.n.a.a_2): registers and unregisters in-app broadcast receivers through the served LocalBroadcastManager.
package b.n.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class a_2 {
    private final LocalBroadcastManager manager;

    private a_2(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static a_2 a(Context context) {
        return new a_2(LocalBroadcastManager.getInstance(context));
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void c(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
