/*
 * Walks the menus, locks and banner by tapping fixed points and asserting the screen number or
 * other static state after each tap. It covers the main menu's branches, locked groups and stages
 * with their toasts, and clearing the first board with what gets saved. It also checks hiding and
 * showing the banner again.
 */
package com.brivarex.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivarex.memory.gameplay.GameStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    @Test
    public void mainMenuHowToSettingsMoreGamesAndQuit() {
        Host host = new Host().started();
        host.tap(360, 407);
        assertEquals(5, MemoryGameState.SCREEN);
        host.tap(360, 1066);
        assertEquals(1, MemoryGameState.SCREEN);
        host.tap(360, 542);
        assertEquals(6, MemoryGameState.SCREEN);
        // From settings, 360,465 sets SOUND to 4 with the theme player's left volume at 0.8; two
        // taps at 360,310 then end at 5, not 6, so the value stops at 5.
        host.tap(360, 465);
        assertEquals(4, MemoryGameState.SOUND);
        assertEquals(0.8f, shadowOf(MemoryGameState.soundtheme.media).getLeftVolume(), 0.001f);
        host.tap(360, 310).tap(360, 310);
        assertEquals(5, MemoryGameState.SOUND);
        host.tap(360, 620);
        assertEquals(1, MemoryGameState.SCREEN);
        host.tap(360, 678);
        assertEquals(Intent.ACTION_VIEW, shadowOf(host.activity).getNextStartedActivity().getAction());
        // 360,936 opens a notice; 360,651 closes it with the app still running, while 360,488
        // finishes the activity.
        host.tap(360, 936);
        assertTrue(MemoryGameState.onnotice);
        host.tap(360, 651);
        assertFalse(MemoryGameState.onnotice);
        host.tap(360, 936).tap(360, 488);
        assertTrue(host.activity.isFinishing());
        host.stop();
    }

    @Test
    public void lockedGroupsAndStagesToastAndAClearedBoardUnlocksTheNext() throws Exception {
        Host host = new Host().started();
        // On a fresh start group 1, at y 387, is locked; group 0 opens its thumbs as SCREEN 8,
        // where thumb 1 is locked and thumb 0 opens a board.
        host.tap(360, 271).tap(360, 387);
        assertEquals(host.activity.getString(R.string.prev), ShadowToast.getTextOfLatestToast());
        host.tap(360, 232);
        assertEquals(8, MemoryGameState.SCREEN);
        host.tap(270, 90);
        assertEquals(host.activity.getString(R.string.not), ShadowToast.getTextOfLatestToast());
        host.tap(90, 90).frames(60);
        assertEquals(2, MemoryGameState.SCREEN);

        host.tap(360, 900);
        assertEquals(2, GameStatus.NUMHINT);
        host.frames(40).tap(510, 90);
        assertTrue(MemoryGameState.onnotice);
        host.tap(360, 651);
        assertFalse(MemoryGameState.onnotice);

        int[][] cards = Host.cells("CARDINDEX");
        int[][] state = Host.cells("CARD_SLIP_INDEX");
        // b is the first card in row 0 unlike cell 0, so the two taps make exactly one miss.
        int a = 0, b = 1;
        while (cards[0][a] == cards[0][b]) b++;
        host.card(0, a);
        host.card(0, b).frames(30);
        assertEquals(1, GameStatus.FAIL);
        // Cells are numbered row-major on the 4 by 4 board; each equal pair still at state 0 is
        // matched, which sets both to -1, so the loops clear the board.
        for (int first = 0; first < 16; first++) {
            for (int second = first + 1; second < 16; second++) {
                if (state[first / 4][first % 4] == 0 && state[second / 4][second % 4] == 0
                        && cards[first / 4][first % 4] == cards[second / 4][second % 4]) {
                    host.card(first / 4, first % 4);
                    host.card(second / 4, second % 4).frames(15);
                    assertEquals(-1, state[first / 4][first % 4]);
                }
            }
        }
        assertTrue(MemoryGameState.onnotice);
        // One miss still earns the first stage 3 stars.
        assertEquals(3, MemoryGameState.GAME_DATA[0][0]);
        host.tap(360, 488);
        assertEquals(1, MemoryGameState.PLAYER_I2);
        assertEquals(1, MemoryGameState.GAME_I2);
        host.stop();
        // stop only pauses, and by then the unlock and the star record are in the toanCARD1
        // preferences.
        assertEquals(1, host.activity.getSharedPreferences("toanCARD1", 0).getInt("PLAYER_I2", 0));
        assertTrue(host.activity.getSharedPreferences("toanCARD1", 0).getString("GAME_DATA", "").startsWith("3"));
    }

    @Test
    public void bannerCloseHidesItAndTheMenuNoticeShowsItAgain() {
        Host host = new Host().started();
        // 62,1145 is the banner's close mark; opening a board later makes the banner visible
        // again.
        host.tap(62, 1145);
        assertEquals(View.GONE, MainActivity.adView.getVisibility());
        host.tap(360, 271).tap(360, 232).tap(90, 90).frames(60);
        assertEquals(View.VISIBLE, MainActivity.adView.getVisibility());
        host.stop();
    }
}
