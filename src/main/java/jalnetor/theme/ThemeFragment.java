/*
 * Shows the app's saved edge-light themes in a two-column grid read from a local SQLite table, and
 * applies one by copying its fields into stored settings and then starting or signalling
 * MyWallpaperWindowEdgeService. The first onViewCreated creates the table and seeds ten sample
 * rows once. Loading runs on LoadThemesTask, scheduled either through FirstLoadRunnable on first
 * launch or when a sticky ThemeChangedEvent arrives, with a progress dialog shown until the
 * adapter is refreshed. onResume and the load result both check whether this package's live
 * wallpaper is set or the service runs, to pick the switch image and the selected theme id.
 * mContext, set in onAttach, is used by most methods, so they assume the fragment is attached.
 */
package jalnetor.theme;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.jalnetor.handlers.IntentFactory;

import naveen.mobilescreen.neon.edgeborderlight.activities.ThemesJalneTorActivity;
import naveen.mobilescreen.neon.edgeborderlight.windowmanager.MyWallpaperWindowEdgeService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import adapter.ThemeAdapter;
import database.ThemeDatabase;
import databinding.ThemeBinding;
import app.jalnetor.utils.ThemePrefs;
import app.jalnetor.events.ThemeChangedEvent;
import model.ThemeModel;
import app.jalnetor.utils.EventLogger;

public class ThemeFragment extends Fragment {
    /**
     * Starts true and is set false by onResume only when this package's live wallpaper is the
     * current wallpaper; it is combined with the service state to choose the switch image.
     */
    public boolean wallpaperOff = true;
    public ThemePrefs themePrefs;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment; it delays the load work by 300 ms.
     */
    public Handler loadHandler = new Handler();
    public ProgressDialog loadingDialog;
    /**
     * Applied by onActivityResult for request code 5469; applyTheme returns at once if it is still
     * null.
     */
    public ThemeModel selectedThemeModel;
    public ThemeBinding binding;
    public Context mContext;
    /**
     * Starts empty for the adapter and is replaced by a new list in onPostExecute, which also
     * hands it to the adapter.
     */
    public List<Object> themeList;
    public ThemeAdapter themeAdapter;
    public ThemeDatabase themeDbHelper;
    public Toast currentToast;
    /**
     * -1 means no pending theme; it is only committed as the selection when request code 200
     * returns RESULT_OK.
     */
    public int pendingThemeId = -1;

    /**
     * Wall-clock milliseconds of the last click that isRapidClick accepted.
     */
    public long lastClickTime = 0;
    /**
     * Set from the display width in onViewCreated and used to place the seeded hole and notch
     * values.
     */
    public int screenWidth = 0;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the binding by hand. missingId is set to each required view's id just before that
        // view is looked up, so the exception names the first view that is absent. The root must
        // be a LinearLayout, or the cast throws.
        View view = inflater.inflate(naveen.mobilescreen.neon.edgeborderlight.R.layout.fragment_theme_jalnetor, container,
                false);
        int missingId = naveen.mobilescreen.neon.edgeborderlight.R.id.rclTheme;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view,
                naveen.mobilescreen.neon.edgeborderlight.R.id.rclTheme);
        if (recyclerView != null) {
            missingId = naveen.mobilescreen.neon.edgeborderlight.R.id.swEnableWallpaper;
            ImageView wallpaperSwitch = ViewBindings.findChildViewById(view,
                    naveen.mobilescreen.neon.edgeborderlight.R.id.swEnableWallpaper);
            if (wallpaperSwitch != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new ThemeBinding(root, recyclerView, wallpaperSwitch);
                return root;
            }
        }
        // Reached only when one of the two lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onResume() {
        super.onResume();
        // If this package's live wallpaper is the current one, a stop broadcast is sent on every
        // resume. The switch shows off only when that wallpaper is not active and the edge service
        // is not running. Either one being active shows it on.
        WallpaperManager wmInstance = WallpaperManager.getInstance(mContext);
        WallpaperInfo liveWallpaperInfo = wmInstance.getWallpaperInfo();
        if (liveWallpaperInfo != null && liveWallpaperInfo.getPackageName().equals(mContext.getPackageName())) {
            wallpaperOff =false;
            Intent stopLiveWallpaperIntent = IntentFactory.create("actionsetlivewallpaper", "actionStoplivewallpaper", "stop");
            mContext.sendBroadcast(stopLiveWallpaperIntent);
        } else {
            wallpaperOff =true;
        }
        boolean serviceRunning = isServiceRunning(MyWallpaperWindowEdgeService.class);
        if (wallpaperOff && !serviceRunning) {
            binding.wallpaperSwitch.setImageResource(naveen.mobilescreen.neon.edgeborderlight.R.drawable.switch_off);
        } else {
            binding.wallpaperSwitch.setImageResource(naveen.mobilescreen.neon.edgeborderlight.R.drawable.switch_on);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this fragment with the default event bus unless it is already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters this fragment from the default event bus if it is registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Width in pixels of the default display. For example, 1080 gives holex 540 below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        themeList =new ArrayList<>();

        // Opens version 1 of "ThemeDataBase". IF NOT EXISTS makes the CREATE harmless on later
        // runs. Column order matters: LoadThemesTask reads the 33 columns by position, from Id at
        // 0 to infilityShape at 32.
        themeDbHelper = new ThemeDatabase(mContext, "ThemeDataBase", null, 1);
        themeDbHelper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS Themes" + "(Id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, speed INTEGER, size INTEGER," +
                "cornerTop INTEGER, cornerBottom INTEGER, color1 TEXT, color2 TEXT, color3 TEXT, color4 TEXT, color5 TEXT, color6 TEXT, shape TEXT, checkBackground INTEGER," +
                " colorBg TEXT, linkBg TEXT, notchTop INTEGER, notchBottom INTEGER, notchHeight INTEGER, " +
                "notchRadiusBottom INTEGER, notchRadiusTop INTEGER, notchCheck INTEGER, holeX INTEGER, holeY INTEGER, " +
                "holeRadiusX INTEGER, holeRadiusY INTEGER, holeCorner INTEGER, holeShape TEXT, infilityWidth INTEGER, " +
                "infilityHeight INTEGER, infilityRadiusTop INTEGER, infilityRadiusBottom INTEGER, infilityShape TEXT)");

        // The ten sample rows are inserted only while the "startdatabase" flag is unset. The flag
        // is set after the last insert, so later runs skip the seeding.
        if(!(EventLogger.getBoolean("startdatabase",mContext))){
            // With a width of 1080, holex is 540, and both notchTop and notchBottom are seeded as
            // 540 - 200 = 340. holeX gets 540, and holeY gets 100.
            int holex = screenWidth / 2;
            int holeRadiusXY = 200;
            // Each INSERT lists all 33 columns in table order, with null for Id so AUTOINCREMENT
            // assigns it. Numbers are written as quoted text, and SQLite's INTEGER affinity stores
            // them as integers. Ids follow insert order, not the number in the title, so "Color
            // sample 2" gets the second id.
            themeDbHelper.getWritableDatabase().execSQL("INSERT INTO Themes VALUES(null,'"+"Color sample 0"+"\'," + "\'"+7+"\','"+40+"\','"+50+"\','"+50+"','"+"EB1111"+"','"+"1A11EB"+"','"+"EB11DA"+"','"+"11D6EB"+"','"+"EBDA11"+"','"+"11EB37"+"','"+"line"+"','"+0+"','"+"000000"+"','"+"link"+"','"+(holex - holeRadiusXY)+"','"+(holex - holeRadiusXY)+"','"+150+"','"+50+"','"+50+"','"+0+"','"+holex+"','"+100+"','"+60+"','"+60+"','"+50+"','"+"No"+"','"+100+"','"+50+"','"+30+"','"+30+"','"+"No"+"')");
            themeDbHelper.getWritableDatabase().execSQL("INSERT INTO Themes VALUES(null,'"+"Color sample 2"+"\'," + "\'"+7+"\','"+40+"\','"+50+"\','"+50+"','"+"ff1926"+"','"+"ff1926"+"','"+"ff1926"+"','"+"ff28af"+"','"+"ff28af"+"','"+"ff28af"+"','"+"dot"+"','"+0+"','"+"000000"+"','"+"link"+"','"+(holex - holeRadiusXY)+"','"+(holex - holeRadiusXY)+"','"+150+"','"+50+"','"+50+"','"+0+"','"+holex+"','"+100+"','"+60+"','"+60+"','"+50+"','"+"No"+"','"+100+"','"+50+"','"+30+"','"+30+"','"+"No"+"')");
            themeDbHelper.getWritableDatabase().execSQL("INSERT INTO Themes VALUES(null,'"+"Color sample 1"+"\'," + "\'"+7+"\','"+40+"\','"+50+"\','"+50+"','"+"ee0979"+"','"+"ff6a00"+"','"+"ee0979"+"','"+"ff6a00"+"','"+"ee0979"+"','"+"ff6a00"+"','"+"heart"+"','"+0+"','"+"000000"+"','"+"link"+"','"+(holex - holeRadiusXY)+"','"+(holex - holeRadiusXY)+"','"+150+"','"+50+"','"+50+"','"+0+"','"+holex+"','"+100+"','"+60+"','"+60+"','"+50+"','"+"No"+"','"+100+"','"+50+"','"+30+"','"+30+"','"+"No"+"')");
            themeDbHelper.getWritableDatabase().execSQL("INSERT INTO Themes VALUES(null,'"+"Color sample 3"+"\'," + "\'"+7+"\','"+40+"\','"+50+"\','"+50+"','"+"00fdff"+"','"+"00fdff"+"','"+"00fdff"+"','"+"b7f348"+"','"+"00fdff"+"','"+"00fdff"+"','"+"sun"+"','"+0+"','"+"000000"+"','"+"link"+"','"+(holex - holeRadiusXY)+"','"+(holex - holeRadiusXY)+"','"+150+"','"+50+"','"+50+"','"+0+"','"+holex+"','"+100+"','"+60+"','"+60+"','"+50+"','"+"No"+"','"+100+"','"+50+"','"+30+"','"+30+"','"+"No"+"')");
            themeDbHelper.getWritableDatabase().execSQL("INSERT INTO Themes VALUES(null,'"+"Color sample 4"+"\'," + "\'"+7+"\','"+40+"\','"+50+"\','"+50+"','"+"f9b642"+"','"+"f9b642"+"','"+"f9b642"+"','"+"9c5c04"+"','"+"f9b642"+"','"+"f9b642"+"','"+"moon"+"','"+0+"','"+"000000"+"','"+"link"+"','"+(holex - holeRadiusXY)+"','"+(holex - holeRadiusXY)+"','"+150+"','"+50+"','"+50+"','"+0+"','"+holex+"','"+100+"','"+60+"','"+60+"','"+50+"','"+"No"+"','"+100+"','"+50+"','"+30+"','"+30+"','"+"No"+"')");
            themeDbHelper.getWritableDatabase().execSQL("INSERT INTO Themes VALUES(null,'"+"Color sample 5"+"\'," + "\'"+7+"\','"+40+"\','"+50+"\','"+50+"','"+"7303c0"+"','"+"ec38bc"+"','"+"fdeff9"+"','"+"7303c0"+"','"+"ec38bc"+"','"+"fdeff9"+"','"+"snow"+"','"+0+"','"+"000000"+"','"+"link"+"','"+(holex - holeRadiusXY)+"','"+(holex - holeRadiusXY)+"','"+150+"','"+50+"','"+50+"','"+0+"','"+holex+"','"+100+"','"+60+"','"+60+"','"+50+"','"+"No"+"','"+100+"','"+50+"','"+30+"','"+30+"','"+"No"+"')");
            themeDbHelper.getWritableDatabase().execSQL("INSERT INTO Themes VALUES(null,'"+"Color sample 6"+"\'," + "\'"+7+"\','"+40+"\','"+50+"\','"+50+"','"+"1a2a6c"+"','"+"b21f1f"+"','"+"ec38bc"+"','"+"1a2a6c"+"','"+"b21f1f"+"','"+"ec38bc"+"','"+"line"+"','"+0+"','"+"000000"+"','"+"link"+"','"+(holex - holeRadiusXY)+"','"+(holex - holeRadiusXY)+"','"+150+"','"+50+"','"+50+"','"+0+"','"+holex+"','"+100+"','"+60+"','"+60+"','"+50+"','"+"No"+"','"+100+"','"+50+"','"+30+"','"+30+"','"+"No"+"')");
            themeDbHelper.getWritableDatabase().execSQL("INSERT INTO Themes VALUES(null,'"+"Color sample 7"+"\'," + "\'"+7+"\','"+40+"\','"+50+"\','"+50+"','"+"40E0D0"+"','"+"FF8C00"+"','"+"FF0080"+"','"+"40E0D0"+"','"+"FF8C00"+"','"+"FF0080"+"','"+"heart"+"','"+0+"','"+"000000"+"','"+"link"+"','"+(holex - holeRadiusXY)+"','"+(holex - holeRadiusXY)+"','"+150+"','"+50+"','"+50+"','"+0+"','"+holex+"','"+100+"','"+60+"','"+60+"','"+50+"','"+"No"+"','"+100+"','"+50+"','"+30+"','"+30+"','"+"No"+"')");
            themeDbHelper.getWritableDatabase().execSQL("INSERT INTO Themes VALUES(null,'"+"Color sample 8"+"\'," + "\'"+7+"\','"+40+"\','"+50+"\','"+50+"','"+"1E9600"+"','"+"FFF200"+"','"+"FF0080"+"','"+"1E9600"+"','"+"FFF200"+"','"+"FF0080"+"','"+"sun"+"','"+0+"','"+"000000"+"','"+"link"+"','"+(holex - holeRadiusXY)+"','"+(holex - holeRadiusXY)+"','"+150+"','"+50+"','"+50+"','"+0+"','"+holex+"','"+100+"','"+60+"','"+60+"','"+50+"','"+"No"+"','"+100+"','"+50+"','"+30+"','"+30+"','"+"No"+"')");
            themeDbHelper.getWritableDatabase().execSQL("INSERT INTO Themes VALUES(null,'"+"Color sample 9"+"\'," + "\'"+7+"\','"+40+"\','"+50+"\','"+50+"','"+"12c2e9"+"','"+"c471ed"+"','"+"f64f59"+"','"+"12c2e9"+"','"+"c471ed"+"','"+"f64f59"+"','"+"snow"+"','"+0+"','"+"000000"+"','"+"link"+"','"+(holex - holeRadiusXY)+"','"+(holex - holeRadiusXY)+"','"+150+"','"+50+"','"+50+"','"+0+"','"+holex+"','"+100+"','"+60+"','"+60+"','"+50+"','"+"No"+"','"+100+"','"+50+"','"+30+"','"+30+"','"+"No"+"')");
            // If an INSERT throws before this line, the flag stays unset and the next run seeds
            // all ten rows again on top of any rows already written.
            EventLogger.putBoolean("startdatabase",true,mContext);
        }
        // Two spans per row. ThemeSpanSizeLookup decides how many spans each item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        // The adapter starts with the empty themeList. Rows only reach it in
        // LoadThemesTask.onPostExecute.
        themeAdapter = new ThemeAdapter(themeList, mContext, new ThemeItemClickListener(this));
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setItemViewCacheSize(10);
        // Tells the RecyclerView that adapter content changes do not change its own size.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(themeAdapter);
        themePrefs = new ThemePrefs(mContext);
        binding.wallpaperSwitch.setOnClickListener(new WallpaperSwitchClickListener(this));
        loadingDialog = new ProgressDialog(mContext);
        // The dialog is not dismissed by touches outside it. onPostExecute dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);

        loadingDialog.setMessage(getResources().getString(naveen.mobilescreen.neon.edgeborderlight.R.string.Load_data));

        Log.d("ThemeFragment","firstLoadData: " + ThemesJalneTorActivity.firstLaunch);
        // firstLaunch is a static flag on the activity and is cleared right after scheduling.
        // Later view creations in the same process skip this branch and rely on ThemeChangedEvent
        // to load.
        if (ThemesJalneTorActivity.firstLaunch) {
            Log.d("ThemeFragment","firstLoadData: ");
            loadingDialog.show();
            loadHandler.postDelayed(new FirstLoadRunnable(this), 300);
            ThemesJalneTorActivity.firstLaunch = false;
        }
    }
    /**
     * Does nothing for null, for example when request code 5469 returns before selectedThemeModel
     * was set.
     */
    public final void applyTheme(ThemeModel themeModel) {
        if (themeModel == null) return;

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
        WallpaperInfo liveWallpaperInfo = wallpaperManager.getWallpaperInfo();

        // When this package's live wallpaper is active, it is cleared first. A failure is only
        // printed, and applying continues.
        boolean livewall = liveWallpaperInfo != null && liveWallpaperInfo.getPackageName().equals(mContext.getPackageName());
        if (livewall) {
            try {
                WallpaperManager.getInstance(mContext).clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Settings are written before the start intent or broadcast is sent, so they are already
        // stored when either goes out.
        saveThemeSettings(themeModel);

        // If the service is not running, it is started with the stored width and height. On API 26
        // and later, startForegroundService is used, because plain startService can be refused
        // there for background callers. If the service is running, only the broadcast is sent.
        if (!isServiceRunning(MyWallpaperWindowEdgeService.class)) {
            Intent serviceIntent = new Intent(mContext, MyWallpaperWindowEdgeService.class);
            serviceIntent.setAction("test.action.start");
            serviceIntent.putExtra("width", EventLogger.getInt("width", mContext));
            serviceIntent.putExtra("height", EventLogger.getInt("height", mContext));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(serviceIntent);
            } else {
                mContext.startService(serviceIntent);
            }
            EventLogger.putBoolean("ChangeWindowManager", true, mContext);
        } else {
            Intent changeWindowManagerIntent = IntentFactory.create("actionChangeWindowManager", "ControlWindow", "All");
            mContext.sendBroadcast(changeWindowManagerIntent);
        }

        // Stores the applied id, marks it selected in the grid and shows the switch as on,
        // whichever branch ran.
        EventLogger.putInt("id_theme", themeModel.id, getContext());
        themeAdapter.setSelectedId(themeModel.id);
        binding.wallpaperSwitch.setImageResource(naveen.mobilescreen.neon.edgeborderlight.R.drawable.switch_on);
    }

    /**
     * Copies every ThemeModel field into a stored setting under its own key. The keys are read
     * back elsewhere, so renaming one changes what is applied.
     */
    public final void saveThemeSettings(ThemeModel themeModel) {
        EventLogger.putInt("size",themeModel.size,mContext);
        EventLogger.putInt("top", themeModel.cornerTop, mContext);
        EventLogger.putInt("bottom", themeModel.cornerBottom, mContext);
        EventLogger.putInt("notchtop", themeModel.notchTop, mContext);
        EventLogger.putInt("notchradiustop", themeModel.notchRadiusTop, mContext);
        EventLogger.putInt("notchradiusbottom", themeModel.notchRadiusBottom, mContext);
        EventLogger.putInt("notchbottom", themeModel.notchBottom, mContext);
        EventLogger.putInt("notchheight", themeModel.notchHeight, mContext);
        EventLogger.putInt("holex", themeModel.holeX, mContext);
        EventLogger.putInt("holey", themeModel.holeY, mContext);
        EventLogger.putInt("holeradius", themeModel.holeRadius, mContext);
        EventLogger.putInt("holeradiusy", themeModel.holeRadiusY, mContext);
        EventLogger.putInt("holecorner", themeModel.holeCorner, mContext);
        EventLogger.putInt("infilitywidth", themeModel.infilityWidth, mContext);
        EventLogger.putInt("infilityheight", themeModel.infilityHeight, mContext);
        EventLogger.putInt("infilityradius", themeModel.infilityRadiusTop, mContext);
        EventLogger.putInt("infilityradiusb", themeModel.infilityRadiusBottom, mContext);
        // The array needs at least six entries, or indexing throws. Index 3 is stored as "color5",
        // 4 as "color6" and 5 as "color4". Alpha is dropped by toHexColor.
        int[] colors = themeModel.colors;
        EventLogger.putString(mContext, "color1", toHexColor(colors[0]));
        EventLogger.putString(mContext, "color2", toHexColor(colors[1]));
        EventLogger.putString(mContext, "color3", toHexColor(colors[2]));
        EventLogger.putString(mContext, "color5", toHexColor(colors[3]));
        EventLogger.putString(mContext, "color6", toHexColor(colors[4]));
        EventLogger.putString(mContext, "color4", toHexColor(colors[5]));
        EventLogger.putString(mContext, "holesharp", themeModel.holeSharp);
        EventLogger.putString(mContext, "infilitysharp", themeModel.infilitySharp);
        EventLogger.putInt("speed", themeModel.speed, mContext);
        EventLogger.putBoolean("checknotch", themeModel.notchCheck, mContext);
        EventLogger.putString(mContext, "shape", themeModel.shape);
        EventLogger.putInt("background", themeModel.background, mContext);
        EventLogger.putString(mContext, "backgroundcolor", themeModel.backgroundColor);
        EventLogger.putString(mContext, "backgroundlink", themeModel.backgroundLink);
    }

    /**
     * Being sticky, an event posted before onStart registers this fragment is still delivered at
     * registration. onStart follows onViewCreated, so loadingDialog exists by then.
     */
    @Subscribe(sticky = true)
    public void onCreateOrUpdate(ThemeChangedEvent event) {
        // A null event throws NullPointerException here, before the dialog or any load is started.
        Objects.requireNonNull(event);
        loadingDialog.show();
        // Each event schedules its own LoadThemesTask after 300 ms, so two close events run two
        // full loads.
        loadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new LoadThemesTask().execute("");
            }
        }, 300);
        // Removes the handled sticky event from the default event bus.
        // The sticky entry is removed only if it is still this same event. A newer
        // ThemeChangedEvent stored in the meantime stays in place.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 200, RESULT_OK turns the switch on and commits pendingThemeId if one is
        // set. Any other result clears the stored and shown selection to -1.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                binding.wallpaperSwitch.setImageResource(naveen.mobilescreen.neon.edgeborderlight.R.drawable.switch_on);
                if (pendingThemeId != -1) {
                    themeAdapter.setSelectedId(pendingThemeId);
                    EventLogger.putInt("id_theme", pendingThemeId, getContext());
                }
            } else {
                EventLogger.putInt("id_theme", -1, getContext());
                themeAdapter.setSelectedId(-1);
            }
        } else if (requestCode == 5469 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(mContext)) {
                applyTheme(selectedThemeModel);
            }
        }
    }

    /**
     * Reads every theme row off the main thread and refreshes the grid in onPostExecute. The
     * String parameter is ignored.
     */
    public class LoadThemesTask extends AsyncTask<String, Void, List<ThemeModel>> {
        public LoadThemesTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<ThemeModel> doInBackground(String... strings) {
            // Reads all rows with SELECT *. Columns are taken by position, so they must stay in
            // the CREATE TABLE order.
            Cursor cursor = themeDbHelper.getReadableDatabase().rawQuery("SELECT * FROM Themes", null);
            ArrayList<ThemeModel> themes = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Seven slots. Slots 0 to 5 hold color1 to color6, and slot 6 repeats color1. Each
                // value gets a '#' prefix, so six hex digits parse as an opaque color. For
                // example, "EB1111" becomes 0xFFEB1111. Text that cannot be parsed makes
                // Color.parseColor throw.
                int[] colors = new int[7];
                colors[0] = Color.parseColor("#"
                        + cursor.getString(6));
                colors[1] = Color.parseColor("#"
                        + cursor.getString(7));
                colors[2] = Color.parseColor("#"
                        + cursor.getString(8));
                colors[3] = Color.parseColor("#"
                        + cursor.getString(9));
                colors[4] = Color.parseColor("#"
                        + cursor.getString(10));
                colors[5] = Color.parseColor("#"
                        + cursor.getString(11));
                colors[6] = Color.parseColor("#"
                        + cursor.getString(6));
                // Stored as 1 for true. Every seeded row has 0, so they load as false.
                boolean notchCheck = cursor.getInt(21) == 1;
                // Argument order mirrors the column order. colorBg gets a '#' prefix, while linkBg
                // is passed unchanged.
                themes.add(new ThemeModel(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getInt(2),
                        cursor.getInt(3),
                        cursor.getInt(4),
                        cursor.getInt(5),
                        colors,
                        cursor.getString(12),
                        cursor.getInt(13),
                        "#"
                                + cursor.getString(14),
                        cursor.getString(15),
                        cursor.getInt(16),
                        cursor.getInt(17),
                        cursor.getInt(18),
                        cursor.getInt(19),
                        cursor.getInt(20),
                        notchCheck,
                        cursor.getInt(22),
                        cursor.getInt(23),
                        cursor.getInt(24),
                        cursor.getInt(25),
                        cursor.getInt(26),
                        cursor.getString(27),
                        cursor.getInt(28),
                        cursor.getInt(29),
                        cursor.getInt(30),
                        cursor.getInt(31),
                        cursor.getString(32)
                ));
            }
            cursor.close();
            return themes;
        }

        @Override
        public void onPostExecute(List<ThemeModel> themes) {
            super.onPostExecute(themes);
            // A fresh list replaces the field, and the adapter receives it through its themes
            // field before being notified.
            themeList = new ArrayList<>();
            themeList.addAll(themes);
            WallpaperManager wmInstance = WallpaperManager.getInstance(mContext);
            WallpaperInfo liveWallpaperInfo = wmInstance.getWallpaperInfo();
            boolean isRun = isServiceRunning(MyWallpaperWindowEdgeService.class);
            // The stored id is kept only while this package's live wallpaper is set or the edge
            // service runs. Otherwise, it is reset to -1 in storage and in the adapter.
            if ((liveWallpaperInfo != null && liveWallpaperInfo.getPackageName().equals(mContext.getPackageName())) || isRun) {
                themeAdapter.setSelectedId(EventLogger.getInt("id_theme", getContext()));
            }else {
                EventLogger.putInt("id_theme", -1, getContext());
                themeAdapter.setSelectedId(-1);
            }
            themeAdapter.themes = themeList;

            // Notifies the adapter's observers that the data set changed.
            themeAdapter.notifyDataSetChanged();
            // Guarded because overlapping loads each reach this point, and the dialog may already
            // be dismissed.
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here and used by nearly every other method. Code that runs before attach or after
        // detach would use a missing or stale context.
        this.mContext = context;
        Log.d("ThemeFragment","onAttach: ");
    }

    /**
     * Masks off alpha and pads to six hex digits. 0xFFEB1111 gives "#EB1111", and 0xFF0000FF gives
     * "#0000FF".
     */
    public final String toHexColor(int color) {
        return "#" + String.format("%06X", (0xFFFFFF & color));
    }

    /**
     * Returns true for a click less than 500 ms after the last accepted one. Only accepted clicks
     * update lastClickTime. With clicks at 0, 300 and 600 ms, the 300 ms click is rejected and the
     * 600 ms click is accepted, because 600 - 0 = 600 ≥ 500.
     */
    public boolean isRapidClick() {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }
    /**
     * Needs an attached activity, because getActivity() is dereferenced. It matches by fully
     * qualified class name. From API 26, getRunningServices reports only the caller's own
     * services, which still covers this app's service.
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
