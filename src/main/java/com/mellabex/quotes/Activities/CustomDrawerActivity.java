/*
 * Builds the main screen: a two-page ViewPager under a side drawer whose items open the liked,
 * downloaded, creations, FAQ and support screens. onCreate loads the click sound into the static
 * MediaPlayer, shows the stored sound setting, wires every drawer item to the one onClick, and
 * then installs the pager adapter. onClick reads the "IS_SoundOn" preference to decide whether to
 * play the click, so the sound item and the other items share one path. The static fields are
 * reassigned on every onCreate, so the instance created last owns them.
 */
package com.mellabex.quotes.Activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellabex.quotes.R;
import com.mellabex.quotes.fargments.MotivationalQuoteFragment;
import com.mellabex.quotes.fargments.OtherFragment;
import com.mellabex.quotes.utils.PreferenceHelper;

/**
 * The launcher: a drawer beside a pager of the quotes page and the other categories page. The
 * static fields are set before the pages are created, because the pages and the other screens use
 * them.
 */
public class CustomDrawerActivity extends AppCompatActivity implements View.OnClickListener {
    public static ImageView img_lang;
    public static ViewPager viewPager;
    /**
     * Shared click sound. ShareImageActivity plays it through this field, so it is set only after
     * this activity has run onCreate.
     */
    public static MediaPlayer mp;
    DrawerLayout drawerLayout;
    TextView txt_sound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_drawer);
        mp = MediaPlayer.create(this, R.raw.click);
        img_lang = findViewById(R.id.img_lang);
        drawerLayout = findViewById(R.id.drawer_layout);
        txt_sound = findViewById(R.id.txt_sound);
        // Runs before any tap, so the label matches the stored setting; with nothing stored, it
        // reads as off.
        showSound();
        findViewById(R.id.img_menu).setOnClickListener(this);
        findViewById(R.id.txt_liked).setOnClickListener(this);
        findViewById(R.id.txt_downloaded).setOnClickListener(this);
        findViewById(R.id.txt_creation).setOnClickListener(this);
        findViewById(R.id.txt_faq).setOnClickListener(this);
        findViewById(R.id.txt_support).setOnClickListener(this);
        txt_sound.setOnClickListener(this);
        viewPager = findViewById(R.id.viewPager);
        // FragmentPagerAdapter calls getItem only for a position that has no fragment in the
        // fragment manager yet, so each page is built once and then reused.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? MotivationalQuoteFragment.newInstance() : OtherFragment.newInstance();
            }

            @Override
            public int getCount() {
                // Must stay at 2: getItem maps 0 to the quotes page and every other position to
                // OtherFragment.
                return 2;
            }
        });
    }

    private void showSound() {
        txt_sound.setText(PreferenceHelper.getBoolean("IS_SoundOn", false) ? R.string.sound_on : R.string.sound_off);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_menu) {
            // Returns early, so opening the drawer plays no click and is not followed by
            // closeDrawer.
            drawerLayout.openDrawer(GravityCompat.START);
            return;
        }
        if (id == R.id.txt_sound) {
            // Flips the stored flag. With no value stored, the current state counts as off, so the
            // first tap turns sound on.
            PreferenceHelper.putBoolean("IS_SoundOn", !PreferenceHelper.getBoolean("IS_SoundOn", false));
            showSound();
        }
        // Read after the toggle, so turning sound on plays the click at once and turning it off is
        // silent.
        if (PreferenceHelper.getBoolean("IS_SoundOn", false)) {
            mp.start();
        }
        if (id == R.id.txt_liked) {
            startActivity(new Intent(this, LikedListActivity.class));
        } else if (id == R.id.txt_downloaded) {
            startActivity(new Intent(this, ListDownloadedQuoteActivity.class));
        } else if (id == R.id.txt_creation) {
            startActivity(new Intent(this, MyCreationActivity.class));
        } else if (id == R.id.txt_faq) {
            startActivity(new Intent(this, FAQActivity.class));
        } else if (id == R.id.txt_support) {
            startActivity(new Intent(this, SupportActivity.class));
        }
        // Reached for every id except the menu button, including the sound item, so the drawer
        // shuts after any choice.
        drawerLayout.closeDrawer(GravityCompat.START);
    }
}
