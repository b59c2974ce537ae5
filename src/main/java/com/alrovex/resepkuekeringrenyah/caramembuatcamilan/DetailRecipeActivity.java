/*
 * Shows one recipe from the extras of the Intent that started it: NAME, INGREDIENT and INSTRUCTION
 * go straight into the text views, and IMAGE names a file under the assets folder img_recipe/ that
 * is decoded for the picture.
 */
package com.alrovex.resepkuekeringrenyah.caramembuatcamilan;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

public class DetailRecipeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_recipe);
        ((TextView) findViewById(R.id.txtDetailName)).setText(getIntent().getStringExtra("NAME"));
        ((TextView) findViewById(R.id.txtIngredient)).setText(getIntent().getStringExtra("INGREDIENT"));
        ((TextView) findViewById(R.id.txtInstruction)).setText(getIntent().getStringExtra("INSTRUCTION"));
        ImageView imgDetail = findViewById(R.id.imgDetail);
        // A missing IMAGE extra makes the path "img_recipe/null". Any asset that can't be opened
        // throws IOException, which selects the default drawable. The stream is closed once
        // decoding ends.
        try (InputStream stream = getAssets().open("img_recipe/" + getIntent().getStringExtra("IMAGE"))) {
            imgDetail.setImageBitmap(BitmapFactory.decodeStream(stream));
        } catch (IOException e) {
            imgDetail.setImageResource(R.drawable.img_default);
        }
    }
}
