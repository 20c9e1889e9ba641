package app.promo.dialogs;

import com.jalbenex.photo.background.auto.cut.background.Gamron_mainview;

import c.c.b.a.a.r.a_2;

/**
 * Overrides a() with an empty body; the activity argument is not kept.
 */
public class MainViewAdListenerStub extends a_2 {
    public MainViewAdListenerStub(Gamron_mainview activity) {
    }

    @Override
    public void a() {
    }

}
