// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraft.client;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

/**
 * The game client. It handles the player's input a line at a time; after each line one client tick
 * runs and the open screen draws a frame.
 * Settings: standin.uuid, the player's UUID; standin.screen, the screen size (default 854x480).
 */
public class Minecraft {

    /** Screen coordinates are drawn at twice their size, as with the game's GUI scale 2. */
    public static final int SCALE = 2;

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayerSP field_71439_g = new EntityPlayerSP(UUID.fromString(System.getProperty("standin.uuid", "3f1c9b2e-7a4d-4e8b-9c21-5d6e7f8a9b0c")));
    public FontRenderer field_71466_p = new FontRenderer();
    public GuiScreen currentScreen;
    /** The frame that the open screen draws on. */
    public Graphics2D graphics;
    private BufferedImage frame;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public void func_147108_a(GuiScreen screen) {
        currentScreen = screen;
        if (screen != null) {
            String[] size = System.getProperty("standin.screen", "854x480").split("x");
            screen.func_146280_a(this, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
        }
    }

    /**
     * Typed chat ("/..."), a chat line from the server ("server TEXT"), "wait SECONDS", or input to
     * the open screen: "press X Y", "drag X Y", "release X Y", "wheel N", "type TEXT", "backspace",
     * "esc", "screenshot FILE.png".
     */
    public void input(String line) throws IOException, InterruptedException {
        String[] words = line.trim().split(" +");
        if (line.startsWith("/")) {
            if (!ClientCommandHandler.instance.execute(field_71439_g, line)) field_71439_g.func_71165_d(line);
        } else if (words[0].equals("server")) {
            ClientChatReceivedEvent event = new ClientChatReceivedEvent(new ChatComponentText(line.trim().substring(6).trim()));
            MinecraftForge.EVENT_BUS.post(event);
            field_71439_g.func_145747_a(event.message);
        } else if (words[0].equals("wait")) {
            Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
        } else if (currentScreen == null) {
            System.out.println("No screen is open for: " + line);
        } else {
            screenInput(words, line);
        }
        runTick();
    }

    private void screenInput(String[] words, String line) throws IOException {
        switch (words[0]) {
            case "press": mouse(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0, true, 0); break;
            case "drag": mouse(Integer.parseInt(words[1]), Integer.parseInt(words[2]), -1, true, 0); break;
            case "release": mouse(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0, false, 0); break;
            case "wheel": mouse(Mouse.eventX, Mouse.eventY, -1, false, Integer.parseInt(words[1])); break;
            case "type": for (char c : words[1].toCharArray()) currentScreen.handleKeyboardInput(c, 0); break;
            case "backspace": currentScreen.handleKeyboardInput((char) 8, 14); break;
            case "esc": currentScreen.handleKeyboardInput((char) 0, 1); break;
            case "screenshot": ImageIO.write(frame, "png", new File(words[1])); break;
            default: System.out.println("Unknown input: " + line);
        }
    }

    private void mouse(int x, int y, int button, boolean down, int wheel) throws IOException {
        Mouse.eventX = x;
        Mouse.eventY = y;
        Mouse.eventButton = button;
        Mouse.eventButtonState = down;
        Mouse.eventDWheel = wheel;
        currentScreen.func_146274_d();
    }

    private void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (currentScreen != null) currentScreen.func_73876_c();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (currentScreen != null) {
            frame = new BufferedImage(currentScreen.field_146294_l * SCALE, currentScreen.field_146295_m * SCALE, BufferedImage.TYPE_INT_RGB);
            graphics = frame.createGraphics();
            graphics.scale(SCALE, SCALE);
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            currentScreen.func_73863_a(Mouse.eventX, Mouse.eventY, 0);
        }
    }
}
