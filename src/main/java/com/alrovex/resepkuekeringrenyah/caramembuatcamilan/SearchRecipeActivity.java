/*
 * Lists the recipes whose names contain the typed word. The list is reloaded from DbHelper each
 * time the search field fires an editor action, and once in onCreate with an empty word, which
 * matches every row. When Pengaturan.PENGATURAN_IKLAN is "1", a marker row tagged VIEW_ADS is put
 * into the results for AdapterSearchRecipe to draw.
 */
package com.alrovex.resepkuekeringrenyah.caramembuatcamilan;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.adapter.AdapterSearchRecipe;
import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.config.Pengaturan;
import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.data.DataRecipe;
import com.alrovex.resepkuekeringrenyah.caramembuatcamilan.database.DbHelper;

import java.util.List;

public class SearchRecipeActivity extends AppCompatActivity {
    /**
     * View type of the marker row; DbHelper tags real rows with AdapterSearchRecipe.VIEW_ITEM
     * instead.
     */
    public static final int VIEW_ADS = 1;
    private RecyclerView rvRecipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_recipe);
        rvRecipe = findViewById(R.id.rvRecipe);
        rvRecipe.setLayoutManager(new LinearLayoutManager(this));
        ((EditText) findViewById(R.id.edtSearch)).setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            // Returning false leaves the action unconsumed, so the field still does its default
            // action handling.
            return false;
        });
        search("");
    }

    private void search(String word) {
        List<DataRecipe> recipes;
        // The helper is closed straight after the query, since searchRecipe has already copied
        // every row into a list.
        try (DbHelper dbHelper = new DbHelper(this)) {
            recipes = dbHelper.searchRecipe(word);
        }
        if (Pengaturan.PENGATURAN_IKLAN.equals("1") && !recipes.isEmpty()) {
            // Index min(2, size): with 1 result the marker goes after it at 1; with 3 results it
            // goes at 2, before the third.
            recipes.add(Math.min(2, recipes.size()), new DataRecipe(null, null, null, null, null, null, VIEW_ADS));
        }
        // A new adapter is built for every search rather than updating the old one.
        rvRecipe.setAdapter(new AdapterSearchRecipe(recipes, this));
    }
}
