// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraft.client.gui;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;

public class GuiScreen {

    public int field_146294_l;
    public int field_146295_m;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_146276_q_() {
        Minecraft.func_71410_x().graphics.setColor(new Color(0xFF101010, true));
        Minecraft.func_71410_x().graphics.fillRect(0, 0, field_146294_l, field_146295_m);
    }

    public void func_73866_w_() {
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
    }

    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    /**
     * A press, a release, or a move while the button is down (a drag); the wheel is left to the
     * screen.
     */
    public void func_146274_d() throws IOException {
        if (Mouse.eventButton != -1 && Mouse.eventButtonState) {
            func_73864_a(Mouse.eventX, Mouse.eventY, Mouse.eventButton);
        } else if (Mouse.eventButton != -1) {
            func_146286_b(Mouse.eventX, Mouse.eventY, Mouse.eventButton);
        } else if (Mouse.eventButtonState) {
            func_146273_a(Mouse.eventX, Mouse.eventY, 0, 0);
        }
    }

    /**
     * Hands a key to the screen, as the game does for every key event.
     */
    public void handleKeyboardInput(char typedChar, int keyCode) throws IOException {
        func_73869_a(typedChar, keyCode);
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) Minecraft.func_71410_x().func_147108_a(null);
    }

    public void func_73876_c() {
    }

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }
}
