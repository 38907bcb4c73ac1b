/*
 * Checks that loading ends on the main menu and that the tap at 360,271 moves to SCREEN 3 and
 * redraws the point at 360,232.
 */
package com.brivarex.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void splashLoadsIntoMainMenuAndNewGameOpensLevelGroups() {
        Host host = new Host().started();
        assertEquals(1, MemoryGameState.SCREEN);
        // A pixel is compared as well as the screen number, so the surface must really show the
        // new screen.
        int before = host.pixel(360, 232);
        host.tap(360, 271);
        assertEquals(3, MemoryGameState.SCREEN);
        assertNotEquals(before, host.pixel(360, 232));
        host.stop();
    }
}
