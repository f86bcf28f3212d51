/*
 * Plays the player's jobs through the test host: each line passed to Host.input runs as a chat
 * command, a server chat line or screen input, and is followed by one client tick. The assertions
 * then read the printed output, the static API key and friend list, and the open screen. The key
 * and friend list are static and outlive each test, so a test that depends on them sets them first
 * or calls Host.index. Mouse coordinates assume the 640x310 screen that Host sets.
 */
package com.oblania.friendremover;

import static com.oblania.friendremover.Host.*;
import static org.junit.Assert.*;

import com.oblania.friendremover.data.HypixelFriend;
import com.oblania.friendremover.gui.GUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Test;

/**
 * The player's jobs, typed into the stand-in host with the mod loaded.
 */
public class JobsTest {

    /**
     * Closes any screen a previous test left open and drops its output, so output assertions see
     * only this test's lines; the key and the friend list are not reset here.
     */
    @Before
    public void closeScreen() {
        Minecraft.func_71410_x().func_147108_a(null);
        clearOutput();
    }

    @Test
    public void theModLoadsAndRegistersItsCommand() throws Exception {
        assertTrue(MODS.get(0) instanceof FriendRemover);
        // An unknown subcommand is answered locally; the absence of a [TO SERVER] line shows that
        // the client command handled it rather than letting it go on as chat.
        input("/removefriends what");
        assertTrue(output().contains("Unknown argument!"));
        assertFalse(output().contains("[TO SERVER]"));
    }

    @Test
    public void apikeyStoresTheKeyAndAsksForOneWhenMissing() throws Exception {
        // apikey without a value only prints usage, while setkey with a value stores it.
        input("/removefriends apikey");
        assertTrue(output().contains("Usage: /removefriends apikey <Key>"));
        input("/removefriends setkey " + KEY);
        assertEquals(KEY, FriendRemover.API_KEY);
    }

    @Test
    public void withoutAKeyNothingStarts() throws Exception {
        FriendRemover.API_KEY = null;
        RemoveFriendsCommand.friends.clear();
        // The short wait gives any background work time to print before the negative assertion is
        // checked.
        input("/removefriends", "wait 0.3");
        assertTrue(output().contains("We do not have your API key yet!"));
        assertFalse(output().contains("Getting your friends list"));
    }

    @Test
    public void theKeyFromApiNewIsTaken() throws Exception {
        FriendRemover.API_KEY = null;
        // /api new is not a client command, so it is sent to the server; the server line is then
        // posted as a chat event, and FriendRemover.onChat takes the text after the prefix as the
        // key.
        input("/api new", "server Your new API key is " + KEY);
        assertTrue(output().contains("[TO SERVER] /api new"));
        assertEquals(KEY, FriendRemover.API_KEY);
    }

    @Test
    public void theFirstCommandIndexesTheFriends() throws Exception {
        FriendRemover.API_KEY = KEY;
        RemoveFriendsCommand.friends.clear();
        input("/removefriends");
        // awaitOutput polls up to 150 times, 100 ms apart, so indexing has about 15 seconds before
        // the assertion fails with the whole output as its message.
        awaitOutput("Your friends have been indexed!");
        assertTrue(output().contains("Getting your friends list..."));
        assertTrue(output().contains("Found 9 friends, indexing..."));
        List<String> names = new ArrayList<>();
        for (HypixelFriend friend : RemoveFriendsCommand.friends) names.add(friend.getFriendData().getName());
        // The order is asserted exactly, so any change to the order in which indexing fills the
        // list breaks this test.
        assertEquals(Arrays.asList("Pixelwren", "Quillfox", "Tanglebrook", "Mossbeard", "Driftpebble", "Emberlynx", "Cinderwick", "Stormgale", "Larkspur"), names);
        // Indexing alone opens no screen; the GUI opens only on a later /removefriends.
        assertNull(Minecraft.func_71410_x().currentScreen);
    }

    @Test
    public void aWrongKeyEndsTheRunAndANewOneCanStart() throws Exception {
        // This key passes getURL's UUID format check but is not among the data's accepted keys, so
        // the API answers 403, and the test waits for that code to appear in the output.
        FriendRemover.API_KEY = "00000000-0000-0000-0000-000000000000";
        RemoveFriendsCommand.friends.clear();
        input("/removefriends");
        awaitOutput("403");
        // After the failed run, a good key indexes normally, which shows the failure did not leave
        // indexing marked as running.
        input("/removefriends apikey " + KEY, "/removefriends");
        awaitOutput("Your friends have been indexed!");
    }

    @Test
    public void indexingRefusesTheCommandAndResetsUntilDone() throws Exception {
        FriendRemover.API_KEY = KEY;
        RemoveFriendsCommand.friends.clear();
        // The second command and the refresh arrive while the first indexing is still running, so
        // both are refused; refresh gets the same refusal as reset.
        input("/removefriends", "/removefriends", "/removefriends refresh");
        assertTrue(output().contains("We're still indexing your friends"));
        assertTrue(output().contains("We're still indexing! You can't reset till we're done!"));
        awaitOutput("Your friends have been indexed!");
        clearOutput();
        input("/removefriends reset");
        assertTrue(output().contains("Resetting your friends, and re-indexing..."));
        awaitOutput("Your friends have been indexed!");
        // Reset clears the list and re-indexes, so it holds the nine friends once, not eighteen.
        assertEquals(9, RemoveFriendsCommand.friends.size());
    }

    @Test
    public void afterIndexingTheScreenOpensOnTheNextTickOnce() throws Exception {
        index();
        // The GUI is already open after this line because input runs a client tick after the
        // command.
        input("/removefriends");
        assertTrue(Minecraft.func_71410_x().currentScreen instanceof GUI);
        // esc closes the screen, and the tick that follows wait 0 checks that it does not reopen;
        // the split count checks that the opening message was printed exactly once.
        input("esc", "wait 0");
        assertNull(Minecraft.func_71410_x().currentScreen);
        assertEquals(1, output().split("Opening GUIScreen").length - 1);
    }

    @Test
    public void iconsAndRankCheckboxesMarkFriends() throws Exception {
        index();
        // At y 42 the two icons of the first row, Pixelwren's, sit at x 485 and x 505; the
        // assertions show that 485 keeps the friend and 505 marks them for removal.
        input("/removefriends", "press 485 42", "release 485 42");
        assertFalse(friend("Pixelwren").shouldBeRemoved());
        input("press 505 42", "release 505 42");
        assertTrue(friend("Pixelwren").shouldBeRemoved());
        // The VIP row keeps both VIPs; removing one of them leaves the row mixed, and a click on a
        // mixed row removes them all.
        input("press 30 72", "release 30 72");
        assertFalse(friend("Cinderwick").shouldBeRemoved() || friend("Larkspur").shouldBeRemoved());
        // The click at 505 196 marks one of the VIPs for removal, which leaves the VIP row mixed,
        // so the next row click at 30 72 removes both VIPs.
        input("press 505 196", "release 505 196", "press 30 72", "release 30 72");
        assertTrue(friend("Cinderwick").shouldBeRemoved() && friend("Larkspur").shouldBeRemoved());
    }

    @Test
    public void theFilterTakesSixteenCharactersAndBackspace() throws Exception {
        index();
        // The filter keeps 16 characters, so of the 20 typed, Cinderwick's 10 letters and 6 X's
        // stay; six backspaces leave exactly Cinderwick in the first row, and the click at 485 42
        // keeps that friend.
        input("/removefriends", "type CinderwickXXXXXXXXXX", "backspace", "backspace", "backspace", "backspace", "backspace", "backspace", "press 485 42");
        assertFalse(friend("Cinderwick").shouldBeRemoved());
        // Ten more backspaces empty the filter, so the first row shows Pixelwren again.
        for (int i = 0; i < 10; i++) input("backspace");
        input("press 485 42");
        assertFalse(friend("Pixelwren").shouldBeRemoved());
    }

    @Test
    public void theWheelAndTheScrollbarScroll() throws Exception {
        index();
        // After two downward wheel steps the row at y 42 shows Quillfox, the second friend, so the
        // keep click lands on Quillfox.
        input("/removefriends", "wheel -1", "wheel -1", "press 485 42", "release 485 42");
        assertFalse(friend("Quillfox").shouldBeRemoved());
        // Wheel 1 scrolls back up, the scrollbar at x 537 is dragged from 40 down to 220, and the
        // final click at 505 42 marks the friend in that row; both Quillfox and Pixelwren end up
        // marked.
        input("wheel 1", "press 537 40", "drag 537 220", "release 537 220", "press 505 42");
        assertTrue(friend("Quillfox").shouldBeRemoved());
        assertTrue(friend("Pixelwren").shouldBeRemoved());
    }

    @Test
    public void confirmedFriendsAloneAreRemoved() throws Exception {
        index();
        // The click at 400 298 opens the confirmation list; FRIENDS_TO_REMOVE then holds the eight
        // friends still marked, all but the kept Pixelwren.
        input("/removefriends", "press 485 42", "release 485 42", "press 400 298", "release 400 298");
        assertEquals(8, GUI.FRIENDS_TO_REMOVE.size());
        assertFalse(GUI.FRIENDS_TO_REMOVE.contains(friend("Pixelwren")));
        // A click where the main list has its remove icon does nothing on the confirmation list.
        input("press 385 41", "release 385 41");
        assertTrue(Minecraft.func_71410_x().currentScreen instanceof GUI);
        assertEquals(8, GUI.FRIENDS_TO_REMOVE.size());
        // Confirming calls FriendRemover.removeFriends: the screen closes at once, and the
        // commands go out one a second on another thread, so awaitOutput waits out roughly eight
        // seconds.
        input("press 300 288");
        assertNull(Minecraft.func_71410_x().currentScreen);
        awaitOutput("Done removing your friends!");
        for (String name : Arrays.asList("Quillfox", "Tanglebrook", "Mossbeard", "Driftpebble", "Emberlynx", "Cinderwick", "Stormgale", "Larkspur")) {
            // The trailing newline makes sure each name is the whole argument of a sent line, not
            // the start of a longer name.
            assertTrue(name, output().contains("[TO SERVER] /friend remove " + name + "\n"));
        }
        assertFalse(output().contains("/friend remove Pixelwren"));
        // removeFriends dropped the eight friends from the indexed list, so this command opens the
        // GUI on the one remaining friend without indexing again.
        input("/removefriends");
        assertEquals(1, RemoveFriendsCommand.friends.size());
        assertTrue(Minecraft.func_71410_x().currentScreen instanceof GUI);
    }
}
