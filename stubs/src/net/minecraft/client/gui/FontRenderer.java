// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;

/**
 * Draws text into the frame with the top of the line at y, over a shadow in a quarter of its colour.
 */
public class FontRenderer {

    private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
    private final Graphics2D measure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    public int func_175063_a(String text, float x, float y, int color) {
        Graphics2D graphics = Minecraft.func_71410_x().graphics;
        graphics.setFont(FONT);
        float baseline = y + graphics.getFontMetrics().getAscent();
        graphics.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
        graphics.drawString(text, x + 1, baseline + 1);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, baseline);
        return (int) x + func_78256_a(text) + 1;
    }

    public int func_78256_a(String text) {
        return measure.getFontMetrics(FONT).stringWidth(text);
    }
}
