package com.fenrivel.baselib.base;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's pages. */
public abstract class AbsActivity extends AppCompatActivity {
}
