package com.alvaria.striplauncher4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appStringsAndLayoutsLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("theme_color", context.getString(R.string.pref_key__theme_color));
        View root = LayoutInflater.from(context).inflate(R.layout.activity_bindapp, null);
        assertTrue(root.findViewById(R.id.app_list_recycler_view) instanceof RecyclerView);
        assertTrue(root.findViewById(R.id.sideIndex) instanceof LinearLayout);
        assertTrue(root.findViewById(R.id.appsearchTV) instanceof TextView);
    }
}
