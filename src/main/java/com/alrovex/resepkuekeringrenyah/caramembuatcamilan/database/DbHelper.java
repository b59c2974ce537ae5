/*
 * Owns the SQLite database db_recipe with one table, tb_recipe. The table is created and filled
 * from the built-in RECIPES rows the first time the database is opened. searchRecipe turns a name
 * substring into DataRecipe objects, and updateFavorite sets the favourite flag of one row by id.
 */
package com.alrovex.resepkuekeringrenyah.caramembuatcamilan.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.adapter.AdapterSearchRecipe;
import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.data.DataRecipe;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * Each row gives the name, category, image asset file, ingredients and instructions, in the
     * order of the five placeholders in onCreate's INSERT.
     */
    private static final String[][] RECIPES = {
            {"Nastar", "Kue Kering", "nastar.png", "Terigu, mentega, telur, selai nanas", "Isi adonan dengan selai, panggang."},
            {"Kastengel", "Kue Kering", "kastengel.png", "Terigu, mentega, keju edam", "Cetak memanjang, taburi keju, panggang."},
            {"Lidah Kucing", "Camilan", "lidah_kucing.png", "Mentega, gula, putih telur, terigu", "Semprot tipis di loyang, panggang."},
    };

    public DbHelper(Context context) {
        // Version 1. SQLiteOpenHelper calls onCreate only when the database file doesn't exist
        // yet, so changes to RECIPES reach only a fresh database.
        super(context, "db_recipe", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tb_recipe (recipe_id INTEGER PRIMARY KEY, recipe_name TEXT, recipe_category TEXT, "
                + "recipe_image TEXT, recipe_ingredient TEXT, recipe_instruction TEXT, recipe_favorite INTEGER DEFAULT 0)");
        for (String[] recipe : RECIPES) {
            // A NULL recipe_id lets SQLite assign the next rowid, so the rows get 1, 2 and 3 in
            // array order. The favourite flag starts at 0.
            db.execSQL("INSERT INTO tb_recipe VALUES (NULL, ?, ?, ?, ?, ?, 0)", recipe);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void updateFavorite(String id, int value) {
        // The id string is compared with the INTEGER key; SQLite applies numeric affinity to it,
        // so "2" finds row 2.
        getWritableDatabase().execSQL("UPDATE tb_recipe SET recipe_favorite = ? WHERE recipe_id = ?", new Object[]{value, id});
    }

    public List<DataRecipe> searchRecipe(String word) {
        List<DataRecipe> recipes = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM tb_recipe WHERE recipe_name LIKE ?",
                new String[]{"%" + word + "%"})) {
            while (c.moveToNext()) {
                // Columns are read by position: 0 is the id and 1 to 5 the text columns.
                // recipe_favorite, column 6, is not carried into DataRecipe.
                recipes.add(new DataRecipe(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), AdapterSearchRecipe.VIEW_ITEM));
            }
        }
        return recipes;
    }
}
