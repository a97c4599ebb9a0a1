/*
 * Holds typed references to the views of the main screen's layout. Each view is looked up once by
 * id under the root view passed in. The screen code then reads these public fields instead of
 * searching for the views again.
 */
package org.cocos2dx.lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.cocos2dx.lib.R;

/**
 * The binding of layout/activity_main, as the data binding compiler makes it.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final RelativeLayout rlLoading;
    public final ImageView ivWheel;
    public final ImageView ivBack;
    public final LinearLayout llTopApps;
    public final ImageView ivAppIcon;
    public final TextView tvAppName;
    public final TextView tvDescp;
    public final Button btnInstall;
    public final RecyclerView rvAppData;

    /**
     * Must stay public and take a single View, because DataBindingUtil.bind builds the class
     * reflectively through exactly this constructor. If an id is absent from the layout, its field
     * is left null.
     */
    public ActivityMainBinding(View root) {
        super(root);
        rlLoading = root.findViewById(R.id.rlLoading);
        ivWheel = root.findViewById(R.id.ivWheel);
        ivBack = root.findViewById(R.id.ivBack);
        llTopApps = root.findViewById(R.id.llTopApps);
        ivAppIcon = root.findViewById(R.id.ivAppIcon);
        tvAppName = root.findViewById(R.id.tvAppName);
        tvDescp = root.findViewById(R.id.tvDescp);
        btnInstall = root.findViewById(R.id.btnInstall);
        rvAppData = root.findViewById(R.id.rvAppData);
    }
}
