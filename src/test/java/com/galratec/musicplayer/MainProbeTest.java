package com.galratec.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galratec.noise.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainProbeTest {
    static void shot(MainActivity a, String name) throws Exception {
        View decor = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(new Canvas(b));
        }
        try (FileOutputStream o = new FileOutputStream("/work/main/target-main/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void probe() throws Exception {
        AppHarness app = AppHarness.start();
        MainActivity a = app.get();
        shot(a, "p_main");
        a.findViewById(R.id.buttonMainNoiseType).performClick();
        shot(a, "p_color");
        a.findViewById(R.id.buttonMainSettings).performClick();
        shot(a, "p_panel");
        a.onBackPressed();
        a.findViewById(R.id.buttonMainMore).performClick();
        shot(a, "p_drawer");
        app.stop();
    }
}
