/*
 * Static helpers that draw text and flat coloured shapes. drawSquare and drawTriangle turn corner
 * coordinates into a flat x,y list for drawShape. drawShape sends each pair as one vertex, with
 * one shared z and one ARGB colour unpacked into four channels.
 */
package com.oblania.friendremover.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

public class DrawHelper {
    public static void drawText(String text, double x, double y, int color) {
        Minecraft.func_71410_x().field_71466_p.func_175063_a(text, (float) x, (float) y, color);
    }

    public static void drawCenteredText(String text, double x, double y, int color) {
        // Moves x left by half of the value func_78256_a returns for the text, so the given x
        // falls at the text's middle.
        Minecraft.func_71410_x().field_71466_p.func_175063_a(text, (float) (x-Minecraft.func_71410_x().field_71466_p.func_78256_a(text)/2), (float) y, color);
    }

    public static void drawShape(boolean filled, double zLevel, int color, double... xyxyxy) {
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179118_c();
        GlStateManager.func_179120_a(770, 771, 1, 0);
        GlStateManager.func_179103_j(7425);
        GL11.glLineWidth(1.8F);
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer renderer = tessellator.func_178180_c();
        // filled chooses mode 6 and outlined chooses mode 2, for the same vertex list.
        if (filled) {
            renderer.func_181668_a(6, DefaultVertexFormats.field_181706_f);
        } else {
            renderer.func_181668_a(2, DefaultVertexFormats.field_181706_f);
        }
        // Reads the values two at a time; an odd trailing value has no partner and is skipped.
        for (int i = 0; i < xyxyxy.length - 1; i += 2) {
            // The colour int is split into bits 16-23, 8-15, 0-7 and 24-31, and each is scaled to
            // 0..1. For example, 0xAAFF0000 gives 1.0, 0, 0 and 170/255 ≈ 0.67 for the last
            // channel.
            renderer.func_181662_b(xyxyxy[i], xyxyxy[(i + 1)], zLevel).func_181666_a(((color & 0xFF0000) >>> 16) / 255.0F, ((color & 0xFF00) >>> 8) / 255.0F, (color & 0xFF) / 255.0F, ((color & 0xFF000000) >>> 24) / 255.0F).func_181675_d();
        }
        tessellator.func_78381_a();
        GlStateManager.func_179103_j(7424);
        GlStateManager.func_179084_k();
        GlStateManager.func_179141_d();
        GlStateManager.func_179098_w();
    }

    public static void drawSquare(double x, double y, double width, double height, int zLevel, int color, boolean filled) {
        // The corners go top-right, top-left, bottom-left, bottom-right, so an outline closes
        // around the box and a fill covers it.
        drawShape(filled, zLevel, color,
                x + width, y,
                x, y,
                x, y + height,
                x + width, y + height);
    }

    public static void drawTriangle(boolean filled, int x1, int y1, int x2, int y2, int x3, int y3, double zLevel, int color) {
        drawShape(filled, zLevel, color,
                x1, y1,
                x2, y2,
                x3, y3);
    }
}
