/*
 * Shows a list of AppData in a RecyclerView, one inflated item_appdata row per entry, with the
 * icon loaded by Picasso and the title set as text. The adapter keeps the caller's list by
 * reference, so changes to that list appear only after the adapter is notified. Tapping a row
 * looks up the entry at the row's current position and passes its package name and open URL to
 * Constants.openApp.
 */
package org.cocos2dx.moreapplib.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.cocos2dx.lib.R;
import org.cocos2dx.lib.databinding.ItemAppdataBinding;
import org.cocos2dx.moreapplib.model.AppData;
import org.cocos2dx.moreapplib.utils.Constants;

public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<AppData> list;

    public AppAdapter(Activity activity, ArrayList<AppData> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppData appData = list.get(position);
        AppViewHolder viewHolder = (AppViewHolder) holder;

        // The placeholder drawable shows until Picasso has loaded the icon URL. A recycled row's
        // earlier request for the same ImageView is replaced by this one.
        Picasso.get().load(appData.getAppicon()).placeholder(R.drawable.placeholder).into(viewHolder.binding.ivImage);
        viewHolder.binding.tvTitle.setText(appData.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_appdata, parent, false));
    }

    class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemAppdataBinding binding;

        public AppViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder and reused each time the row is bound to
            // another position.
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the row is tapped, not when it was bound, so it follows
            // the row if the list has shifted.
            AppData appData = list.get(getAdapterPosition());
            Constants.openApp(activity, appData.getPackagename(), appData.getOpenurl());
        }
    }
}
