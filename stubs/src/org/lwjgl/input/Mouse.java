// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package org.lwjgl.input;

/**
 * The mouse event the host hands the open screen: a position in screen coordinates, button 0 for a
 * press or release and -1 for a move or the wheel, whether the button is down, and the wheel turn.
 */
public class Mouse {

    public static int eventX, eventY, eventButton = -1, eventDWheel;
    public static boolean eventButtonState;

    public static int getEventDWheel() {
        return eventDWheel;
    }
}
