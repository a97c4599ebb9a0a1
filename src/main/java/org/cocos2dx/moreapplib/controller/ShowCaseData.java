/*
 * Reads and writes app entries under the MoreApps/app node of Firebase Realtime Database, and
 * shows an arithmetic check dialog. getInstance must run first, because it creates the
 * FirebaseDatabase handle and stores the activity that getDatabaseReference, the dialog and the
 * toasts depend on. Each entry is keyed by its package name with dots turned into underscores, so
 * reads, setAppData and updateAppData all address the same child. Read results come back through
 * AppListner. The dialog reports a right answer through MathListner and keeps the shown
 * AlertDialog in a field so the delayed dismiss can close it.
 */
package org.cocos2dx.moreapplib.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.cocos2dx.lib.R;
import org.cocos2dx.lib.databinding.DialogMathBinding;
import org.cocos2dx.moreapplib.listner.AppListner;
import org.cocos2dx.moreapplib.listner.MathListner;
import org.cocos2dx.moreapplib.model.AppData;

public class ShowCaseData {

    Activity activity;
    AlertDialog alertDialog;

    FirebaseDatabase database;
    DatabaseReference databaseReference;

    /**
     * With oldData true, only children whose isactive field equals true are returned; otherwise
     * every child under app is read. The read runs once and then detaches, and each child is
     * mapped to AppData in snapshot order.
     */
    public void getAppData(AppListner appListner, boolean oldData) {
        if (appListner == null) return;
        Query query;
        if (oldData) {
            query = getDatabaseReference().child("app").orderByChild("isactive").equalTo(true);
        } else {
            query = getDatabaseReference().child("app");
        }
        ArrayList<AppData> appList = new ArrayList<>();
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Without matching children getAppList gets an empty list.
                if (dataSnapshot.hasChildren()) {
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        appList.add(data.getValue(AppData.class));
                    }
                }
                appListner.getAppList(appList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                appListner.requestFail(databaseError.getMessage());
            }
        });
    }

    /**
     * The first call caches the reference. Whichever overload runs first fixes the path, so a
     * later call with another name still returns that first reference.
     */
    public DatabaseReference getDatabaseReference() {
        if (databaseReference == null) {
            databaseReference = database.getReference("MoreApps");
        }
        return databaseReference;
    }

    public DatabaseReference getDatabaseReference(String name) {
        if (databaseReference == null) {
            databaseReference = database.getReference(name);
        }
        return databaseReference;
    }


    /**
     * Returns the object it is called on: the FirebaseDatabase handle is created only once, while
     * the stored activity is replaced on every call.
     */
    public ShowCaseData getInstance(Activity activity) {
        if (database == null) {
            database = FirebaseDatabase.getInstance();
        }
        this.activity = activity;
        return this;
    }

    public void getSingleAppData(String packagename, AppListner listner) {
        if (listner == null) return;
        // For example, "com.example.game" is looked up as app/com_example_game. A missing entry
        // triggers no callback at all, so the listener hears only about found data or errors.
        getDatabaseReference().child("app").child(packagename.replace(".", "_")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                listner.requestFail(databaseError.getMessage());
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    AppData data = dataSnapshot.getValue(AppData.class);
                    listner.getApp(data);
                }
            }
        });
    }

    //to setAppData
    public void setAppData(AppData appData) {
        // setValue replaces the whole child with the serialized AppData, while updateAppData
        // changes only five flags.
        getDatabaseReference().child("app").child(appData.getPackagename().replace(".", "_")).setValue(appData);
    }


    //DIALOG MATH
    public void showDialogMath(MathListner listner) {
        if (listner == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialogtheme);
        DialogMathBinding dialogBinding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_math, null));
        if (dialogBinding.getRoot().getParent() != null) {
            ((ViewGroup) dialogBinding.getRoot().getParent()).removeView(dialogBinding.getRoot());
        }
        Random random = new Random();

        //Pick 2 no.
        int op1 = random.nextInt(23) + 2;
        int op2 = random.nextInt(13) + 5;

        //perform operation
        final int sum = (op1 + op2);
        dialogBinding.tvOp1.setText(String.valueOf(op1));
        dialogBinding.tvOp2.setText(String.valueOf(op2));

        //pick random option
        List<String> options = new ArrayList<>();
        options.add(String.valueOf(sum));
        // The wrong answers are sum+1 to sum+7 and sum+8 to sum+14, so the three options never
        // collide. For example, op1 10 and op2 6 give a sum of 16, shown with one value from 17 to
        // 23 and one from 24 to 30.
        options.add(String.valueOf(sum + random.nextInt(7) + 1));
        options.add(String.valueOf(sum + random.nextInt(7) + 8));

        //shuffle options
        Collections.shuffle(options);
        //set options in pos
        dialogBinding.tvOpt1.setText(options.get(0));
        dialogBinding.tvOpt2.setText(options.get(1));
        dialogBinding.tvOpt3.setText(options.get(2));


        dialogBinding.tvOpt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler passes its own text, so the answer is judged by the number shown on
                // the tapped view.
                handleDialogClick(dialogBinding.tvOpt1.getText().toString(), sum, v, dialogBinding, listner);
            }
        });
        dialogBinding.tvOpt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDialogClick(dialogBinding.tvOpt2.getText().toString(), sum, v, dialogBinding, listner);
            }
        });
        dialogBinding.tvOpt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDialogClick(dialogBinding.tvOpt3.getText().toString(), sum, v, dialogBinding, listner);

            }
        });

        builder.setTitle("Are you Adult?");
        builder.setView(dialogBinding.getRoot());
        alertDialog = builder.create();
        alertDialog.show();


    }

    /**
     * Clears all three highlights, then colours the tapped option green and calls isMathCorrect,
     * or colours it red and shows the failure toast. A parse error is only printed. In every case
     * the dialog is dismissed 300 ms later on the thread that handled the click, so the colour
     * stays visible for a moment.
     */
    void handleDialogClick(String opt, int sum, View v, DialogMathBinding dialogBinding, MathListner listner) {
        try {
            dialogBinding.tvOpt1.setBackgroundColor(Color.TRANSPARENT);
            dialogBinding.tvOpt2.setBackgroundColor(Color.TRANSPARENT);
            dialogBinding.tvOpt3.setBackgroundColor(Color.TRANSPARENT);
            if (Integer.parseInt(opt) == sum) {
                v.setBackgroundColor(Color.GREEN);
                listner.isMathCorrect();
            } else {
                v.setBackgroundColor(Color.RED);
                Toast.makeText(activity, activity.getString(R.string.mathoperationfailmsg), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // an earlier click may already have dismissed the dialog
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
            }
        }, 300);
    }

    /**
     * Sends only the five flag fields for each entry through updateChildren, leaving the other
     * stored fields unchanged. The toast appears once the last update has been issued, not when
     * the writes complete; an empty list sends nothing and shows no toast.
     */
    public void updateAppData(Context context, ArrayList<AppData> list) {
        int count = 0;
        for (AppData data : list) {
            count++;
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("parentallock", data.isParentallock());
            objectMap.put("isactive", data.isIsactive());
            objectMap.put("isfamilyapp", data.isIsfamilyapp());
            objectMap.put("showallapps", data.isShowallapps());
            objectMap.put("showinbanner", data.isShowinbanner());
            getDatabaseReference().child("app").child(data.getPackagename().replace(".", "_")).updateChildren(objectMap);
            if (count == list.size())
                Toast.makeText(context, "Changes Updates", Toast.LENGTH_SHORT).show();
        }
    }
}
