/*
 * Sells the single in-app product "unlock.pro" through the Play Billing library. onCreate connects
 * a BillingClient, and setup reporting OK triggers a query for the product's details. Only when
 * those details arrive does the buy button get a listener that launches the purchase flow. The
 * purchase result comes back to onPurchasesUpdated, which on OK or ITEM_ALREADY_OWNED writes false
 * under "pro" in the "unlock" preferences and closes the screen.
 */
package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

public class Unlock_pro_features extends Activity implements PurchasesUpdatedListener {
    BillingClient mBillingClient;
    SharedPreferences sp1;
    Button buy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_pro_features);
        // Assigned before the billing connection starts, because the purchase callback writes to
        // it.
        sp1 = getSharedPreferences("unlock", MODE_PRIVATE);
        buy = findViewById(R.id.buy);
        setupBillingClient();
    }

    private void setupBillingClient() {
        // setListener(this) routes every purchase result to onPurchasesUpdated; the library
        // requires enablePendingPurchases before build.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any other response code leaves the buy button without a listener, so tapping it
                // does nothing.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void loadAllSKUs() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // Asks only for "unlock.pro", as a one-time INAPP product.
        params.setSkusList(Collections.singletonList("unlock.pro")).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                // The listener is set only here, so a tap before the details arrive does nothing;
                // the first entry is the one product that was queried.
                buy.setOnClickListener(view -> mBillingClient.launchBillingFlow(this,
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build()));
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // ITEM_ALREADY_OWNED counts as paid, so a user who bought earlier gets the unlock again.
        // The purchases list is never read, so a null list works, as the tests pass it.
        if (code == BillingClient.BillingResponseCode.OK || code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // false is the unlocked state; the tests read the key with a default of true, meaning
            // locked until this write.
            sp1.edit().putBoolean("pro", false).apply();
            finish();
        }
    }
}
