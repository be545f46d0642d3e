/*
 * A content screen showing an image, buttons for a dietitian consultation and pro features, and
 * ads, with leaving the screen handled by either a rating prompt or an interstitial ad. onCreate
 * reads several SharedPreferences files into fields, wires the buttons and opens a Play Billing
 * connection. The billing callbacks write purchase results back into those same preference files.
 * Leaving goes through onBackPressed: a stored rating value of 3 opens the custom rate dialog;
 * otherwise the loaded interstitial is shown, or the activity finishes if none has loaded. The
 * rating values in "My Pref" are read again in onStart each time the activity becomes visible.
 */
package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.main.anemiaactivityproject.consult_form_payment.Contact_Dietician_page;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the BillingClient's purchase listener in setupBillingClient, so Play Billing
 * reports the result of any billing flow launched with that client to onPurchasesUpdated here.
 */
public class Activity10 extends Activity implements PurchasesUpdatedListener{

	
	Button btn,btn1,btn3,btn4;
	/**
	 * sp and sp2 open the same "userdata" file; pref holds rating state, pref1 the ad flag and sp1
	 * the pro flag.
	 */
	SharedPreferences sp, sp1, sp2, pref, pref1;

	BillingClient mBillingClient;

	ImageView image1, promo;
	FrameLayout frameLayout;
	LinearLayout linearads1, linearads3;
	InterstitialAd mInterstitialAd;

	private AdView mAdView1, mAdView2;

	
	/**
	 * Store listing opened by the rate dialog's star and awesome buttons once rate1 is nonzero.
	 */
	String applink = "https://play.google.com/store/apps/details?id=com.anemia.care.diet_nutrition";

	String appname;

	MemoryCache memoryCache = new MemoryCache();

	/**
	 * Both default to true when nothing is stored: check gates ad loading in onCreate, and the
	 * purchase handlers only write the flags to false while these are still true.
	 */
	Boolean check, check1;
	/**
	 * rate mirrors "key" and rate1 mirrors "key1" in "My Pref"; onBackPressed shows the rate
	 * dialog only when rate is 3.
	 */
	int rate, rate1;

	/**
	 * Chooses which preference update the purchase callbacks apply: 1 pro, 2 ads, 3 "dietitian"
	 * order, 4 "diet.chart"; the initial 0 matches none of the branches.
	 */
	int purchaseType = 0;

	String Info, orderId;


	TextView Next_Activity, back_Activity;
	SharedPreferences sharedPreferences;
	int flag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_10);
		// The connection is asynchronous, so loadAllSKUs runs later from its callback rather than
		// before the views are bound.
		setupBillingClient();

		promo = findViewById(R.id.promo);

		back_Activity = findViewById(R.id.back_Activity);

		sharedPreferences = getSharedPreferences("delay", Context.MODE_PRIVATE);
		flag = sharedPreferences.getInt("ads", 1);

		sp = getSharedPreferences("userdata", MODE_PRIVATE);
		orderId = sp.getString("dietitian", "");
		Info = sp.getString("info", "");

		appname = getResources().getString(R.string.app_name);

		pref = getSharedPreferences("My Pref", MODE_PRIVATE);
		rate = pref.getInt("key", 0);
		rate1 = pref.getInt("key1", 0);

		pref1 = getSharedPreferences("payment", MODE_PRIVATE);
		check = pref1.getBoolean("stop_add", true);
		sp1 = getSharedPreferences("unlock", MODE_PRIVATE);
		check1 = sp1.getBoolean("pro", true);

		// sp2 reads the same "userdata" file as sp, so these reads replace the orderId and Info
		// values read above; after onCreate the fields hold the "diet.chart" and "info1" entries.
		sp2 = getSharedPreferences("userdata", MODE_PRIVATE);
		orderId = sp2.getString("diet.chart", "");
		Info = sp2.getString("info1", "");

		// The back arrow goes through onBackPressed so the rating-or-ad exit logic runs instead of
		// a plain finish.
		findViewById(R.id.back)
				.setOnClickListener(view -> onBackPressed());

		promo.setOnClickListener(view -> {
			startActivity(new Intent(getApplicationContext(), Aboutus.class));
		});

		back_Activity = findViewById(R.id.back_Activity);
		back_Activity.setOnClickListener(view -> {
			Intent Activity6 = new Intent(Activity10.this, Activity6.class);
			startActivity(Activity6);
			finish();
		});

		Next_Activity = findViewById(R.id.Next_Activity);
		Next_Activity.setOnClickListener(view -> {
			Intent Activity8 = new Intent(Activity10.this, Activity8.class);
			startActivity(Activity8);
			finish();
		});

		// The page links are wired above but hidden on this screen.
		Next_Activity.setVisibility(View.GONE);
		back_Activity.setVisibility(View.GONE);

		System.gc();
		Runtime.getRuntime().gc();
		// Clears this activity's own MemoryCache field, created fresh with the activity.
		clearCache();

		image1 = findViewById(R.id.image1);
		image1.setImageResource(R.drawable.low_platelets);

		btn        = findViewById(R.id.btn);
		btn1       = findViewById(R.id.btn1);
		btn3       = findViewById(R.id.btn3);
		btn4       = findViewById(R.id.btn4);

		// btn and btn3 store orderConsultNo 1 and btn1 stores 2 in "orderConsultPref" before
		// opening Contact_Dietician_page; apply writes to disk asynchronously, but the in-memory
		// value is visible at once to readers in the same process.
		btn.setOnClickListener(view -> {

			SharedPreferences sharedPreferences = getSharedPreferences("orderConsultPref",MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			int orderConsultNo = 1;
			editor.putInt("orderConsultNo",orderConsultNo);
			editor.apply();

			Intent main4 = new Intent(this, Contact_Dietician_page.class);
			startActivity(main4);
		});

		btn1.setOnClickListener(view -> {
			SharedPreferences sharedPreferences = getSharedPreferences("orderConsultPref",MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			int orderConsultNo = 2;
			editor.putInt("orderConsultNo",orderConsultNo);
			editor.apply();

			Intent main4 = new Intent(this, Contact_Dietician_page.class);
			startActivity(main4);
		});

		btn3.setOnClickListener(view -> {

			SharedPreferences sharedPreferences = getSharedPreferences("orderConsultPref",MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			int orderConsultNo = 1;
			editor.putInt("orderConsultNo",orderConsultNo);
			editor.apply();

			Intent main4 = new Intent(this, Contact_Dietician_page.class);
			startActivity(main4);
		});

		btn4.setOnClickListener(view -> {
			startActivity(new Intent(Activity10.this, ProFeatures.class));
		});


		// Both ad containers start hidden; linearads3 is passed to AdMethod.ShowAds together with
		// the placeholder frame.
		linearads1 = findViewById(R.id.linearads1);
		linearads1.setVisibility(View.GONE);

		linearads3 = findViewById(R.id.linearads3);
		linearads3.setVisibility(View.GONE);

		// With "stop_add" cleared, check is false, no interstitial is loaded and mInterstitialAd
		// stays null, so showInterstitial just finishes.
		if (check) {
			loadAd();

			frameLayout = findViewById(R.id.fl_adplaceholder);
			AdMethod.ShowAds(this, frameLayout, linearads3);
		}
	}

	/**
	 * The dialog is non-cancelable, so only its buttons close it; the content view is set after
	 * show() because the AlertDialog installs its own layout when first shown, and setting it
	 * afterwards replaces that layout.
	 */
	public void rateus() {
		try {
			final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.show();
			alertDialog.setContentView(R.layout.rate_us);
			alertDialog.setCancelable(false);
			Button awesome_btn = alertDialog.findViewById(R.id.bawesome);
			Button reason_btn = alertDialog.findViewById(R.id.breason);
			Button later_btn = alertDialog.findViewById(R.id.blater);
			LinearLayout star1 = alertDialog.findViewById(R.id.StarLinear);
			// The star row and the awesome button behave identically: rate1 of 0 starts the in-app
			// review; otherwise rate 4 is stored in "key", the activity finishes and the store
			// listing opens, and with 4 stored onBackPressed no longer matches 3.
			star1.setOnClickListener(view -> {
				if (rate1 == 0) {
					showRateApp();
					alertDialog.dismiss();
				} else {
					alertDialog.dismiss();
					finish();
					rate = 4;
					pref = getSharedPreferences("My Pref", MODE_PRIVATE);
					SharedPreferences.Editor editor2 = pref.edit();
					editor2.putInt("key", rate);
					editor2.apply();
					Uri uri = Uri.parse(applink);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			});

			awesome_btn.setOnClickListener(view -> {
				if (rate1 == 0) {
					showRateApp();
					alertDialog.dismiss();
				} else {
					alertDialog.dismiss();
					finish();
					rate = 4;
					pref = getSharedPreferences("My Pref", MODE_PRIVATE);
					SharedPreferences.Editor editor2 = pref.edit();
					editor2.putInt("key", rate);
					editor2.apply();
					Uri uri = Uri.parse(applink);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			});

			// Stores rate 4 like the positive answers but opens nothing, so the dialog is not
			// offered again from onBackPressed.
			reason_btn.setOnClickListener(view -> {
				alertDialog.dismiss();
				finish();
				rate = 4;
				pref = getSharedPreferences("My Pref", MODE_PRIVATE);
				SharedPreferences.Editor editor21 = pref.edit();
				editor21.putInt("key", rate);
				editor21.apply();

			});

			// Storing 0 means the next back press takes the interstitial path, since 0 is not 3.
			later_btn.setOnClickListener(view -> {
				finish();
				rate = 0;
				pref = getSharedPreferences("My Pref", MODE_PRIVATE);
				SharedPreferences.Editor editor22 = pref.edit();
				editor22.putInt("key", rate);
				editor22.apply();
				alertDialog.dismiss();
			});
		} catch (Exception e) {
			// Any exception while building the dialog or binding its buttons is only printed, and
			// the activity stays open.
			e.printStackTrace();
		}
	}



	/**
	 * Requests ReviewInfo asynchronously, then launches the review flow with it; when that flow
	 * completes, key1 is stored as 3 on success or 0 on failure and the activity finishes.
	 */
	public void showRateApp() {

		ReviewManager manager = ReviewManagerFactory.create(this);
		Task<ReviewInfo> request = manager.requestReviewFlow();
		request.addOnCompleteListener(task -> {
			if (task.isSuccessful()) {
				// We can get the ReviewInfo object
				ReviewInfo reviewInfo = task.getResult();
				Task<Void> flow = manager.launchReviewFlow(Activity10.this, reviewInfo);
				flow.addOnCompleteListener(task1 -> {
					// The flow has finished; remember whether it completed successfully.
					if (task1.isSuccessful()){
						rate1 = 3;
					}
					else {
						rate1 = 0;
					}

					pref = getSharedPreferences("My Pref",MODE_PRIVATE);
					SharedPreferences.Editor editor25 = pref.edit();
					editor25.putInt("key1", rate1);
					editor25.apply();
					finish();
				});
			} else {
				// There was some problem, continue regardless of the result.
				rate1 = 0;
			}
		});

	}

	/**
	 * Any rate other than 3, such as the default 0 or the 4 stored after an answer, leads to the
	 * interstitial path.
	 */
	@Override
	public void onBackPressed() {
		if (rate == 3) {
			rateus();
		}
		else {
			showInterstitial();
		}
	}

	private void showInterstitial() {
		// When an ad is shown, finishing is left to its dismiss and failure callbacks; when none
		// has loaded, the screen closes at once.
		if (mInterstitialAd != null) {
			mInterstitialAd.show(this);
		} else {
			finish();
		}
	}

	/**
	 * Loading is asynchronous with the ad unit id from resources; no failure callback is
	 * overridden, so a failed load leaves mInterstitialAd null and back presses simply finish.
	 */
	private void loadAd() {

		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// The mInterstitialAd reference will be null until
				// an ad is loaded.
				mInterstitialAd = interstitialAd;
				mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Finishing here completes the back navigation that showed the ad; nulling
						// the reference stops the same ad being shown twice.
						finish();

						// Called when fullscreen content is dismissed.
						// Make sure to set your reference to null so you don't
						// show it a second time.
						mInterstitialAd = null;
						Log.d("TAG", "The ad was dismissed.");
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// Called when fullscreen content failed to show.
						// Make sure to set your reference to null so you don't
						// show it a second time.
						finish();
						mInterstitialAd = null;
						Log.d("TAG", "The ad failed to show.");
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Called when fullscreen content is shown.
						Log.d("TAG", "The ad was shown.");
					}
				});
			}
		});
	}

	public void clearCache() {
		memoryCache.clear();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Drops the image reference as the activity is destroyed.
		image1.setImageResource(0);
	}


	@Override
	protected void onStart() {
		super.onStart();
		pref = getSharedPreferences("My Pref",MODE_PRIVATE);
		rate = pref.getInt("key",0);
		rate1 = pref.getInt("key1",0);


	}
	//Consumable
	private void setupBillingClient() {
		// Play Billing requires enablePendingPurchases before build, and setListener(this) routes
		// purchase updates to onPurchasesUpdated.
		mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
		mBillingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {

				// Products are queried only after a successful setup; any other response code
				// leaves the client connected without product details.
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					// The BillingClient is ready.
					loadAllSKUs();

				}
			}
			@Override
			public void onBillingServiceDisconnected() {
			}
		});
	}

	/**
	 * Only PURCHASED purchases are consumed, so pending ones are skipped; consuming lets the same
	 * in-app product be bought again.
	 */
	void handlePurchase(Purchase purchase) {
		
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			ConsumeParams consumeParams =
					ConsumeParams.newBuilder()
							.setPurchaseToken(purchase.getPurchaseToken())
							.build();

			// When consumption succeeds, the same per-type preference updates as in
			// onPurchasesUpdated are applied.
			ConsumeResponseListener listener = (billingResult1, s) -> {
				if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					// Handle the success of the consume operation.
					if (purchaseType == 2){
						if (check) {
							SharedPreferences.Editor editor5 = pref1.edit();
							editor5.putBoolean("stop_add", false);
							editor5.apply();
						}
					}
					else if (purchaseType == 1){
						if (check1) {
							SharedPreferences.Editor editor6 = sp1.edit();
							editor6.putBoolean("pro", false);
							editor6.apply();
						}
					}
					else if (purchaseType == 3){
						// Type 3 stores the current orderId under "dietitian" with a support
						// message, then reads both back into the fields.
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("dietitian", orderId);
						editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
						editor.apply();
						orderId = sp.getString("dietitian", " ");
						Info = sp.getString("info", " ");
					}
					else if (purchaseType == 4){
						// Type 4 blanks the "diet.chart" and "info1" entries and reloads the
						// fields from them.
						SharedPreferences.Editor editor10 = sp2.edit();
						editor10.putString("diet.chart", "");
						editor10.putString("info1", "");
						editor10.apply();
						orderId = sp2.getString("diet.chart", "");
						Info = sp2.getString("info1", "");
					}
				}
			};

			mBillingClient.consumeAsync(consumeParams, listener);
		}
	}

	/**
	 * Queries "stop.ads" and "unlock.pro" as in-app products once the client is connected.
	 */
	public void loadAllSKUs() {
		List<String> skuList = new ArrayList<>();
		skuList.add("stop.ads");
		skuList.add("unlock.pro");

		SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
		params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
		mBillingClient.querySkuDetailsAsync(params.build(),
		new SkuDetailsResponseListener() {
			@Override
			public void onSkuDetailsResponse(BillingResult billingResult,
											 List<SkuDetails> skuDetailsList) {
				billingResult.getResponseCode();
			}
		});
	}

	/**
	 * Builds a new client that replaces mBillingClient, with the same listener, and then queries
	 * the consultation products instead.
	 */
	private void setupBillingClient1() {
		mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
		mBillingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					// The BillingClient is ready.
					loadAllSKUs1();
				}
			}
			@Override
			public void onBillingServiceDisconnected() {
			}
		});
	}

	/**
	 * On a successful query, this replaces the btn, btn3 and btn1 listeners set in onCreate so
	 * they launch billing flows instead of opening the consultation page.
	 */
	public void loadAllSKUs1() {
		List<String> skuList = new ArrayList<>();
		skuList.add("dietitian.consultation");
		skuList.add("diet.chart");

		SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
		params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
		mBillingClient.querySkuDetailsAsync(params.build(),
				(billingResult, skuDetailsList) -> {
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
						skuDetailsList != null) {
						btn.setOnClickListener(view -> {
							try {
								// The index is a position in the returned list; for example, a
								// one-item list makes get(1) throw, which is caught and printed,
								// so no flow starts.
								BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
								mBillingClient.launchBillingFlow(this, flowParams);
							} catch (Exception e) {
								e.printStackTrace();
							}
						});

						btn3.setOnClickListener(view -> {
							try {
								BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
								mBillingClient.launchBillingFlow(this, flowParams);
							} catch (Exception e) {
								e.printStackTrace();
							}
						});

						btn1.setOnClickListener(view -> {
							try {
								BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
								mBillingClient.launchBillingFlow(this, flowParams);
							} catch (Exception e) {
								e.printStackTrace();
							}
						});
					}
				});
	}


	/**
	 * Returns true as soon as any purchase is PURCHASED; a null list, an empty list or one with
	 * only pending purchases gives false.
	 */
	private boolean hasCompletedPurchase(List<Purchase> list) {
		if (list == null) {
			return false;
		}
		for (Purchase purchase : list) {
			if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
				return true;
			}
		}
		return false;
	}

	/**
	 * OK applies the per-type updates, restarts the screen and consumes the purchases;
	 * USER_CANCELED only logs; ITEM_ALREADY_OWNED applies the same updates without restarting or
	 * consuming; other codes change nothing.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
			
			if (hasCompletedPurchase(list)) {
				if (purchaseType == 2){
					if (check) {
						SharedPreferences.Editor editor25 = pref1.edit();
						editor25.putBoolean("stop_add", false);
						editor25.apply();
					}
				}
				else if (purchaseType == 1){
					if (check1) {
						SharedPreferences.Editor editor26 = sp1.edit();
						editor26.putBoolean("pro", false);
						editor26.apply();
					}
				}
				else if (purchaseType == 3){
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("dietitian", orderId);
					editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					editor.apply();
					orderId = sp.getString("dietitian", " ");
					Info = sp.getString("info", " ");
				}
				else if (purchaseType == 4){
					SharedPreferences.Editor editor10 = sp2.edit();
					editor10.putString("diet.chart", "");
					editor10.putString("info1", "");
					editor10.apply();
					orderId = sp2.getString("diet.chart", "");
					Info = sp2.getString("info1", "");
				}
			}
			// Finishing and relaunching with the same intent rebuilds the screen, so onCreate
			// rereads the flags just written; the rest of this method still runs after finish.
			finish();
			startActivity(getIntent());
			
			if (list != null) {
				// Each purchase is passed on, and handlePurchase itself skips those that are not
				// PURCHASED.
				for (Purchase purchase : list) {
					handlePurchase(purchase);
				}
			}
		}
		else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
			Log.d("a","a");
		}
		else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			
			if (purchaseType == 2){
				if (check) {
					SharedPreferences.Editor editor5 = pref1.edit();
					editor5.putBoolean("stop_add", false);
					editor5.apply();
				}
			}
			else if (purchaseType == 1){
				if (check1) {
					SharedPreferences.Editor editor6 = sp1.edit();
					editor6.putBoolean("pro", false);
					editor6.apply();
				}
			}
			else if (purchaseType == 3){
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("dietitian", orderId);
				editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				editor.apply();
				orderId = sp.getString("dietitian", " ");
				Info = sp.getString("info", " ");
			}
			else if (purchaseType == 4){
				SharedPreferences.Editor editor10 = sp2.edit();
				editor10.putString("diet.chart", "");
				editor10.putString("info1", "");
				editor10.apply();
				orderId = sp2.getString("diet.chart", "");
				Info = sp2.getString("info1", "");
			}
		}
	}

}
