// Stand-in for Google Mobile Ads (c.c.b.a.e.a.q): native-ad loader builder; takes its settings and builds a loader that loads nothing.
package c.c.b.a.e.a;

import android.os.RemoteException;

public class q {
    public void Z1(lg listener) throws RemoteException {
    }

    public void M2(i5 options) throws RemoteException {
    }

    public void k0(vs2 adListener) throws RemoteException {
    }

    public y1 c() throws RemoteException {
        return new y1(new z1());
    }
}
