/*
 * Hosts the shopping-cart fragment in a screen of its own. getInstance starts it with a "back"
 * flag, and onCreate passes that flag on as the fragment's "back" argument. When the activity is
 * recreated with saved state, onCreate reuses the fragment the fragment manager restored instead
 * of adding a second one.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.k12n.R;
import com.k12n.shoppingcart.ShoppingCarFragment;

public class MyCartSecondActivity extends BaseActivity {
    public ShoppingCarFragment shoppingCarFragment;
    private static final String TAG = "MyCartSecondActivity";

    public static void getInstance(Activity activity, boolean isShowBack) {
        Intent intent = new Intent(activity, MyCartSecondActivity.class);
        intent.putExtra("back", isShowBack);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cart_second);
        boolean booleanExtra = getIntent().getBooleanExtra("back", false);

        // On restore, findFragmentById returns the fragment already in fl_init_content. If none is
        // found, a new one is created below, just as on a first launch.
        if (savedInstanceState != null) {
            shoppingCarFragment = (ShoppingCarFragment) getSupportFragmentManager().findFragmentById(R.id.fl_init_content);
            if (shoppingCarFragment != null) {
                return;
            }
        }
        shoppingCarFragment=new ShoppingCarFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("back", booleanExtra);
        shoppingCarFragment.setArguments(bundle1);
        //增加fragment
        getSupportFragmentManager().beginTransaction().add(R.id.fl_init_content, shoppingCarFragment).commit();
    }
}
