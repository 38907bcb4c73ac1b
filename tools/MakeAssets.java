// Makes the placeholder art, bitmap fonts and sounds once: java tools/MakeAssets.java
// Each picture is one plain solid shape with a word where the game shows a button or card;
// glyphs come from a font that the machine has. Run from the project's root.
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;
import javax.sound.sampled.*;

/**
 * Images and font descriptions go under A and sounds under RAW; each run overwrites the files it
 * writes.
 */
public class MakeAssets {
    static final String A = "src/main/assets/", RAW = "src/main/res/raw/";
    /**
     * If the machine lacks this family, AWT substitutes its default font; only sizes are derived
     * from it later.
     */
    static final Font FONT = new Font("DejaVu Sans", Font.BOLD, 12);

    public static void main(String[] a) throws Exception {
        sheet("blast.png", 600, 300, new int[] {0x1A237E}, "MEMORY");
        sheet("theme/theme1.png", 360, 640, new int[] {0x263238}, "");
        sheet("theme/theme2.png", 360, 640, new int[] {0xE3F2FD}, "");
        sheet("banner.png", 400, 100, new int[] {0x00695C}, "MEMORY");
        sheet("key/banner.png", 600, 120, new int[] {0x00897B}, "MEMORY");
        grid("key/thumb.png", 160, 120, 5, new int[] {0x1E88E5, 0xEF6C00, 0x7CB342, 0x8E24AA, 0x616161},
                new String[] {"PLAY", "1 STAR", "2 STARS", "3 STARS", "LOCKED"});
        sheet("key/stars.png", 400, 100, new int[] {0xF9A825, 0xF9A825, 0xF9A825}, "1 STAR", "2 STARS", "3 STARS");
        // 22 frames stacked one per row make a 480 by 2200 sheet; an empty word leaves a plain
        // box.
        sheet("button.png", 480, 100, new int[] {0x2E7D32, 0x1565C0, 0x6A1B9A, 0xC62828, 0x00838F, 0x283593,
                0xAD1457, 0x4E342E, 0x9E9E9E, 0x9E9E9E, 0x9E9E9E, 0x558B2F, 0xD84315, 0x455A64, 0x2E7D32,
                0xC62828, 0x1565C0, 0x6A1B9A, 0x455A64, 0x9E9E9E, 0x00695C, 0x9E9E9E},
                "NEW GAME", "SETTINGS", "MORE GAMES", "QUIT", "LEVEL 1", "LEVEL 2", "LEVEL 3", "LEVEL 4",
                "", "", "", "VOLUME +", "VOLUME -", "BACK", "YES", "NO", "NEXT", "REPLAY", "MENU", "",
                "HOW TO PLAY", "");
        sheet("howto.png", 360, 640, new int[] {0xFFF8E1}, "HOW TO PLAY");
        int[] faces = new int[16];
        String[] words = new String[16];
        for (int i = 0; i < 15; i++) {
            // Gives 15 evenly spaced hues lettered A to O, with the alpha byte masked off; frame
            // 15 is a dark box with ?, so the four-wide sheet is 400 by 400.
            faces[i] = Color.HSBtoRGB(i / 15f, 0.8f, 0.85f) & 0xFFFFFF;
            words[i] = "" + (char) ('A' + i);
        }
        faces[15] = 0x37474F;
        words[15] = "?";
        grid("card/cards4x4.png", 100, 100, 4, faces, words);
        grid("magic.png", 100, 100, 5, new int[] {0xFFFFFF, 0xFFF59D, 0xFFEE58, 0xFDD835, 0xF9A825}, new String[] {"", "", "", "", ""});
        grid("gamestatus_button.png", 120, 120, 4, new int[] {0x9E9E9E, 0x43A047, 0x43A047, 0x43A047},
                new String[] {"HINT 0", "HINT 1", "HINT 2", "HINT 3"});
        sheet("menu_replay.png", 160, 100, new int[] {0x1565C0, 0x455A64}, "REPLAY", "MENU");
        sheet("butads.png", 48, 48, new int[] {0xD32F2F}, "X");
        font("font/white_36", 36, Color.WHITE, new Color(0x263238));
        font("bitmapfont/bitmapfont2", 100, new Color(0x212121), new Color(0xFFF9C4));
        String[] sounds = {"theme", "button_click", "selectcell", "wrong", "game_win", "right", "fail", "slipall", "slipup"};
        // The theme lasts 1000 ms and the rest 120 ms, starting at 220 Hz and rising 60 Hz per
        // sound, so slipup, the ninth, is 700 Hz.
        for (int i = 0; i < sounds.length; i++) tone(sounds[i], i == 0 ? 1000 : 120, 220 + 60 * i);
    }

    /** Frames stacked in one column (rows x 1 sheets), each a solid rounded box with its word. */
    static void sheet(String name, int w, int h, int[] colors, String... words) throws IOException {
        grid(name, w, h, 1, colors, words);
    }

    static void grid(String name, int w, int h, int cols, int[] colors, String[] words) throws IOException {
        // Rows come from integer division of the frame count; frame i sits at column i % cols, row
        // i / cols, and words needs an entry for every color.
        int rows = colors.length / cols;
        BufferedImage img = new BufferedImage(w * cols, h * rows, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.BLACK);
        // The black fill shows in the rounded corners, whose arc is a quarter of the shorter side,
        // 25 px for a 100 by 100 frame.
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        for (int i = 0; i < colors.length; i++) {
            int x = i % cols * w, y = i / cols * h;
            Color c = new Color(colors[i]);
            g.setColor(c);
            g.fillRoundRect(x, y, w, h, Math.min(w, h) / 4, Math.min(w, h) / 4);
            String word = words[i];
            if (word.isEmpty()) continue;
            // The size is the smaller of 45% of the frame height and 1.4 times the width per
            // character, counting at least 2: NEW GAME in 480 by 100 gets min(45, 84) = 45.
            Font f = FONT.deriveFont(Math.min(h * 0.45f, w * 1.4f / Math.max(word.length(), 2)));
            g.setFont(f);
            FontMetrics m = g.getFontMetrics();
            // Weighted brightness against 150000 of a possible 255000 picks the ink: 0xF9A825
            // gives 177285, so its words are black.
            boolean light = c.getRed() * 299 + c.getGreen() * 587 + c.getBlue() * 114 > 150000;
            g.setColor(light ? Color.BLACK : Color.WHITE);
            g.drawString(word, x + (w - m.stringWidth(word)) / 2, y + (h - m.getHeight()) / 2 + m.getAscent());
        }
        write(img, name);
    }

    /** A glyph atlas and the description that BitmapFont reads, for the printable ASCII set. */
    static void font(String name, int height, Color ink, Color paper) throws IOException {
        // Glyphs are 80% of the row height; a 1 by 1 probe gives the metrics before the atlas size
        // is known.
        Font f = FONT.deriveFont(height * 0.8f);
        Graphics2D probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        FontMetrics m = probe.getFontMetrics(f);
        // Each cell is the widest glyph plus 2 px; 94 characters at 16 per row need 93 / 16 + 1 =
        // 6 rows.
        int perRow = 16, first = 33, last = 126, cell = 0;
        for (int c = first; c <= last; c++) cell = Math.max(cell, m.charWidth(c) + 2);
        int rows = (last - first) / perRow + 1;
        BufferedImage img = new BufferedImage(perRow * cell, rows * height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(paper);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(ink);
        g.setFont(f);
        String image = name + ".png";
        // The header lines come first, then one CHAR line per glyph with the character, its x, y
        // and its width plus 2; every line ends with a newline.
        StringBuilder spr = new StringBuilder("IMAGE " + image + "\nCOMMOND_WIDTH " + cell + "\nCOMMOND_HEIGHT " + height
                + "\nNUM_OF_CHAR " + (last - first + 1) + "\n");
        for (int c = first; c <= last; c++) {
            // For 'A', 65 - 33 = 32 falls in column 0 of row 2, so x is 0 and y is twice the
            // height; the glyph starts 1 px into its cell.
            int x = (c - first) % perRow * cell, y = (c - first) / perRow * height;
            g.drawString("" + (char) c, x + 1, y + (height - m.getHeight()) / 2 + m.getAscent());
            spr.append("CHAR ").append((char) c).append(' ').append(x).append(' ').append(y).append(' ')
                    .append(m.charWidth(c) + 2).append('\n');
        }
        write(img, image);
        try (Writer w = new FileWriter(A + name + ".spr")) {
            w.write(spr.toString());
        }
    }

    static void write(BufferedImage img, String name) throws IOException {
        File file = new File(A + name);
        file.getParentFile().mkdirs();
        ImageIO.write(img, "png", file);
    }

    /** A short plain tone, 8 kHz mono 8-bit. */
    static void tone(String name, int ms, int hz) throws IOException {
        // 120 ms at 8000 Hz is 960 samples, and an amplitude of 40 stays inside the signed 8-bit
        // range.
        int rate = 8000, n = rate * ms / 1000;
        byte[] data = new byte[n];
        for (int i = 0; i < n; i++) data[i] = (byte) (40 * Math.sin(2 * Math.PI * hz * i / rate));
        AudioFormat format = new AudioFormat(rate, 8, 1, true, false);
        new File(RAW).mkdirs();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), format, n), AudioFileFormat.Type.WAVE,
                new File(RAW + name + ".wav"));
    }
}
