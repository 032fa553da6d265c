package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.FenroVel.EViteMaker.R;

/**
 * The home screen that the splash and the first-run screens lead to: a drawer and the page host
 * that holds the home pages.
 */
public class Hamsavahini_MainActivity_HH extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public View pageHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hamsavahini_activity_main);
        drawerLayout = findViewById(R.id.drawerLayout);
        pageHost = findViewById(R.id.pageHost);
        findViewById(R.id.menuButton).setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
    }
}
