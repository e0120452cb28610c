/*
 * Zero-argument action holding the side bar. Invoking it only checks that the side bar reference
 * is non-null, throwing NullPointerException otherwise, and returns Unit.
 */
package app.main;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NavigationAction extends Lambda implements Function0 {
    public final SideBarHolder navPresenter;

    public NavigationAction(SideBarHolder navPresenter) {
        super(0);
        this.navPresenter = navPresenter;
    }


    @Override
    public Object invoke() {
        SideBarHolder sideBar = this.navPresenter;
        Objects.requireNonNull(sideBar);
        return Unit.INSTANCE;
    }
}
