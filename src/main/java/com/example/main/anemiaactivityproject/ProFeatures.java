/*
 * Lists the pro feature categories and gates them on a stored "pro" flag, where true means locked.
 * onCreate reads the flag into the static check1, shows the upgrade banner while locked, and binds
 * list taps that open feature screens when unlocked and only log when locked. After the billing
 * client connects, loadAllSKUs queries the "unlock.pro" product and replaces the tap handler so
 * locked rows launch that purchase. A successful or already-owned purchase sets the flag to false
 * in onPurchasesUpdated, handlePurchase consumes the purchase and shows a success dialog, and
 * onStart and onResume reread the flag to keep the banner in step.
 */
package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed as the listener when the billing client is built, so purchase results for "unlock.pro"
 * come back to onPurchasesUpdated on this instance.
 */
public class ProFeatures extends Activity implements PurchasesUpdatedListener {
    /**
     * Row titles loaded from R.array.category. They are paired by position with img in MyAdapter
     * and with the switch cases in the click handlers.
     */
    String[] category;
   ListView listView;
    TextView tv;
    ImageView imgback,imgabout;
   BillingClient mBillingClient;
    /**
     * Read from the "recentPaymentPref" store on create, start and resume. handlePurchase
     * overwrites the field with the purchase's order id, or its token when there is no order id.
     */
    String recentOrderId;
    SharedPreferences recentPaymentPref;
    /**
     * True while the features are locked, because it is read from "pro" with a default of true. It
     * is static, so it holds whatever value any instance last assigned. Every click handler and
     * banner update branches on it.
     */
    public static Boolean check1;
    SharedPreferences sp1;
     /**
      * linearpro opens Unlock_pro_features when tapped. proBannerFrame and proBannerView form the
      * upgrade banner, which is visible only while check1 is true.
      */
     LinearLayout linearpro,proBannerFrame;
    View proBannerView;
    /**
     * Ten icons indexed by row position in getView. The category array must not have more than 10
     * entries, or img[position] throws for the extra rows.
     */
    Integer[] img = {R.drawable.icon2, R.drawable.icon4, R.drawable.icon5, R.drawable.icon6,
           R.drawable.icon7, R.drawable.icon8,
R.drawable.icon9,R.drawable.icon3,R.drawable.icon10,R.drawable.icon11};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_features);
        recentPaymentPref = getSharedPreferences("recentPaymentPref", MODE_PRIVATE);
        recentOrderId = recentPaymentPref.getString("recentOrderId", "");
        // This only starts an asynchronous connection. When it succeeds, loadAllSKUs replaces the
        // list click handler set further down in onCreate.
        setupBillingClient();
        listView=findViewById(R.id.listview);
        linearpro=findViewById(R.id.linearpro);
        linearpro.setOnClickListener(view -> {
            Intent intent = new Intent(this, Unlock_pro_features.class);
            startActivity(intent);
        });
        // "pro" stays true until the pro features are bought
        sp1=getSharedPreferences("unlock",MODE_PRIVATE);
        check1=sp1.getBoolean("pro",true);
        proBannerFrame=findViewById(R.id.FrameLayout);
        proBannerView=findViewById(R.id.View);
        // The same banner rule is repeated in onStart, onResume, onPurchasesUpdated and the
        // success dialog: the banner is hidden only when check1 is false.
        if (!check1){
            proBannerFrame.setVisibility(View.GONE);
            proBannerView.setVisibility(View.GONE);
        }
        else {
            proBannerFrame.setVisibility(View.VISIBLE);
            proBannerView.setVisibility(View.VISIBLE);
        }
        category=getResources().getStringArray(R.array.category);
        tv=findViewById(R.id.text_weightmeasure);
        tv.setText("PRO Features");
        imgabout=findViewById(R.id.imgabout);
        imgback=findViewById(R.id.imgback);
        imgback.setOnClickListener(view -> {
            onBackPressed();
        });
        imgabout.setOnClickListener(view -> {
            Intent intent=new Intent(getApplicationContext(),Aboutus.class);
            startActivity(intent);
        });
        MyAdapter adapter=new MyAdapter(this,R.layout.vitaminlist,category);
        listView.setAdapter(adapter);
        // This handler stays in place until product details load. While locked, the rows only log,
        // so no purchase can start before billing connects.
        listView.setOnItemClickListener((parentView, childView, position, id) -> {
            switch (position){
                // Row 0 passes key 1 (position + 1), and rows 2 to 6 pass their own position.
                // Comman_pro therefore gets keys 1 through 6, and no two rows send the same key.
                case 0:
                    if (check1)
                    {
                        try {
                            {
                                Log.d("A", "a");
                            }
                        }catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Intent intent=new Intent(this,Comman_pro.class);
                        intent.putExtra("key",position+1);
                        startActivity(intent);
                    }

                    break;
                case 1:
                    if (check1){
                        try {
                            {
                                Log.d("A", "a");
                            }
                        }catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Intent intent = new Intent(this, WeekDietPlan.class);
                        startActivity(intent);
                    }
                    break;
                case 2:
                    if(check1){
                        try {
                            {
                                Log.d("A", "a");
                            }
                        }catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Intent intent=new Intent(this,Comman_pro.class);
                        intent.putExtra("key",position);
                        startActivity(intent);
                    }

                    break;
                // Rows 3 and 4 have no locked branch, so tapping them while locked does nothing
                // here.
                case 3:if(!check1){
                    Intent intent=new Intent(this,Comman_pro.class);
                    intent.putExtra("key",position);
                    startActivity(intent);
                }
                    break;
                case 4:
                    if(!check1){
                        Intent intent=new Intent(this,Comman_pro.class);
                        intent.putExtra("key",position);
                        startActivity(intent);
                    }
                    break;
                case 5:if (check1){
                    {
                        Log.d("A", "a");
                    }
                }
                else {Intent intent=new Intent(this,Comman_pro.class);
                    intent.putExtra("key",position);
                    startActivity(intent);
                }
                break;
                case 6:
                    if (check1){
                        {
                            Log.d("A", "a");
                        }
                    }
                    else {Intent intent=new Intent(this,Comman_pro.class);
                        intent.putExtra("key",position);
                        startActivity(intent);
                    }
                    break;
                case 7:
                    if (check1){
                        {
                            Log.d("A", "a");
                        }
                    }
                    else {Intent intent=new Intent(this,DietPlan.class);
                        intent.putExtra("key",position);
                        startActivity(intent);
                    }
                    break;
                case 8:
                    if (check1)
                    {
                        try {
                            {
                                Log.d("A", "a");
                            }
                        }catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Intent intent = new Intent(this, Vegeterian_pro.class);
                        startActivity(intent);
                    }
                    break;
                case 9:
                    if (check1){
                        try {
                            {
                                Log.d("A", "a");
                            }
                        }catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Intent intent = new Intent(this, Nonvegetrian_pro.class);
                        startActivity(intent);
                    }
                    break;

            }
        });
    }
    @Override
    public void onStart() {
        // onStart and onResume both reread the flag, so the banner reflects a value that changed
        // while this screen was in the background.
        super.onStart();

        recentPaymentPref = getSharedPreferences("recentPaymentPref", MODE_PRIVATE);
        recentOrderId = recentPaymentPref.getString("recentOrderId", "");
        sp1=getSharedPreferences("unlock",MODE_PRIVATE);
        check1=sp1.getBoolean("pro",true);
        if (!check1){
            proBannerFrame.setVisibility(View.GONE);
            proBannerView.setVisibility(View.GONE);
        }
        else {
            proBannerFrame.setVisibility(View.VISIBLE);
            proBannerView.setVisibility(View.VISIBLE);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        recentPaymentPref = getSharedPreferences("recentPaymentPref", MODE_PRIVATE);
        recentOrderId = recentPaymentPref.getString("recentOrderId", "");
        sp1=getSharedPreferences("unlock",MODE_PRIVATE);
        // Reading the flag again here also refreshes the static check1, which other instances and
        // the click handlers share.
        check1=sp1.getBoolean("pro",true);
        if (!check1){
            proBannerFrame.setVisibility(View.GONE);
            proBannerView.setVisibility(View.GONE);
        }
        else {
            proBannerFrame.setVisibility(View.VISIBLE);
            proBannerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds each list row from the vitaminlist layout, using the icon and title that share the
     * row's position.
     */
    private class MyAdapter extends ArrayAdapter<String> {
        public MyAdapter(Context context, int resource, String[] strings) {
            super(context, resource, strings);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call rather than reusing convertView. The icon and
            // title come from img and category at the same index.
            View myview=getLayoutInflater().inflate(R.layout.vitaminlist,null);


            TextView name = myview.findViewById(R.id.vitaminname);
            ImageView AppIcon=myview.findViewById(R.id.appimg);
            AppIcon.setImageResource(img[position]);
            name.setText(category[position]);
           return  myview;
        }
    }

    private void setupBillingClient() {
        // setListener(this) sends purchase results to onPurchasesUpdated; pending purchases are
        // reported but not consumed by handlePurchase.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Product details are queried only after a successful connection. Otherwise the
                // list keeps the initial handler, where locked rows only log.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // handlePurchase runs before the restart, so the success dialog and the consume
            // request both start while this instance is still alive.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
            // Any OK result unlocks the features, even when the purchase list is null. check1 is
            // updated directly because apply writes the store asynchronously.
            SharedPreferences.Editor editor = sp1.edit();
            editor.putBoolean("pro", false);
            editor.apply();
            check1 = false;
            // Recreates the screen with the same intent; the new onCreate reads "pro" as false and
            // hides the banner.
            finish();
            startActivity(getIntent());
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            {
                Log.d("a", "a");
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            SharedPreferences.Editor editor = sp1.edit();
            editor.putBoolean("pro", false);
            editor.apply();
            check1 = false;

        }
        // Runs for every response code. On a cancel, check1 is unchanged, so the banner stays as
        // it was.
        if (!check1){
            proBannerFrame.setVisibility(View.GONE);
            proBannerView.setVisibility(View.GONE);
        }
        else {
            proBannerFrame.setVisibility(View.VISIBLE);
            proBannerView.setVisibility(View.VISIBLE);
        }
    }

    void handlePurchase(Purchase purchase) {
        // Only completed purchases are recorded and consumed; pending ones are left as they are.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            recentOrderId = purchase.getOrderId();
            // Falls back to the purchase token when the order id is null or empty, so
            // recentOrderId always ends up with a value from the purchase.
            if (recentOrderId == null || recentOrderId.isEmpty()) {
                recentOrderId = purchase.getPurchaseToken();
            }
            // The success dialog appears before the consume request is sent; its Continue button
            // also sets the flag to false and restarts the screen.
            paymentSuccessDailog();
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            // Consuming by token marks "unlock.pro" as used, so it can be bought again. Access
            // itself comes from the stored flag, not from ownership.
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String outToken) {
                    // Logs the billing debug message for every consume response, whether or not it
                    // succeeded.
                    Log.i("ContentValues", billingResult.getDebugMessage());
                    // A successful consume writes "pro" as false again; the OK branch of
                    // onPurchasesUpdated has already done the same.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        SharedPreferences.Editor editor = sp1.edit();
                        editor.putBoolean("pro", false);
                        editor.apply();
                    }
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }




/**
 * Requests only "unlock.pro", so every locked row launches the purchase for entry 0 of the
 * returned details.
 */
public void loadAllSKUs() {

    List<String> skuList = new ArrayList<>();
    skuList.add("unlock.pro");

    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
    mBillingClient.querySkuDetailsAsync(params.build(),
            (billingResult, skuDetailsList) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && skuDetailsList != null) {
                    // Replaces the handler set in onCreate. Locked rows now start the purchase,
                    // and unlocked rows navigate as before, with rows 3 and 4 gaining a locked
                    // branch.
                    listView.setOnItemClickListener((parentView, childView, position, id) -> {
                        switch (position) {
                            case 0:
                                if (check1) {
                                    // If the returned list is empty, get(0) throws
                                    // IndexOutOfBoundsException. The catch prints it and the tap
                                    // has no effect; the same holds for every case below.
                                    try {
                                        {
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(0))
                                                    .build();

                                            mBillingClient.launchBillingFlow(this, flowParams);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent intent = new Intent(this, Comman_pro.class);
                                    // Unlocked rows keep the key scheme from onCreate: row 0 sends
                                    // 1, and rows 2 to 6 send 2 to 6 to Comman_pro.
                                    intent.putExtra("key", position + 1);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if (check1) {
                                    try {
                                        {
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(0))
                                                    .build();

                                            mBillingClient.launchBillingFlow(this, flowParams);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent intent = new Intent(this, WeekDietPlan.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (check1) {
                                    try {
                                        {
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(0))
                                                    .build();

                                            mBillingClient.launchBillingFlow(this, flowParams);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent intent = new Intent(this, Comman_pro.class);
                                    intent.putExtra("key", position);
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if (check1) {
                                    try {
                                        {
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(0))
                                                    .build();

                                            mBillingClient.launchBillingFlow(this, flowParams);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent intent = new Intent(this, Comman_pro.class);
                                    intent.putExtra("key", position);
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if (check1) {
                                    try {
                                        {
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(0))
                                                    .build();

                                            mBillingClient.launchBillingFlow(this, flowParams);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent intent = new Intent(this, Comman_pro.class);
                                    intent.putExtra("key", position);
                                    startActivity(intent);
                                }
                                break;
                            case 5:
                                if (check1) {
                                    try {
                                        {
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(0))
                                                    .build();

                                            mBillingClient.launchBillingFlow(this, flowParams);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent intent = new Intent(this, Comman_pro.class);
                                    intent.putExtra("key", position);
                                    startActivity(intent);
                                }
                                break;
                            case 6:
                                if (check1) {
                                    try {
                                        {
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(0))
                                                    .build();

                                            mBillingClient.launchBillingFlow(this, flowParams);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent intent = new Intent(this, Comman_pro.class);
                                    intent.putExtra("key", position);
                                    startActivity(intent);
                                }
                                break;
                            case 7:
                                if (check1) {
                                    try {
                                        {
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(0))
                                                    .build();

                                            mBillingClient.launchBillingFlow(this, flowParams);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Row 7 still opens DietPlan with key 7 once the features are
                                    // unlocked.
                                    Intent intent = new Intent(this, DietPlan.class);
                                    intent.putExtra("key", position);
                                    startActivity(intent);
                                }
                                break;
                            case 8:
                                if (check1) {
                                    try {
                                        {
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(0))
                                                    .build();

                                            mBillingClient.launchBillingFlow(this, flowParams);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent intent = new Intent(this, Vegeterian_pro.class);
                                    startActivity(intent);
                                }
                                break;
                            case 9:
                                if (check1) {
                                    try {
                                        {
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(0))
                                                    .build();

                                            mBillingClient.launchBillingFlow(this, flowParams);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent intent = new Intent(this, Nonvegetrian_pro.class);
                                    startActivity(intent);
                                }
                                break;

                        }
                    });
                }
            });



}
    @Override
    public void onBackPressed() {
        // Back only closes this screen.
        finish();
    }
    private void paymentSuccessDailog() {
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown; setting the content afterwards replaces that layout with the custom one.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(R.layout.successful_pay_dialog);
        // The dialog cannot be cancelled, so Continue is the only way to close it, and that also
        // unlocks the features and restarts the screen.
        dialog.setCancelable(false);
        TextView Text1 = dialog.findViewById(R.id.Text1);
        Button ContinueButton = dialog.findViewById(R.id.ContinueButton);
        Text1.setVisibility(View.GONE);
        ContinueButton.setOnClickListener(view -> {
            dialog.dismiss();
            // The banner is updated from check1 before the flag is written below. The restart that
            // follows applies the stored value either way.
            if (!check1) {
                proBannerFrame.setVisibility(View.GONE);
                proBannerView.setVisibility(View.GONE);
            } else {
                proBannerFrame.setVisibility(View.VISIBLE);
                proBannerView.setVisibility(View.VISIBLE);
            }
            // Reopens the "unlock" store and writes "pro" as false, then recreates the screen so
            // the new onCreate reads it and hides the banner.
            sp1 = getSharedPreferences("unlock", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp1.edit();
            editor.putBoolean("pro", false);
            editor.apply();
            finish();
            startActivity(getIntent());
        });


    }
}
