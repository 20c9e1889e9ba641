package app.promo.dialogs;

import com.jalbenex.photo.background.auto.cut.background.Gamron_sharedelte;

import c.c.b.a.a.r.a_2;

/**
 * Overrides a() with an empty body; the activity argument is not kept.
 */
public class SharedElementAdListenerStub extends a_2 {
    public SharedElementAdListenerStub(Gamron_sharedelte activity) {
    }

    @Override
    public void a() {
    }

}
