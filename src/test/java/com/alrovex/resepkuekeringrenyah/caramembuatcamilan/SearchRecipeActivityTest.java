/*
 * Robolectric tests that drive SearchRecipeActivity against the real DbHelper and check the list
 * contents, bookmark state, detail screens and ads logged under the "Ads" tag. The helpers build
 * the activity with a chosen value of Pengaturan.PENGATURAN_IKLAN and idle the main looper before
 * reading rows. They also capture the Intent a tap starts, so it can be passed on to
 * DetailRecipeActivity.
 */
package com.alrovex.resepkuekeringrenyah.caramembuatcamilan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.adapter.AdapterSearchRecipe;
import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.app.MyApplication;
import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.config.Pengaturan;
import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.data.DataRecipe;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SearchRecipeActivityTest {
    private ActivityController<SearchRecipeActivity> controller;
    private RecyclerView list;

    private void start(String ads) {
        // Written before the activity is built, because onCreate reads it when it loads the first
        // list.
        Pengaturan.PENGATURAN_IKLAN = ads;
        controller = Robolectric.buildActivity(SearchRecipeActivity.class).setup();
        list = controller.get().findViewById(R.id.rvRecipe);
    }

    private View row(int position) {
        // Idling lets RecyclerView finish its layout, so a holder exists at this position;
        // otherwise findViewHolderForAdapterPosition gives null.
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent tap(int position) {
        row(position).performClick();
        // Robolectric records started activities instead of launching them; this takes the one the
        // click started, or null if there is none.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private View detail(Intent intent) {
        return Robolectric.buildActivity(DetailRecipeActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The resource that the image's drawable came from, once Glide has set one. */
    private int image(View view, int id) throws InterruptedException {
        ImageView image = view.findViewById(id);
        // Polls at most 200 times, 10 ms apart, about 2 s in all. Glide decodes off the main
        // thread and posts the result back to the looper.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // A drawable not built from a resource, such as a decoded asset, gives an id other than
        // any drawable resource, which the assertNotEquals checks rely on.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private String ads() {
        // Each message ends in "; ", so one shown ad adds one "...; " piece to the expected
        // strings.
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg + "; ").collect(Collectors.joining());
    }

    @After
    public void tearDown() {
        // Glide is a process-wide singleton, so it is torn down after each test.
        Glide.tearDown();
        // ProcessLifecycleOwner is process-wide, so the manager that MyApplication registered is
        // removed, or it would keep hearing later lifecycle events.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager);
    }

    @Test
    public void searchListsAllThenTheNamesWithTheWord() throws Exception {
        start("0");
        // All three seeded recipes and, with ads off, no marker row.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView search = controller.get().findViewById(R.id.edtSearch);
        search.setText("kucing");
        // Calls the editor action listener, the same path as the keyboard's action key.
        search.onEditorAction(0);
        // Only "Lidah Kucing" contains "kucing" under the case-insensitive LIKE.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Lidah Kucing / Camilan", text(row(0), R.id.txtName) + " / " + text(row(0), R.id.txtCategory));
        assertNotEquals(R.drawable.img_default, image(row(0), R.id.imgImage));
    }

    @Test
    public void bookmarkFlipsTheStoredFlag() throws Exception {
        start("0");
        // Bookmarks row 0, and the second start must read the flag back from the database.
        row(0).findViewById(R.id.img_bookmark).performClick();
        assertEquals("Tambah ke favorit", ShadowToast.getTextOfLatestToast());
        start("0");
        assertEquals(R.drawable.ic_bookmark_28, image(row(0), R.id.img_bookmark));
        row(0).findViewById(R.id.img_bookmark).performClick();
        assertEquals(R.drawable.ic_border_28, image(row(0), R.id.img_bookmark));
        assertEquals("Hapus dari favorit", ShadowToast.getTextOfLatestToast());
        // Reads the adapter's private cursor and db fields, expecting the cursor closed and the
        // database still open after the clicks.
        assertEquals("truefalse", ((Cursor) getField(list.getAdapter(), "cursor")).isClosed() + ""
                + ((SQLiteDatabase) getField(list.getAdapter(), "db")).isOpen());
    }

    @Test
    public void cardOpensTheDetailOfItsRecipe() throws Exception {
        start("0");
        // Position 1 is the second seeded row, Kastengel.
        View detail = detail(tap(1));
        assertEquals("Kastengel", text(detail, R.id.txtDetailName));
        assertEquals("Terigu, mentega, keju edam / Cetak memanjang, taburi keju, panggang.",
                text(detail, R.id.txtIngredient) + " / " + text(detail, R.id.txtInstruction));
        // kastengel.png opens from img_recipe, so the default drawable is not used.
        assertNotEquals(R.drawable.img_default, image(detail, R.id.imgDetail));
    }

    @Test
    public void addedAndShiftedRowsKeepTheirOwnRecipe() throws Exception {
        start("0");
        AdapterSearchRecipe adapter = (AdapterSearchRecipe) list.getAdapter();
        // The test expects no asset named none.png, so this row's images fall back to img_default.
        DataRecipe added = new DataRecipe("99", "Kue Baru", "Camilan", "none.png", "-", "-", AdapterSearchRecipe.VIEW_ITEM);
        adapter.add(1, added);
        // Inserting at 1 pushes Kastengel to 2, and a tap there must still open Kastengel.
        assertEquals("Kastengel", tap(2).getStringExtra("NAME"));
        // Bookmarks Kastengel at its shifted position. The next checks confirm that the inserted
        // row took neither its image nor its bookmark.
        row(2).findViewById(R.id.img_bookmark).performClick();
        assertEquals(R.drawable.img_default, image(row(1), R.id.imgImage));
        assertEquals(R.drawable.ic_border_28, image(row(1), R.id.img_bookmark));
        assertEquals(R.drawable.img_default, image(detail(tap(1)), R.id.imgDetail));
        adapter.remove(added);
        // After the removal Kastengel is back at 1 and keeps the bookmark it got while at 2.
        assertEquals("Kastengel", tap(1).getStringExtra("NAME"));
        assertEquals(R.drawable.ic_bookmark_28, image(row(1), R.id.img_bookmark));
    }

    @Test
    public void adsOnShowANativeAdRowAndPacedInterstitials() {
        start("1");
        // Three results put the marker at index 2, between Kastengel and Lidah Kucing.
        TextView template = row(2).findViewById(R.id.my_template);
        // The native ad's headline is its unit id, so the template shows Pengaturan.NATIV.
        assertEquals(Pengaturan.NATIV, template.getText().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) template.getBackground()).getColor());
        // With INTERVAL 1, four taps log no ad on the first tap and two interstitials in all.
        Pengaturan.INTERVAL = 1;
        tap(0);
        assertEquals("", ads());
        tap(0);
        tap(0);
        tap(0);
        String shown = "interstitial " + Pengaturan.INTER + " shown, keywords [kue, pinjaman online, asuransi mobil, resep, kredit HP]; ";
        assertEquals(shown + shown, ads());
    }

    /** The ads shown when the app starts, stops and starts again. */
    private String startTwice(String ads) {
        // Starts ProcessLifecycleOwner's initializer so that the process lifecycle AppOpenManager
        // observes follows the activities in this test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        start(ads);
        // The first start only loads the app-open ad, so nothing is logged yet.
        assertEquals("", ads());
        controller.pause().stop();
        // ProcessLifecycleOwner sends ON_STOP about 700 ms after the last activity stops; idling 1
        // s lets it arrive, so the restart counts as a new ON_START.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        // The second ON_START shows the ad that was loaded at the first.
        String shown = ads();
        controller.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shown;
    }

    @Test
    public void appOpenAdIsRequestedAtStartAndShownAtTheNext() {
        // getLocalClassName gives the name relative to the package, hence "SearchRecipeActivity".
        assertEquals("app open " + Pengaturan.OPENADS + " shown over SearchRecipeActivity; ", startTwice("1"));
    }

    @Test
    public void adsOffShowNoInterstitialOrAppOpenAd() {
        // With "0" nothing is logged, neither across the restart nor for the two taps.
        assertEquals("", startTwice("0"));
        tap(0);
        tap(0);
        assertEquals("", ads());
    }
}
