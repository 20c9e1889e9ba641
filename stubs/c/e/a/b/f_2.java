// Stand-in for the image loader (f_2): hands a load task over to the engine's task executor.
package c.e.a.b;

public class f_2 implements Runnable {

    public final g_2 a;
    public final j b;

    public f_2(g_2 engine, j task) {
        this.a = engine;
        this.b = task;
    }

    @Override
    public void run() {
        this.a.a();
        this.a.c_4.execute(this.b);
    }
}
