/*
 * Stand-in for the data binding runtime's ViewDataBinding, whose AAR needs the Android Gradle
 * build: the base of a layout's binding, holding its root view.
 */
package androidx.databinding;

import android.view.View;

/**
 * Keeps only the root view, with no pending bindings.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
