/*
 * Checks the game's rules by tapping fixed points on the 720x1280 screen and reading or writing
 * static game state and CellTable's live arrays. stage walks from the main menu to a chosen board.
 * finish rigs that board down to one unmatched pair with a chosen miss count, matches it and
 * checks the stars. One test covers dealing and restart across all four groups, one the star
 * counts and unlocking, and one the bitmap font's measuring, centring and loading.
 */
package com.brivarex.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivarex.memory.gameplay.CellTable;
import com.brivarex.memory.gameplay.GameStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {
    @Test
    public void eachGroupDealsItsGridInPairsAndTheNoticesYesRestartsOrLeaves() throws Exception {
        Host host = new Host().started();
        MemoryGameState.PLAYER_I1 = 3;
        // Columns then rows per group; each size has an even cell count, 16, 20, 30 and 36.
        int[][] sizes = {{4, 4}, {5, 4}, {6, 5}, {6, 6}};
        for (int group = 0; group < 4; group++) {
            if (group > 0) {
                host.tap(510, 90).tap(360, 488);
                assertEquals(1, MemoryGameState.SCREEN);
            }
            stage(host, group, 0);
            assertEquals(sizes[group][0], MemoryGameState.GAME_COL);
            assertEquals(sizes[group][1], MemoryGameState.GAME_ROW);
            assertTrue(MemoryGameState.GAME_MINX >= 0 && MemoryGameState.GAME_MINY >= 0);
            // Card values are taken to lie from 0 to 9; each must appear an even number of times,
            // so the board holds only pairs.
            int[] count = new int[10];
            for (int[] row : Host.cells("CARDINDEX")) {
                for (int card : row) count[card]++;
            }
            for (int n : count) assertEquals(0, n % 2);
        }

        // The board is now the last group's 6 by 6 one; other is the first card in row 0 unlike
        // cell 0, so the two taps below make one miss.
        int[][] cards = Host.cells("CARDINDEX");
        int other = 1;
        while (cards[0][other] == cards[0][0]) other++;
        host.card(0, 0);
        // The tap at 360,900 leaves NUMHINT at 2, one below what the restart through 210,90 and
        // 360,488 brings back.
        host.card(0, other).frames(30).tap(360, 900);
        assertEquals(1, GameStatus.FAIL);
        assertEquals(2, GameStatus.NUMHINT);
        host.tap(210, 90).tap(360, 488).frames(60);
        assertEquals(2, MemoryGameState.SCREEN);
        assertEquals(0, GameStatus.FAIL);
        assertEquals(3, GameStatus.NUMHINT);
        for (int[] row : Host.cells("CARD_SLIP_INDEX")) {
            for (int state : row) assertEquals(0, state);
        }
        host.stop();
    }

    @Test
    public void starsFollowTheMissesAndTheFinishNoticeUnlocksInOrder() throws Exception {
        Host host = new Host().started();
        MemoryGameState.PLAYER_I1 = 0;
        MemoryGameState.PLAYER_I2 = 23;
        stage(host, 0, 0);
        finish(host, 2, 1);
        // Two misses on group 0's first board earn 1 star, and this finish does not lower
        // PLAYER_I1 or PLAYER_I2.
        host.tap(360, 488).frames(60);
        assertEquals(0, MemoryGameState.PLAYER_I1);
        assertEquals(23, MemoryGameState.PLAYER_I2);

        host.tap(510, 90).tap(360, 488);
        // Index 23 is the last thumb, at x 90 + 180 * 3 = 630 and y 90 + 144 * 5 = 810; clearing
        // it moves the unlock to group 1, stage 0, and the next board is group 1's 5 by 4.
        stage(host, 0, 23);
        finish(host, 0, 3);
        host.tap(360, 488).frames(60);
        assertEquals(1, MemoryGameState.PLAYER_I1);
        assertEquals(0, MemoryGameState.PLAYER_I2);
        assertEquals(5, MemoryGameState.GAME_COL);

        // On the 5 by 4 board 2 misses still earn 3 stars, 3 earn 2 and 4 earn 1, so the
        // thresholds differ from group 0's.
        finish(host, 2, 3);
        host.tap(360, 651).frames(60);
        assertEquals(1, MemoryGameState.PLAYER_I2);
        finish(host, 3, 2);
        host.tap(360, 814);
        assertEquals(1, MemoryGameState.SCREEN);
        assertEquals(1, MemoryGameState.PLAYER_I2);
        stage(host, 1, 1);
        finish(host, 4, 1);
        host.tap(360, 814);
        assertEquals(1, MemoryGameState.PLAYER_I1);
        assertEquals(2, MemoryGameState.PLAYER_I2);

        // The last stage of the last group: clearing it leaves both group indexes at 3 and shows
        // no toast.
        MemoryGameState.PLAYER_I1 = 3;
        MemoryGameState.PLAYER_I2 = 23;
        stage(host, 3, 23);
        finish(host, 0, 3);
        host.tap(360, 488).frames(60);
        assertEquals(3, MemoryGameState.PLAYER_I1);
        assertEquals(3, MemoryGameState.GAME_I1);
        assertEquals(0, ShadowToast.shownToastCount());
        host.stop();
    }

    @Test
    public void bitmapFontMeasuresAndCentresAsMemoryGameStateLoadsIt() throws Exception {
        Host host = new Host().started();
        host.stop();
        BitmapFont font = MemoryGameState.bitmapfont1;
        // The 94 glyphs cover '!' to '~', indexed by the character minus '!'.
        assertEquals(94, font.fontImage.length);
        assertEquals((int) (15 * MemoryGameState.U2 / 36), font.fontImage[0].getWidth());
        int a = font.fontImage['A' - '!'].getWidth(), b = font.fontImage['b' - '!'].getWidth();
        // Each character adds its glyph width plus CHAR_SPACE; a character outside the set, such
        // as é, adds 12, and text after a newline adds nothing.
        assertEquals(a + b + 2 * BitmapFont.CHAR_SPACE, font.stringWidth("Ab"));
        assertEquals(font.stringWidth("A~"), font.stringWidth("A~".getBytes()));
        assertEquals(font.stringWidth("A") + 12, font.stringWidth("A\u00e9"));
        assertEquals(font.stringWidth("A"), font.stringWidth("A\nbb"));

        // Tracks the minimum left, maximum right, minimum top and maximum top over every glyph
        // drawn; it is not reset between the two drawString calls.
        float[] drawn = {Float.MAX_VALUE, 0, Float.MAX_VALUE, 0};
        Canvas recorder = new Canvas() {
            @Override
            public void drawBitmap(Bitmap glyph, float left, float top, Paint paint) {
                drawn[0] = Math.min(drawn[0], left);
                drawn[1] = Math.max(drawn[1], left + glyph.getWidth());
                drawn[2] = Math.min(drawn[2], top);
                drawn[3] = Math.max(drawn[3], top);
            }
        };
        font.drawString(recorder, "VOL: 5", 360, 100, 2);
        // With last argument 2 the text is centred on x 360, so the leftmost and rightmost edges
        // add up to 720 within 1 px.
        assertEquals(720, drawn[0] + drawn[1], 1);
        font.drawString(recorder, "A\nA", 360, 100, 0);
        assertEquals(font.fontImage[0].getHeight(), drawn[3] - drawn[2], 0);

        // The same description with no newline after its last CHAR line, in an asset package.
        File apk = File.createTempFile("font", ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/font/white_36.png"));
            zip.write(host.activity.getAssets().open("font/white_36.png").readAllBytes());
            zip.putNextEntry(new ZipEntry("assets/cut.spr"));
            zip.write(BitmapFont.readTextFile("font/white_36.spr", true).trim().getBytes());
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // The static activity is replaced by one whose getAssets serves the temporary package; it
        // is not restored afterwards.
        MainActivity.activity = new MainActivity() {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        // Index 93 is '~', from the last CHAR line, so it must load even though no newline ends
        // that line.
        assertNotNull(new BitmapFont("cut.spr", true, MemoryGameState.U2 / 36).fontImage[93]);
    }

    /** Opens the group's thumbs from the main menu and starts the stage, past its preview. */
    private static void stage(Host host, int group, int index) {
        // Taps new game, then the group button, 155 px apart from y 232, then the thumb in a
        // four-wide grid of 180 by 144 px cells, so index 5 is at 270, 234; 60 frames pass the
        // preview.
        host.tap(360, 271).tap(360, 232 + 155 * group).tap(90 + 180 * (index % 4), 90 + 144 * (index / 4)).frames(60);
        assertEquals(2, MemoryGameState.SCREEN);
        assertEquals(index, MemoryGameState.GAME_I2);
    }

    /** Leaves one pair of the dealt board, with the given misses, and turns it to finish. */
    private static void finish(Host host, int misses, int stars) throws Exception {
        int[][] cards = Host.cells("CARDINDEX"), state = Host.cells("CARD_SLIP_INDEX");
        int cols = MemoryGameState.GAME_COL, total = MemoryGameState.GAME_ROW * cols, last = 1;
        while (cards[last / cols][last % cols] != cards[0][0]) last++;
        for (int cell = 1; cell < total; cell++) {
            // Every other cell is marked -1 and COUNT_DONE is set to match, so only cells 0 and
            // last remain on the live board.
            if (cell != last) state[cell / cols][cell % cols] = -1;
        }
        CellTable.COUNT_DONE = total - 2;
        GameStatus.FAIL = misses;
        host.card(0, 0);
        host.card(last / cols, last % cols).frames(15);
        assertEquals(stars, MemoryGameState.notice.type2);
        assertEquals(stars, MemoryGameState.GAME_DATA[MemoryGameState.GAME_I1][MemoryGameState.GAME_I2]);
    }
}
