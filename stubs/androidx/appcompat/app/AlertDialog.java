/*
 * Stand-in for androidx appcompat's AlertDialog, whose AAR needs the Android Gradle build: a
 * Dialog in the given theme that shows the title and the view its Builder was given.
 */
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class AlertDialog extends Dialog {

    AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private CharSequence title;
        private View view;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            dialog.setTitle(title);
            // Here the view becomes the whole content, while appcompat's AlertDialog places it
            // inside its own title-and-buttons layout.
            if (view != null) dialog.setContentView(view);
            return dialog;
        }
    }
}
