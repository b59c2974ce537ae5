/*
 * Binds recipe rows from a list into a RecyclerView and picks either a recipe card or a native-ad
 * card from each item's view type. Recipe cards read their favorite flag from tb_recipe through
 * favorite() and flip it through DbHelper when the bookmark is tapped. They decode their picture
 * from the app's assets and open DetailRecipeActivity when the card is tapped. Card taps also
 * advance the static click counter in Pengaturan, which decides when the interstitial is shown and
 * reloaded. add() and remove() change the same list the adapter reads, so other changes to that
 * list need their own notify calls.
 */
package com.alrovex.resepkuekeringrenyah.caramembuatcamilan.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.DetailRecipeActivity;
import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.R;
import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.config.Pengaturan;
import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.data.DataRecipe;
import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.database.DbHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Uses the raw adapter type, so holders arrive as RecyclerView.ViewHolder and onBindViewHolder has
 * to check and cast them itself.
 */
public class AdapterSearchRecipe extends RecyclerView.Adapter {

    /**
     * Holds the caller's list by reference, so the caller and this adapter see the same items.
     */
    private List<DataRecipe> mDataSet;
    public Context context;
    /**
     * Any view type other than this value is inflated as a native-ad card.
     */
    public static final int VIEW_ITEM = 0;

    /**
     * Used only for writing favorite changes; reads go through favorite(), which opens its own
     * DbHelper.
     */
    DbHelper dba;
    /**
     * query, db and cursor are reassigned on every favorite() call and hold no state between
     * calls.
     */
    String query;
    protected SQLiteDatabase db;
    protected Cursor cursor;
    AssetManager manager;
    /**
     * One interstitial for the whole adapter; each new recipe holder replaces it, so clicks use
     * the instance from the most recently created holder.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Inserts into the shared list, then notifies that slot and rebinds the rows after it, whose
     * click handlers hold their old positions.
     */
    public void add(int position, DataRecipe item) {
        mDataSet.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mDataSet.size() - position);
    }

    /**
     * The index is taken before removal because the removal notice needs the old position. The rows
     * after it are rebound, as in add().
     */
    public void remove(DataRecipe item) {
        int position = mDataSet.indexOf(item);
        mDataSet.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDataSet.size() - position);
    }


    /**
     * The context supplies both the AssetManager used for recipe images and the DbHelper that
     * writes favorite flags.
     */
    public AdapterSearchRecipe(List<DataRecipe> mDataSet, Context context) {
        this.dba = new DbHelper(context);
        this.mDataSet = mDataSet;
        this.manager = context.getAssets();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Type 0 gets a recipe card; every other type gets the ad layout, whose holder starts
        // loading an ad as soon as it is built.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_search_recipe, parent, false);
            vh = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_native_admob, parent, false);
            vh = new AdmobNativeHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Context mContext = holder.itemView.getContext();
        // Captured once so that the bookmark listener toggles the recipe bound here.
        final String id = mDataSet.get(position).getRecipe_id();
        if (getItem(position).getViewType() == VIEW_ITEM) {
            // The instanceof check keeps a recipe item off an ad holder; ad rows get no binding at
            // all.
            if (holder instanceof  ViewHolder) {
                final ViewHolder vw = (ViewHolder) holder;
                vw.txtName.setText(mDataSet.get(position).getRecipe_name());
                vw.txtCategory.setText(mDataSet.get(position).getRecipe_category());
                vw.imgBookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the stored flag at click time rather than trusting the icon: 1
                        // means remove, and any other value, including 0 for a missing row, means
                        // add.
                        int cek = favorite(mContext, id);
                        if (cek == 1){
                            dba.updateFavorite(id,0);
                            vw.imgBookmark.setImageResource(R.drawable.ic_border_28);
                            Toast.makeText(mContext, "Hapus dari favorit", Toast.LENGTH_SHORT).show();
                        }else {
                            dba.updateFavorite(id,1);
                            vw.imgBookmark.setImageResource(R.drawable.ic_bookmark_28);
                            Toast.makeText(mContext, "Tambah ke favorit", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // position is captured at bind time, and the extras are read from the list at that
                // index when the click happens.
                vw.cardRecipe.setOnClickListener( v-> {
                    Intent i = new Intent(mContext, DetailRecipeActivity.class);
                    i.putExtra("ID", mDataSet.get(position).getRecipe_id());
                    i.putExtra("IMAGE", mDataSet.get(position).getRecipe_image());
                    i.putExtra("NAME", mDataSet.get(position).getRecipe_name());
                    i.putExtra("INGREDIENT", mDataSet.get(position).getRecipe_ingredient());

                    i.putExtra("INSTRUCTION", mDataSet.get(position).getRecipe_instruction());
                    mContext.startActivity(i);
                    // Ads run only when PENGATURAN_IKLAN is "1". With INTERVAL 3, clicks at
                    // counter 0, 1 and 2 only increment it, and the fourth click (counter 3)
                    // reaches the ad branch and resets the counter to 0.
                    if (Pengaturan.PENGATURAN_IKLAN.equals("1")) {
                        if (Pengaturan.counter >= Pengaturan.INTERVAL) {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                                // Reloads right after show() so that a fresh ad is loading for the
                                // next interval, using the same keywords as the holder's first
                                // load.
                                mInterstitialAd.loadAd(new AdRequest.Builder()

                                        .addKeyword(Pengaturan.ADMOB_HPK1)
                                        .addKeyword(Pengaturan.ADMOB_HPK2)
                                        .addKeyword(Pengaturan.ADMOB_HPK3)
                                        .addKeyword(Pengaturan.ADMOB_HPK4)
                                        .addKeyword(Pengaturan.ADMOB_HPK5)

                                        .build());
                            } else {
                                // When no ad is ready, the code only requests one, and the counter
                                // is still reset below, so this interval passes without an ad.
                                mInterstitialAd.loadAd(new AdRequest.Builder()
                                        .addKeyword(Pengaturan.ADMOB_HPK1)
                                        .addKeyword(Pengaturan.ADMOB_HPK2)
                                        .addKeyword(Pengaturan.ADMOB_HPK3)
                                        .addKeyword(Pengaturan.ADMOB_HPK4)
                                        .addKeyword(Pengaturan.ADMOB_HPK5)

                                        .build());
                            }
                            Pengaturan.counter = 0;
                        } else {
                            Pengaturan.counter++;
                        }
                    }

                });
                // Sets the icon on every bind because recycled holders may still show the previous
                // recipe's state.
                int favorite = favorite(mContext, id);
                if (favorite == 1){
                    vw.imgBookmark.setImageResource(R.drawable.ic_bookmark_28);
                }else {
                    vw.imgBookmark.setImageResource(R.drawable.ic_border_28);
                }

                // Images come from assets/img_recipe/ by the item's file name; if the file cannot
                // be opened, bitmap stays null and Glide shows img_default instead.
                Bitmap bitmap = null;
                try (InputStream stream = manager.open("img_recipe/" + mDataSet.get(position).getRecipe_image())) {
                    bitmap = BitmapFactory.decodeStream(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Glide.with(vw.imgImage.getContext())
                        .load(bitmap)
                        .apply(new RequestOptions().error(R.drawable.img_default).centerCrop())
                        .into(vw.imgImage);
        }
    }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from each item, so the list itself decides which rows are
        // ads.
        return mDataSet.get(position).getViewType();
    }

    public class AdmobNativeHolder extends RecyclerView.ViewHolder {
        public AdmobNativeHolder(final View itemView) {
            super(itemView);
            // Each ad holder loads one native ad when it is created and keeps it for every
            // position it is later recycled into.
            AdLoader.Builder builder = new AdLoader.Builder(context, Pengaturan.NATIV);
            // Fills this holder's TemplateView with the loaded ad on a white main background.
            builder.forUnifiedNativeAd(unifiedNativeAd -> {
                ColorDrawable main = new ColorDrawable(Color.WHITE);
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(main).build();
                TemplateView template = itemView.findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imgImage;
        TextView txtName;
        TextView txtCategory;
        AppCompatImageButton imgBookmark;
        CardView cardRecipe;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each recipe holder builds a new interstitial and assigns it to the adapter field,
            // replacing the previous instance.
            mInterstitialAd = new InterstitialAd(itemView.getContext());
            mInterstitialAd.setAdUnitId(Pengaturan.INTER);
            mInterstitialAd.loadAd(new AdRequest.Builder()

                    .addKeyword(Pengaturan.ADMOB_HPK1)
                    .addKeyword(Pengaturan.ADMOB_HPK2)
                    .addKeyword(Pengaturan.ADMOB_HPK3)
                    .addKeyword(Pengaturan.ADMOB_HPK4)
                    .addKeyword(Pengaturan.ADMOB_HPK5)

                    .build());

            imgImage = itemView.findViewById(R.id.imgImage);
            txtName = itemView.findViewById(R.id.txtName);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            imgBookmark = itemView.findViewById(R.id.img_bookmark);
            cardRecipe = itemView.findViewById(R.id.card_recipe);
        }
    }

    public DataRecipe getItem(int position) {
        return mDataSet.get(position);
    }

    /**
     * Returns recipe_favorite for the id, or 0 when no row matches; the finally block closes the
     * cursor and the helper on both paths.
     */
    private int favorite(Context context, String id) {
        query = "SELECT recipe_favorite FROM tb_recipe WHERE recipe_id = ?";
        DbHelper dbHelper = new DbHelper(context);
        db = dbHelper.getWritableDatabase();
        cursor = db.rawQuery(query, new String[]{id});
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("recipe_favorite"));
            } else return 0;
        } finally {
            cursor.close();
            dbHelper.close();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes ad items, since they sit in the same list.
        return mDataSet.size();
    }
}
