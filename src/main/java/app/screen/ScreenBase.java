package app.screen;

import android.view.View;

import java.util.ArrayList;

/**
 * Presenter base: a child made with a parent registers with it; bind(View, T) is the entry and by
 * default runs the onCreate hook; release() releases every child, then runs the unbind hook.
 */
public abstract class ScreenBase<T> {
    public final ArrayList<ScreenBase> children = new ArrayList<>();

    public ScreenBase() {
        this(null);
    }

    public ScreenBase(ScreenBase parent) {
        if (parent != null) {
            // Registered during construction, before the subclass constructor runs, in the order
            // children are made.
            parent.children.add(this);
        }
    }

    /**
     * Starts a child presenter on its view.
     */
    public final void create(View v, T arg) {
        bind(v, arg);
    }

    public void bind(View v, T arg) {
        onCreate(v, arg);
    }

    public void onCreate(View v, T arg) {
    }

    public void release() {
        // Children are released first, in the order added, so a parent's unbind runs last.
        for (ScreenBase child : children) {
            child.release();
        }
        unbind();
    }

    public void unbind() {
    }
}
