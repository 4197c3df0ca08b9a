/*
 * Displays the activity_sticker_avtivity layout and does nothing else on creation. The class also
 * holds the public static int sticker_image.
 */
package com.mellabex.quotes.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mellabex.quotes.R;

public class StickerAvtivity extends AppCompatActivity {
public static int sticker_image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_avtivity);
    }

}
