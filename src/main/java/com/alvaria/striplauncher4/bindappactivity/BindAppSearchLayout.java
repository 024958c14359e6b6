package com.alvaria.striplauncher4.bindappactivity;

import android.app.Activity;

/** Holds the activity that the bind-app picker's search runs in (BindAppFragment sets it when it builds its view). */
public final class BindAppSearchLayout {
    public static Activity searchActivity;

    public static void setSearchActivity(Activity activity) {
        searchActivity = activity;
    }
}
