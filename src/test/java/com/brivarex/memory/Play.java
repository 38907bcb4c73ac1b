/*
 * Replays a scripted session from the taps system property through Host and records every step.
 * Each record is a PNG of the composed screen under target/play plus a printed line with the
 * screen number and any open notice, new toasts, started activity or finishing state. Steps are
 * split on whitespace; one starting with w sleeps and waits a frame, any other is an x,y tap.
 */
package com.brivarex.memory;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: mvn -q test -Dtest=Play -Dtaps="360,271 w500 360,350". Taps are x,y pixels on a
 * 720x1280 portrait screen, wNNN waits NNN ms; each step is saved under target/play/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    private int step, toasts;

    @Test
    public void play() throws Exception {
        Host host = new Host().started();
        report(host, "start");
        String taps = System.getProperty("taps", "").trim();
        // An empty property gives no steps, so only the start is recorded; a malformed number
        // throws and fails the run.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
            if (tap.startsWith("w")) {
                Thread.sleep(Long.parseLong(tap.substring(1)));
                host.frames(1);
            } else {
                String[] xy = tap.split(",");
                host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            }
            report(host, tap);
        }
        host.stop();
    }

    private void report(Host host, String what) throws IOException {
        File dir = new File("target/play");
        dir.mkdirs();
        // Files are numbered from 00 for the start, then 01 for the first step, and so on.
        File png = new File(dir, String.format("%02d.png", step++));
        try (FileOutputStream out = new FileOutputStream(png)) {
            host.snapshot().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder line = new StringBuilder(png + " " + what + ": screen " + MemoryGameState.SCREEN
                + (MemoryGameState.onnotice ? ", notice open" : ""));
        // toasts counts those already reported; for each newer one the latest toast's text is
        // appended.
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            line.append(", toast \"").append(ShadowToast.getTextOfLatestToast()).append('"');
        }
        // Reading the next started activity consumes it, so each one is reported once.
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        if (started != null) {
            line.append(", started ").append(started);
        }
        if (host.activity.isFinishing()) {
            line.append(", finishing");
        }
        System.out.println(line);
    }
}
