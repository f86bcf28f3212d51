/*
 * A panel with one checkbox for each rank found among the loaded friends, ordered as Rank.values()
 * declares them. Each rank has a state in states that starts at REMOVE_ALL. Clicking a checkbox
 * sets every friend of that rank to be removed or kept, and stores the matching state. draw paints
 * the panel and stores the bounds that mouseClicked uses to map a click to a rank row.
 */
package com.oblania.friendremover.gui;

import com.oblania.friendremover.RemoveFriendsCommand;
import com.oblania.friendremover.data.HypixelFriend;
import com.oblania.friendremover.data.Rank;

import java.util.ArrayList;
import java.util.HashMap;

public class OptionMenu {

    public static final int MIN_WIDTH = 100;
    public static final int CHECKBOX_HEIGHT = 10;
    public static final int CHECKBOX_SPACER = 2;
    public static final int SPACE_BORDER = 5; //space between bounds and sub-elements

    /**
     * MIXED has its own drawing, but only updateRankState can store it, because setAllRanks writes
     * only REMOVE_ALL or KEEP_ALL.
     */
    public static int REMOVE_ALL = 0;
    public static int KEEP_ALL = 1;
    public static int MIXED = 2;

    public int x,y,width,height;

    private int lastMouseClickX;
    private int lastMouseClickY;

    private ArrayList<Rank> ranks = new ArrayList<>();
    private HashMap<Rank, Integer> states = new HashMap<>();

    public OptionMenu() {
        indexRanks();
    }

    public void updateRankState(Rank rank, int state){
        states.put(rank, state);
    }

    private void indexRanks(){
        ArrayList<Rank> rks = new ArrayList<>();
        for(HypixelFriend f : RemoveFriendsCommand.friends) {
            // getAPIData must have run on every friend first; until then getFriendData returns
            // null.
            Rank r = f.getFriendData().getRank();
            if(!rks.contains(r)) rks.add(r);
        }

        // Walking Rank.values() instead of rks gives declaration order, whatever order the friends
        // were found in.
        for(Rank r : Rank.values()) {
            if(rks.contains(r)){
                ranks.add(r);
                states.put(r, REMOVE_ALL);
            }
        }
    }

    public void draw(int x, int y, int width, int height){
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        DrawHelper.drawSquare(x, y, width, height,  0, 0x44666666, true);

        // Rows start SPACE_BORDER inside the box and each takes CHECKBOX_HEIGHT + CHECKBOX_SPACER
        // = 12 pixels, so row i starts at y + 5 + 12*i.
        x+=SPACE_BORDER; //pixels removed from bounds and all that
        y+=SPACE_BORDER;
        for(Rank r : ranks){
            drawCheckBox(r, x, y);
            y+=CHECKBOX_HEIGHT+CHECKBOX_SPACER;
        }

    }

    private void drawCheckBox(Rank r, int x, int y){
        //Draws a checkbox for a certain rank
        //Red if the state is REMOVE, green if the state is KEEP, split green/red if the state is mixed
        int state = states.get(r);
        DrawHelper.drawSquare(x, y, CHECKBOX_HEIGHT, CHECKBOX_HEIGHT, 1, 0xFF666666, false); //draws border
        if(state == MIXED){
            // MIXED splits the box along its diagonal: a green top-left triangle and a red
            // bottom-right triangle, each inset one pixel from the border.
            DrawHelper.drawShape(true, 0.0, 0xAA00FF00, x+ CHECKBOX_HEIGHT -1, y+1, x+1, y+1, x+1, y+ CHECKBOX_HEIGHT -1); //green part
            DrawHelper.drawShape(true, 0.0, 0xAAFF0000, x+ CHECKBOX_HEIGHT -1, y+1, x+1, y+ CHECKBOX_HEIGHT -1, x+ CHECKBOX_HEIGHT -1, y+ CHECKBOX_HEIGHT -1); //red part

        } else {
            DrawHelper.drawSquare(x, y, CHECKBOX_HEIGHT, CHECKBOX_HEIGHT, 0, (state == KEEP_ALL ? 0xAA00FF00 : 0xAAFF0000), true); //draws bg
        }
        // The label starts 2*CHECKBOX_HEIGHT = 20 pixels right of the box's left side.
        DrawHelper.drawText(r.getDisplayName(), x+ CHECKBOX_HEIGHT *2, y+2, r.getColor());
    }

    public void mouseClicked(int x, int y){
        lastMouseClickX = x;
        lastMouseClickY = y;
        //check if a CheckBox was clicked
        if(x < this.x+this.width && x >= this.x){
            // Only the box column, from this.x+5 to this.x+15 inclusive, responds; clicks on a
            // label do nothing.
            if(x >= this.x+SPACE_BORDER && x <= this.x+SPACE_BORDER+CHECKBOX_HEIGHT){
                int relY = y-this.y-SPACE_BORDER; //how many pixels after the first checkbox the pointer clicked
                int ppr = CHECKBOX_HEIGHT+CHECKBOX_SPACER; //pixels Per Rank (checkbox)
                // Integer division maps the click to a row: relY 0-11 gives 0 and 12-23 gives 1,
                // so the 2-pixel gap belongs to the row above. A click in the top border (relY -4
                // to -1) also truncates to 0.
                int clickedIndex = relY/ppr;
                if(clickedIndex >= ranks.size()) return;
                //toggle between removing and keeping this rank
                int state = states.get(ranks.get(clickedIndex));
                // A rank at REMOVE_ALL passes false and becomes KEEP_ALL; KEEP_ALL or MIXED passes
                // true and becomes REMOVE_ALL.
                setAllRanks(ranks.get(clickedIndex), state != REMOVE_ALL);
            }
        }
    }

    private void setAllRanks(Rank rank, boolean shouldRemove){
        for(HypixelFriend friend : RemoveFriendsCommand.friends){
            // Matches friends on the same getRank value that indexRanks grouped them by.
            if(friend.getFriendData().getRank() == rank){
                friend.setShouldBeRemoved(shouldRemove);
            }
        }
        updateRankState(rank, (shouldRemove ? REMOVE_ALL : KEEP_ALL));
    }

    public void resetClicks() {
        this.lastMouseClickY = -1;
        this.lastMouseClickX = -1;
    }
}
