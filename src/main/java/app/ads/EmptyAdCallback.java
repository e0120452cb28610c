/*
 * Ad callback whose three overridden methods all ignore their events.
 */
package app.ads;

public final class EmptyAdCallback extends a2.j_2 {

    @Override
    public void a() {}

    @Override
    public void b(a2.a_2 adError) {}

    @Override
    public void c() {}
}
