/*
 * Stand-in for the data binding runtime's DataBindingUtil, whose AAR needs the Android Gradle
 * build. The root of each bound layout carries, as its android:tag, the name of the binding class
 * that the data binding compiler would make for it; that class is built on the root view.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        try {
            // Loads the class that the root's tag names, whereas the real runtime finds the
            // binding through a generated mapper.
            return (T) Class.forName((String) root.getTag()).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("View is not a binding layout root: " + root, e);
        }
    }
}
