// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraft.client.renderer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.vertex.VertexFormat;

import org.lwjgl.opengl.GL11;

/**
 * Collects the vertices of one shape; mode 6 (triangle fan) is filled, mode 2 (line loop) outlined,
 * in the colour of the last vertex.
 */
public class WorldRenderer {

    private int mode;
    private Path2D.Double shape;
    private double x, y;
    private Color color;

    public void func_181668_a(int mode, VertexFormat format) {
        this.mode = mode;
        this.shape = new Path2D.Double();
    }

    public WorldRenderer func_181662_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        return this;
    }

    public WorldRenderer func_181666_a(float red, float green, float blue, float alpha) {
        this.color = new Color(red, green, blue, alpha);
        return this;
    }

    public void func_181675_d() {
        if (shape.getCurrentPoint() == null) shape.moveTo(x, y);
        else shape.lineTo(x, y);
    }

    void draw(Graphics2D graphics) {
        shape.closePath();
        graphics.setColor(color);
        if (mode == 6) {
            graphics.fill(shape);
        } else {
            graphics.setStroke(new BasicStroke(GL11.lineWidth / Minecraft.SCALE));
            graphics.draw(shape);
        }
    }
}
