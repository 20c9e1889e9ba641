// Stand-in for Google Mobile Ads (c.c.b.a.e.a.y1): ad loader that loads nothing, so no listener is ever called.
package c.c.b.a.e.a;

import android.os.RemoteException;

public class y1 {
    public y1(z1 loader) {
    }

    public void S(k1 request) throws RemoteException {
    }
}
