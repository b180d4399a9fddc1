/*
 * Hosts the app's main screens in one fragment container, switches between them from the bottom
 * buttons or from launch-intent extras, and keeps a sliding panel for buying credits. onCreate
 * records a ProfileFragment as current and wires views, location and billing. It then either
 * pushes the fragment named by the "fragment" extra or commits the current fragment into
 * R.id.rootLayout. Navigation goes through pushFragment, which tracks the current fragment in a
 * field that onBackPressed re-reads from the container. A purchase runs from the panel counter
 * through the billing flow to onPurchasesUpdated, which consumes matching purchases and reports
 * the credit count to the server in savePurchase.
 */
package com.dallatro.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivityMainBinding;
import com.dallatro.fragment.ChatFragment;
import com.dallatro.fragment.ProfileFragment;
import com.dallatro.fragment.SendExploreFragment;
import com.dallatro.fragment.SendImageTextFragment;
import com.dallatro.fragment.SettingsFragment;
import com.dallatro.models.product.Product;
import com.dallatro.models.subscription.Subscription;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.dallatro.utils.LocationUtils;
import com.dallatro.utils.MarshallowPermission;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity itself is the click, touch, purchase and Google API client listener, so every
 * registration that passes this routes into the methods below.
 */
public class MainActivity extends AppCompatActivity implements
        View.OnClickListener, View.OnTouchListener, PurchasesUpdatedListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Desired update interval in milliseconds (10 s), applied only to the request built by
     * createLocationRequest.
     */
    private static final long INTERVAL = 10000;
    /**
     * Fastest accepted update interval in milliseconds (5 s); askForGPS later replaces the request
     * with one that does not set these intervals.
     */
    private static final long FASTEST_INTERVAL = 5000;
    /**
     * The fragment the activity treats as current, written by updateCurrentFragment before a
     * transaction commits and refreshed from the container in onBackPressed.
     */
    private Fragment fragment;
    ActivityMainBinding binding;
    private Context context;
    private FragmentManager fragmentManager;
    Controller controller;
    /**
     * Request code passed to startResolutionForResult when the location-settings dialog is shown.
     */
    final static Integer GPS_SETTINGS = 7;
    HashMap<String, Object> user;
    SessionManager session;
    /**
     * Read by updateUI, which copies it into the Controller only when it is non-null.
     */
    public Location mCurrentLocation;
    public static final String FRAGMENT_PROFILE = "profile";
    public static final String FRAGMENT_EXPLORE = "explore";
    public static final String FRAGMENT_CHAT = "chat";
    public SlidingUpPanelLayout mLayout;
    public static final String TAG = "MainActivity";
    /**
     * Whether the GPS provider was enabled when initViews ran; it is not refreshed, and it decides
     * between askForGPS and updateUI at startup.
     */
    public boolean GpsStatus = false;
    /**
     * Remembers the explore fragment that SendImageTextFragment replaced, so that the next push
     * away from SendImageTextFragment can remove it.
     */
    public Fragment sendExploreFragment = null;
    /**
     * Number of credits chosen in the panel, kept between 1 and 10 by onClick; it also forms the
     * SKU "<n>_unmask_credit".
     */
    int purchaseCreditCounter = 1;
    /**
     * Displayed price, moved by 0.99 in step with the counter; 3 credits show $2.97.
     */
    private Double defaultAmount = 0.99;
    ProfileFragment profileFragment;
    LocationManager locationManager;


    LocationRequest mLocationRequest;
    PendingResult<LocationSettingsResult> result;
    GoogleApiClient mGoogleApiClient;
    private FusedLocationProviderClient mFusedLocationClient;

    private BillingClient billingClient;
    /**
     * Purchase tokens already handled in this activity instance, so a repeated delivery of the
     * same purchase is not saved twice.
     */
    private List<String> purchaseTokens;
    private List<Product> products;
    private List<Subscription> subscriptions;


    /**
     * The order matters: the binding and session must exist before initViews, which reads both,
     * and the default fragment must be set before initViews commits getCurrentFragment().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The cast succeeds only when the application object is a Controller; otherwise it throws
        // ClassCastException.
        controller = (Controller) context.getApplicationContext();

        session = new SessionManager(getApplicationContext());

        // Default current fragment; it reaches the container only if no intent extra routes
        // elsewhere.
        updateCurrentFragment(new ProfileFragment());
        user = session.getUserDetails();

        // Must be ready before any purchase callback, which checks and appends to this list.
        purchaseTokens = new ArrayList<>();

        initViews();

        // setListener(this) routes every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).build();
        // The connection is asynchronous; launchBillingFlow in onClick relies on it having
        // finished, and onBillingSetupFinished takes no action on the code it receives.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {

            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection only shows a toast; no reconnect is started here.
                Toast.makeText(context, "Connection to billing service was lost!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Binds click listeners, sets up location and the purchase panel, and then applies the launch
     * intent. When an extra names a fragment, it pushes that fragment and returns early, so the
     * final default commit is skipped.
     */
    private void initViews() {

        fragmentManager = getFragmentManager();
        profileFragment = new ProfileFragment();
        binding.profilefragment.setOnClickListener(this);
        binding.sendexplorefragment.setOnClickListener(this);
        binding.chatfragment.setOnClickListener(this);

        // set up the location service for updates
        createLocationRequest();
        // Only built here; connect and disconnect happen in onStart and onStop, and askForGPS uses
        // this client for its settings check.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); // true or false


        mLayout = binding.slidingLayout;
        // With touch disabled, the panel cannot be dragged; its state changes only through
        // setPanelState calls.
        mLayout.setTouchEnabled(false);
        // The listener only logs offsets and state changes.
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i(TAG, "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i(TAG, "onPanelStateChanged " + newState);
            }
        });
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);


        binding.add.setOnClickListener(this);
        binding.subtract.setOnClickListener(this);
        binding.closebtn.setOnClickListener(this);

        binding.btnPay.setOnClickListener(this);

        // Shows the stored credit balance, which savePurchase refreshes after a successful top-up.
        binding.creditCounter.setText(String.valueOf(session.getUserCreditsNew()));
        // Runs only when the permission helper reports location permission. Otherwise, a granted
        // REQUEST_LOCATION result later calls askForGPS from onRequestPermissionsResult.
        if (MarshallowPermission.check_location_Permission(this)) {
            if (!GpsStatus)
                askForGPS();
            else updateUI();
        }

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The last known fix is sent to the server when the session holds no coordinates, or when
        // LocationUtils.isLocationTooFar reports it far enough from the stored ones.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    // Stored coordinates are strings; Double.parseDouble throws
                    // NumberFormatException on a non-numeric value.
                    if (session.getLatitude() != null && session.getLongitude() != null) {
                        Location sessionLocation = new Location("GPS");
                        sessionLocation.setLatitude(Double.parseDouble(session.getLatitude()));
                        sessionLocation.setLongitude(Double.parseDouble(session.getLongitude()));

                        // When the distance is not too far, nothing is sent, which avoids an
                        // update on every launch.
                        if (LocationUtils.isLocationTooFar(sessionLocation, location))
                            LocationUtils.updateIdentityLocation(session.getAccessToken(), location.getLatitude(), location.getLongitude(), context);
                    } else LocationUtils.updateIdentityLocation(session.getAccessToken(), location.getLatitude(), location.getLongitude(), context);
                }
            }
        });

        // The "fragment" extra picks the start screen with a case-insensitive class-name match; an
        // unknown or missing value falls through to the default commit below.
        final Intent intent = getIntent();
        if (intent != null) {
            String openFragment, makeText, moveTo;
            try {
                openFragment = getIntent().getStringExtra("fragment");
                moveTo = getIntent().getStringExtra("moveTo");
                makeText = getIntent().getStringExtra("makeText");


                // ProfileFragment is pushed first. A "moveTo" of "ChatFragment" then pushes
                // ChatFragment, and any other non-null "moveTo" pushes SettingsFragment. Because
                // the current fragment is a ProfileFragment, each push adds a back-stack entry, so
                // Back from Chat returns to Profile.
                if (openFragment != null && openFragment.equalsIgnoreCase("ProfileFragment")) {
                    // Each consumed extra is removed from this intent, so a later read of it does
                    // not route again.
                    intent.removeExtra("fragment");
                    pushFragment(new ProfileFragment());
                    if (moveTo != null) {
                        intent.removeExtra("moveTo");
                        if (moveTo.equalsIgnoreCase("ChatFragment")) {
                            pushFragment(new ChatFragment());
                        } else {
                            pushFragment(new SettingsFragment());
                        }
                    }
                    if (makeText != null) {
                        // makeText is shown only on the ProfileFragment route.
                        Toast.makeText(context, makeText, Toast.LENGTH_SHORT).show();
                    }
                    // pushFragment has already committed, so the default replace below must not
                    // run.
                    return;
                } else if (openFragment != null && openFragment.equalsIgnoreCase("SendExploreFragment")) {
                    intent.removeExtra("fragment");
                    pushFragment(new SendExploreFragment());
                    return;

                } else if (openFragment != null && openFragment.equalsIgnoreCase("ChatFragment")) {
                    intent.removeExtra("fragment");
                    pushFragment(new ChatFragment());
                    return;

                } else if (openFragment != null && openFragment.equalsIgnoreCase("SendImageTextFragment")) {

                    intent.removeExtra("fragment");
                    pushFragment(new SendImageTextFragment());
                    return;

                } else if (openFragment != null && openFragment.equalsIgnoreCase("SettingsFragment")) {
                    intent.removeExtra("fragment");
                    pushFragment(new SettingsFragment());
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        fragmentManager = getFragmentManager();
        // Places the default ProfileFragment without a back-stack entry, so Back from it leaves
        // the activity.
        fragmentManager.beginTransaction().replace(R.id.rootLayout, getCurrentFragment()).commit();

    }

    /**
     * This two-Bundle overload is called by the platform only for activities that persist across
     * reboots.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);

        final Intent intent = getIntent();
    }

    /**
     * Replaces the container with the given fragment and chooses back-stack handling by the pair
     * of current and new class. Leaving ProfileFragment always records history. Going from
     * SendExploreFragment to SendImageTextFragment records history and remembers the explore
     * fragment. Leaving SendImageTextFragment while an explore fragment is remembered removes it
     * and pops a stack entry. Any other pair replaces without history, and null input is ignored.
     */
    public void pushFragment(Fragment fragment) {

        if (fragment == null) return;


        // Read before updateCurrentFragment overwrites the field, because the branches below
        // depend on the outgoing fragment.
        Fragment currentFrag = getCurrentFragment();
        // The field changes at once, although commit only schedules the transaction, so
        // getCurrentFragment and the container can differ briefly.
        updateCurrentFragment(fragment);

        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            FragmentTransaction ft = manager.beginTransaction();
            if (ft != null) {

                ft.replace(R.id.rootLayout, fragment);

                // Back may have left the container empty, and then there is no current fragment.
                if (currentFrag != null && currentFrag.getClass().getName().equalsIgnoreCase(ProfileFragment.class.getName())) {
                    // For example, Profile to Chat adds an entry, so Back restores Profile.
                    ft.addToBackStack(null);
                } else if (currentFrag != null && currentFrag.getClass().getName().equalsIgnoreCase(SendExploreFragment.class.getName()) && fragment.getClass().getName().equalsIgnoreCase(SendImageTextFragment.class.getName())) {
                    ft.addToBackStack(null);
                    // Kept so that the next push from SendImageTextFragment can take it out.
                    sendExploreFragment = currentFrag;
                } else if (currentFrag != null && currentFrag.getClass().getName().equalsIgnoreCase(SendImageTextFragment.class.getName()) && sendExploreFragment != null) {
                    // Trace: Profile→Explore adds entry A, and Explore→ImageText adds entry B. A
                    // push from ImageText then removes the explore fragment and pops B, the latest
                    // entry.
                    ft.remove(sendExploreFragment);
                    manager.popBackStack();
                }

                ft.commit();
            }
        }
    }

    /**
     * Sets the tracking field only; the container changes only through a transaction.
     */
    public void updateCurrentFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getCurrentFragment() {
        return fragment;
    }

    /**
     * Back first collapses an expanded or anchored panel. Otherwise, the platform pops the back
     * stack, or finishes the activity when the stack is empty, and the bottom bar is
     * re-highlighted from whatever is now in the container.
     */
    @Override
    public void onBackPressed() {
        if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
            // The activity's default back handling pops immediately, so this lookup sees the
            // restored fragment; it is null when the popped entry had an empty container beneath
            // it.
            updateCurrentFragment(fragmentManager.findFragmentById(R.id.rootLayout));
            if (getCurrentFragment() != null) {
                String currentFragmentName = getCurrentFragment().getClass().getName();

                // ProfileFragment and SettingsFragment share the profile tab, and
                // SendExploreFragment and SendImageTextFragment share the explore tab.
                if (currentFragmentName.equalsIgnoreCase(ProfileFragment.class.getName()) || currentFragmentName.equalsIgnoreCase(SettingsFragment.class.getName())) {
                    fragmentSelection(FRAGMENT_PROFILE);
                } else if (currentFragmentName.equalsIgnoreCase(SendExploreFragment.class.getName()) || currentFragmentName.equalsIgnoreCase(SendImageTextFragment.class.getName())) {
                    fragmentSelection(FRAGMENT_EXPLORE);
                } else if (currentFragmentName.equalsIgnoreCase(ChatFragment.class.getName())) {
                    fragmentSelection(FRAGMENT_CHAT);
                }
            }
        }


    }


    /**
     * Highlights one bottom button and resets the others; an unrecognised selection leaves every
     * button unchanged.
     */
    public void fragmentSelection(@NonNull String selection) {
        if (selection.equalsIgnoreCase(FRAGMENT_PROFILE)) {
            binding.profilefragment.setImageResource(R.drawable.ic_user_selected);
            // The explore button shows its state through background tint, not through its image
            // like the other two.
            binding.sendexplorefragment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorwhite)));
            binding.chatfragment.setImageResource(R.drawable.ic_chat);

        } else if (selection.equalsIgnoreCase(FRAGMENT_EXPLORE)) {
            binding.sendexplorefragment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
            binding.sendexplorefragment.setBackgroundResource(R.drawable.ic_chat);

            binding.profilefragment.setImageResource(R.drawable.ic_user);
            binding.chatfragment.setImageResource(R.drawable.ic_chat);

        } else if (selection.equalsIgnoreCase(FRAGMENT_CHAT)) {
            binding.chatfragment.setImageResource(R.drawable.ic_chat_selected);

            binding.profilefragment.setImageResource(R.drawable.ic_user);
            binding.sendexplorefragment.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorwhite)));

        }
    }

    /**
     * One handler for all the registered views, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profilefragment:
                pushFragment(new ProfileFragment());
                break;
            case R.id.sendexplorefragment:
                pushFragment(new SendExploreFragment());
                break;
            case R.id.chatfragment:
                pushFragment(new ChatFragment());
                break;
            case R.id.add:
                // The counter stops at 10, and the price rises only when the increment was kept:
                // at 10, a press gives 11, which is clamped back to 10 with the price unchanged.
                purchaseCreditCounter++;
                if (purchaseCreditCounter > 10) {
                    purchaseCreditCounter = 10;
                } else {
                    defaultAmount += 0.99;
                }
                binding.counter.setText(String.valueOf(purchaseCreditCounter));
                // "%.2f" rounds to two decimals, which hides the drift from repeated double
                // additions of 0.99.
                binding.amount.setText(String.format("$%.2f", defaultAmount));
                break;
            case R.id.subtract:
                // At 1, the counter stays at 1 and the price resets to exactly 0.99, which clears
                // any drift; otherwise, 3 becomes 2 and $2.97 becomes $1.98.
                if (purchaseCreditCounter <= 1) {
                    purchaseCreditCounter = 1;
                    defaultAmount = 0.99;
                } else {
                    purchaseCreditCounter--;
                    defaultAmount -= 0.99;
                }
                binding.counter.setText(String.valueOf(purchaseCreditCounter));
                binding.amount.setText(String.format("$%.2f", defaultAmount));
                break;
            case R.id.closebtn:
                // Collapsing the panel does not reset the counter or the price.
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
            case R.id.btnPay:
                // The SKU comes from the counter, so 3 gives "3_unmask_credit"; an id with no
                // matching in-app product comes back as ITEM_UNAVAILABLE.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSku(purchaseCreditCounter + "_unmask_credit")
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
                // The outcome arrives asynchronously in onPurchasesUpdated.
                billingClient.launchBillingFlow(this, flowParams);
                break;
        }
    }

    /**
     * On press, the view rises to a translationZ of 16 px over 150 ms, and it falls back to 0 on
     * release or cancel. Returning false leaves the event unconsumed, so click handling still
     * runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ObjectAnimator anim = ObjectAnimator.ofFloat(v, "translationZ", 16);
                anim.setDuration(150);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(v, "translationZ", 0);
                anim2.setDuration(150);
                anim2.setInterpolator(new AccelerateInterpolator());
                anim2.start();
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connects on every start to pair with the disconnect in onStop; onConnected follows on
        // success.
        mGoogleApiClient.connect();
    }

    /**
     * Copies mCurrentLocation into the application-wide Controller fields; when it is null,
     * nothing changes.
     */
    public void updateUI() {
        if (mCurrentLocation != null) {
            String lat = String.valueOf(mCurrentLocation.getLatitude());
            String lon = String.valueOf(mCurrentLocation.getLongitude());

            controller.latitude = mCurrentLocation.getLatitude();
            controller.longtitude = mCurrentLocation.getLongitude();

        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Runs each time the client connects, so after every onStart.
        startLocationUpdates();
    }

    /**
     * Either the fine or the coarse grant is enough to pass this check; with neither, it returns
     * at once.
     */
    protected void startLocationUpdates() {
        int finePermission = ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        int coarsePermission = ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        if (finePermission != PackageManager.PERMISSION_GRANTED && coarsePermission != PackageManager.PERMISSION_GRANTED) {
            return;
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Handles three request codes: the location request, code 100 for the gallery and code 101 for
     * the camera. A granted gallery or camera request launches CameraFragmentMainActivity with a
     * matching "target" extra. Otherwise, it explains and asks again, or reports failure.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // True only when every result is granted; for example, [GRANTED, DENIED] gives false, and
        // an empty array, as from a cancelled request, also leaves it false.
        boolean allGranted = false;

        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                allGranted = true;
            } else {
                allGranted = false;
                break;
            }
        }

        if (requestCode == MarshallowPermission.REQUEST_LOCATION) {
            if (allGranted) {
                askForGPS();
            }

        } else if (requestCode == 100) {
            if (allGranted) {
                Intent intent = new Intent(context, CameraFragmentMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("target", "gallery");
                startActivity(intent);

            } else if (ActivityCompat.checkSelfPermission(this, SendImageTextFragment.permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this, SendImageTextFragment.permissionsRequired[1])) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need Permission");
                    builder.setMessage("This action needs External Storage permission.");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{SendImageTextFragment.permissionsRequired[1]}, 100);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {

                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{SendImageTextFragment.permissionsRequired[1]}, 100);
                }

            } else {
                // Reached when that permission is already granted but allGranted is false, for
                // example after an empty result array.
                Toast.makeText(context, "Unable to get Permission", Toast.LENGTH_LONG).show();
            }

        } else if (requestCode == 101) {
            if (allGranted) {
                Intent intent = new Intent(context, CameraFragmentMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("target", "camera");
                startActivity(intent);
            } else if (ActivityCompat.checkSelfPermission(this, SendImageTextFragment.permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, SendImageTextFragment.permissionsRequired[1]) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, SendImageTextFragment.permissionsRequired[2]) == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(context, "Unable to get Permission", Toast.LENGTH_LONG).show();

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, SendImageTextFragment.permissionsRequired[0]) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, SendImageTextFragment.permissionsRequired[1]) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, SendImageTextFragment.permissionsRequired[2])) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This action needs External Storage and Camera permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(MainActivity.this, SendImageTextFragment.permissionsRequired, 101);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                ActivityCompat.requestPermissions(this, SendImageTextFragment.permissionsRequired, 101);
            }

        }

    }

    /**
     * Builds a high-accuracy request with both intervals; askForGPS later overwrites
     * mLocationRequest.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Checks whether the device's location settings meet a high-accuracy request;
     * setAlwaysShow(true) asks for the settings dialog to appear whenever a resolution is needed.
     * On SUCCESS it calls updateUI. On RESOLUTION_REQUIRED it shows the system dialog under
     * GPS_SETTINGS. Any other status code does nothing.
     */
    public void askForGPS() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {

                final Status status = result.getStatus();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        updateUI();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // The toast is built with the application object as its Context.
                        Toast.makeText(controller, "Please enable GPS", Toast.LENGTH_SHORT).show();
                        try {
                            status.startResolutionForResult(MainActivity.this, GPS_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the connect in onStart, so the client is connected only while the activity is
        // started.
        mGoogleApiClient.disconnect();
    }

    /**
     * Maps the response code to a message. Only OK with a non-null list processes purchases; every
     * other case shows the message. OK with a null list does neither.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        boolean success = false;
        String message;
        switch (responseCode) {
            case BillingClient.BillingResponse.OK:
                success = true;
                message = "Purchase successful";
                break;
            case BillingClient.BillingResponse.USER_CANCELED:
                message = "Purchase cancelled";
                break;
            case BillingClient.BillingResponse.ITEM_UNAVAILABLE:
                message = "Requested product is not available for purchase";
                break;
            case BillingClient.BillingResponse.SERVICE_DISCONNECTED:
                message = "Play Store service is not connected now, please try again.";
                break;
            default:
                message = "Error. Code: " + responseCode;
                break;
        }
        if (success && purchases != null) {
            for (Purchase purchase : purchases) {
                // The dedupe list lives only in memory, so it covers repeated deliveries within
                // this activity instance.
                if (!purchaseTokens.contains(purchase.getPurchaseToken())) {
                    purchaseTokens.add(purchase.getPurchaseToken());
                    // Only a purchase whose SKU matches the current counter is consumed and saved;
                    // with the counter at 3, only "3_unmask_credit" qualifies.
                    if (purchase.getSku().equalsIgnoreCase(purchaseCreditCounter + "_unmask_credit")) {
                        // Consuming lets the same in-app item be bought again; the consume result
                        // is not acted on.
                        billingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(int responseCode, String purchaseToken) { }
                        });
                        // Runs straight after the asynchronous consume starts, without waiting for
                        // it to finish.
                        savePurchase(purchase);
                    }
                }
            }
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the credit count with the session's access token. If the response carries "status"
     * true and a "count", it passes that count to the session balance, collapses an open panel and
     * confirms with a toast.
     */
    private void savePurchase(Purchase purchase) {
        final int finalNoOfCredits = purchaseCreditCounter; // snapshot of the count at purchase time

        if (finalNoOfCredits > 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("access_token", session.getAccessToken());
            params.put("no_of_credits", String.valueOf(finalNoOfCredits));

            // Post.AppendAuthKey is called on the parameter map before the request is sent.
            Post.AppendAuthKey(params);
            // The request is asynchronous; both callbacks run after this method has returned.
            NetworkService.urlServices.add_credit_(params).enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        // string() reads and consumes the whole body, so it can be read only once.
                        String res = response.body().string();

                        if (res != null) {
                            JSONObject jsonObject = new JSONObject(res);

                            int count;
                            if (jsonObject.has("status") && jsonObject.getBoolean("status")) {
                                // -1 marks a missing count, which skips the balance update and the
                                // toast.
                                if (jsonObject.has("count")) count = jsonObject.getInt("count");
                                else count = -1;

                                if (count != -1) {
                                    // The server's count is what goes to the session, not
                                    // finalNoOfCredits.
                                    session.addUserCreditsNew(count);
                                    if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)){
                                        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                        // The credit label is refreshed only inside this
                                        // open-panel branch.
                                        binding.creditCounter.setText(String.valueOf(session.getUserCreditsNew()));
                                    }
                                    // The toast reports the number requested in this purchase,
                                    // finalNoOfCredits.
                                    Toast.makeText(context, String.valueOf(finalNoOfCredits) + " credits were successfully added to your account.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A network failure is not reported to the user.
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) { }
            });
        }
    }
}
