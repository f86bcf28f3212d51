/*
 * Draws a scrollable, filterable list of friends as colored boxes and turns mouse clicks, drags
 * and typed characters into scrolling, filtering and keep/remove marks. draw stores the bounds
 * that mouseClicked, drag and setIndex later read, so it must run before input is handled. The
 * index field is the first shown entry of the filtered list, and typing or backspace resets it to
 * 0. With a menu, each row shows two icons whose clicks mark the friend and report the rank's
 * overall state back to the menu; without one, the list only shows the friends being removed.
 */
package com.oblania.friendremover.gui;

import com.oblania.friendremover.data.HypixelFriend;
import com.oblania.friendremover.data.Rank;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

public class ScrollableList {

    public static final int MIN_WIDTH = 200;
    private static final int BACKGROUND = 0xAA666666;
    private static final int SCROLLBAR = 0xFFFFFFFF;
    private static final int SCROLLBAR_WIDTH = 5;
    private static final int SCROLLBAR_HEIGHT = 60;
    /**
     * Each row takes FRIEND_BOX_HEIGHT plus FRIEND_BOX_SPACER, 26 pixels, so a 260-pixel list fits
     * 10 rows.
     */
    private static final int FRIEND_BOX_HEIGHT = 24;
    private static final int FRIEND_BOX_SPACER = 2;
    private ArrayList<HypixelFriend> friends;
    public int x, y, width, height;
    /**
     * Where the last press landed; drag measures from here, and resetClicks sets both to -1, which
     * lies left of any on-screen scrollbar strip, so drag ignores movement until the next press.
     */
    private int lastMouseClickX, lastMouseClickY;
    /**
     * Index at press time; drag offsets from this rather than the current index, so repeated drag
     * calls for one press do not add up.
     */
    private int originalIndex = 0;
    /**
     * Matched as a substring of each lowercased name; handleCharTyped caps it at 16 characters.
     */
    private String filterName = "";
    private OptionMenu menu;

    public ScrollableList(OptionMenu menu, ArrayList<HypixelFriend> friends) {
        this.friends = friends;
        this.menu = menu;
    }

    /**
     * First entry of the filtered list drawn at the top; setIndex keeps it between 0 and the
     * filtered size minus the rows that fit.
     */
    private int index = 0;

    public void draw(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        if (!filterName.isEmpty())
            DrawHelper.drawText("Filter: " + filterName, x, y - 20, 0xFF23CFC0);

        if (menu != null) {
            drawShowingString(x, y - 10);
        } else DrawHelper.drawText("Removing " + friends.size() + " friends:", x, y - 10, 0xFFFF0000);
        DrawHelper.drawSquare(x, y, width, height, 0, BACKGROUND, true);
        drawScrollbar(x, y, width, height);
        drawFriends(x, y, width, height);
    }

    /**
     * Counts names containing the filter, e.g. "Showing 3/40" when three of forty friends match;
     * with no filter both numbers are the full size.
     */
    private void drawShowingString(int x, int y) {
        String showing = "";
        if (!(filterName == null || filterName.isEmpty())) {
            int cnt = 0;
            for (HypixelFriend friend : friends) {
                if (friend.getFriendData().getName().toLowerCase().contains(filterName))
                    cnt++;
            }
            showing = "Showing " + cnt + "/" + friends.size();
        } else showing = "Showing " + friends.size() + "/" + friends.size();
        DrawHelper.drawText(showing, x, y, 0xFF23CFC0);
    }

    private void drawFriends(int x, int y, int width, int height) {
        // Integer division drops a partial row: a 100-pixel height fits 3 rows of 26 pixels.
        final int maxFriends = height / (FRIEND_BOX_HEIGHT + FRIEND_BOX_SPACER);

        ArrayList<HypixelFriend> list = filteredFriends();
        // Stops at whichever runs out first, the rows that fit or the entries after index.
        for (int i = 0; i < maxFriends && list.size() > index + i; i++) {
            HypixelFriend friend = list.get(index + i);
            drawFriend(x, y + ((FRIEND_BOX_HEIGHT + FRIEND_BOX_SPACER) * i), friend);
        }
    }

    /**
     * Returns the backing list itself when no filter is set, otherwise a new list of the matches
     * in their original order.
     */
    private ArrayList<HypixelFriend> filteredFriends() {
        if (filterName.isEmpty())
            return friends;
        else {
            ArrayList<HypixelFriend> filtered = new ArrayList<HypixelFriend>();
            for (HypixelFriend f : friends) {
                if (!f.getFriendData().getName().toLowerCase().contains(filterName))
                    continue;
                filtered.add(f);
            }
            return filtered;
        }
    }

    private void drawFriend(int x, int y, HypixelFriend friend) {
        // The outline is red for a friend marked for removal and green otherwise, and stops short
        // of the scrollbar strip.
        DrawHelper.drawSquare(x, y, width - SCROLLBAR_WIDTH - FRIEND_BOX_SPACER, FRIEND_BOX_HEIGHT, 0, friend.shouldBeRemoved() ? 0xFFD11F00 : 0xFF23DE23, false);
        x += FRIEND_BOX_SPACER;
        // Keeps the left edge so the level line starts under the rank rather than under the name.
        int orgx = x;

        Rank rank = friend.getFriendData().getRank();
        if (rank != Rank.NONE) {
            // A prefix is drawn instead of the rank label, except for BUILD_TEAM, which falls
            // through to the branches below.
            if (friend.getFriendData().getPrefix() != null && friend.getFriendData().getRank() != Rank.BUILD_TEAM) {
                DrawHelper.drawText(friend.getFriendData().getPrefix(), x, y + 2, rank.getColor());
                // Each draw advances x past the text just drawn, so the name starts right after
                // the rank and a space.
                x += Minecraft.func_71410_x().field_71466_p.func_78256_a(friend.getFriendData().getPrefix());
            } else if (rank == Rank.VIP_PLUS || rank == Rank.MVP_PLUS || rank == Rank.SUPERSTAR) {
                // Draws the first four characters of the display name in the rank color, then one
                // plus (two for SUPERSTAR) in gold for VIP_PLUS and red otherwise, then a closing
                // bracket.
                DrawHelper.drawText(rank.getDisplayName().substring(0, 4), x, y + 2, rank.getColor());
                x += Minecraft.func_71410_x().field_71466_p.func_78256_a(rank.getDisplayName().substring(0, 4));
                int plusColor = (rank == Rank.VIP_PLUS) ? 0xFFFFAA00 : 0xFFFF5555;
                DrawHelper.drawText("+", x, y + 2, plusColor);
                x += Minecraft.func_71410_x().field_71466_p.func_78256_a("+");
                if (rank == Rank.SUPERSTAR) {
                    DrawHelper.drawText("+", x, y + 2, plusColor);
                    x += Minecraft.func_71410_x().field_71466_p.func_78256_a("+");
                }
                DrawHelper.drawText("]", x, y + 2, rank.getColor());
                x += Minecraft.func_71410_x().field_71466_p.func_78256_a("]");
            } else {
                DrawHelper.drawText(rank.getDisplayName(), x, y + 2, rank.getColor());
                x += Minecraft.func_71410_x().field_71466_p.func_78256_a(rank.getDisplayName());
            }

            DrawHelper.drawText(" ", x, y + 2, 0xFFAAAAAA);
            x += Minecraft.func_71410_x().field_71466_p.func_78256_a(" ");
        }

        // The name uses the rank color even when the rank is NONE.
        DrawHelper.drawText(friend.getFriendData().getName(), x, y + 2, rank.getColor());
        // A level of -1 is shown as PRIVATE.
        DrawHelper.drawText("Network Level: " + (friend.getFriendData().getNetworkLevel() == -1 ? ("PRIVATE") : friend.getFriendData().getNetworkLevel()),
                orgx, y + 2 + 10, 0xFF00AAAA);

        if (menu != null) {
            // The icons sit at fixed offsets from the right edge; handleFriendClick tests clicks
            // against the same offsets, so moving one means moving the other.
            DrawHelper.drawText("♻", this.x + width - 40, y + 2 + 4.25f, 0xFFE3372B);
            DrawHelper.drawText("❤", this.x + width - 60, y + 2 + 4, 0xFF23DE23);
        }
    }

    private void drawScrollbar(int x, int y, int width, int height) {
        final int maxFriends = height / (FRIEND_BOX_HEIGHT + FRIEND_BOX_SPACER);
        // Pixels the thumb moves per index step: the free track height over the number of scroll
        // positions, e.g. (260 - 60) / (30 - 10) = 10 pixels.
        final float ppt = (float) (height - SCROLLBAR_HEIGHT) / (friends.size() - maxFriends);
        float scrollbarStart = ppt * index;
        // Track first, then the thumb on top at its offset.
        DrawHelper.drawSquare(x + width - (SCROLLBAR_WIDTH + 1), y, SCROLLBAR_WIDTH + 1, height, 1, 0xFF454545, true);
        DrawHelper.drawSquare(x + width - SCROLLBAR_WIDTH, y + scrollbarStart, SCROLLBAR_WIDTH, SCROLLBAR_HEIGHT, 1, 0xAA858585, true);
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        final int maxFriends = height / (FRIEND_BOX_HEIGHT + FRIEND_BOX_SPACER);
        this.index = index;
        // Clamp the top first so a list shorter than the view goes negative and then ends at 0.
        // The range is 0 to size - maxFriends of the filtered list, which the index points into.
        final int shown = filteredFriends().size();
        if (this.index > shown - maxFriends)
            this.index = shown - maxFriends;
        if (this.index < 0) {
            this.index = 0;
        }
    }

    public void mouseClicked(int mouseX, int mouseY) {
        lastMouseClickX = mouseX;
        lastMouseClickY = mouseY;
        originalIndex = index;

        // Clicks on the confirmation list (it has no menu and no icons), on the scrollbar strip or
        // left of the list select no friend; drag handles the strip.
        if (menu == null || mouseX >= (this.x + width - SCROLLBAR_WIDTH - 1) || mouseX < this.x)
            return;

        // A row is 26 pixels, so e.g. a click 60 pixels below the top hits row 2, counted from the
        // first shown friend.
        int relIndex = (mouseY - y) / (FRIEND_BOX_HEIGHT + FRIEND_BOX_SPACER);
        int clickedIndex = index + relIndex;
        ArrayList<HypixelFriend> filter = filteredFriends();
        // A click below the last shown entry falls outside the filtered list and selects nothing.
        if (clickedIndex >= filter.size() || clickedIndex < 0)
            return;
        HypixelFriend fr = filter.get(clickedIndex);
        handleFriendClick(mouseX, mouseY, fr, relIndex);
    }

    private void handleFriendClick(int mouseX, int mouseY, HypixelFriend fr, int relIndex) {
        // Top of the clicked row on screen.
        int relY = y + (relIndex * (FRIEND_BOX_HEIGHT + FRIEND_BOX_SPACER));
        if (mouseY > relY + 6.0f && mouseY < relY + 16.0f) {  //The Y parameter of the clicks
            // The recycle icon's 10-pixel span marks the friend for removal; the heart's span, 20
            // pixels further left, marks it to keep.
            if (mouseX > x + width - 40 && mouseX < x + width - 30) {
                updateFriend(fr, true);
            } else if (mouseX > x + width - 60 && mouseX < x + width - 50) {
                updateFriend(fr, false);
            }
        }
    }

    /**
     * Marks the friend and updates the state of its rank in the menu.
     *
     * @param friend       Friend to update
     * @param removeFriend If we should or shouldn't remove the friend.
     */
    private void updateFriend(HypixelFriend friend, boolean removeFriend) {
        friend.setShouldBeRemoved(removeFriend);
        // Looks for another friend of the same rank whose mark differs; one is enough to report
        // MIXED and stop, otherwise every friend of that rank shares the new mark.
        for (HypixelFriend fr : friends) {
            if (fr.equals(friend))
                continue;
            if (!fr.getFriendData().getRank().equals(friend.getFriendData().getRank()))
                continue;
            if (fr.shouldBeRemoved() == friend.shouldBeRemoved())
                continue;
            this.menu.updateRankState(fr.getFriendData().getRank(), OptionMenu.MIXED);
            return;
        }
        this.menu.updateRankState(friend.getFriendData().getRank(), removeFriend ? OptionMenu.REMOVE_ALL : OptionMenu.KEEP_ALL);
    }

    public void resetClicks() {
        lastMouseClickY = -1;
        lastMouseClickX = -1;
    }

    public void drag(int toX, int toY) {
        // Only a press on the scrollbar strip, or right of it, scrolls the list.
        if (lastMouseClickX < this.x + width - SCROLLBAR_WIDTH - 1) {
            return;
        }

        final int maxFriends = height / (FRIEND_BOX_HEIGHT + FRIEND_BOX_SPACER);
        float ppt = (float) (height - SCROLLBAR_HEIGHT) / (friends.size() - maxFriends);
        // Positive when the mouse moved up; the negated distance over pixels per step gives the
        // index change, e.g. dragging 25 pixels down at 10 pixels per step adds 2, and setIndex
        // clamps the result.
        int relY = lastMouseClickY - toY;
        if (relY == 0) {
            return;
        }

        setIndex(originalIndex + (int) (-relY / ppt));
    }

    public void backspace() {
        // Scrolling resets because the filtered list changes; the last filter character is removed
        // if there is one.
        this.index = 0;
        if (!(filterName == null || filterName.isEmpty()))
            this.filterName = filterName.substring(0, filterName.length() - 1);
    }

    public void handleCharTyped(char typedChar) {
        this.index = 0;
        // Extra characters past 16 are dropped, though the index above has already reset.
        if (this.filterName.length() >= 16) return;
        this.filterName = filterName + typedChar;
    }
}
