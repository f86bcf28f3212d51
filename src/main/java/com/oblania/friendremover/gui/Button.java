/*
 * A red clickable bar with two modes. In state 0 it shows how many friends in
 * RemoveFriendsCommand.friends are still marked for removal, and a click switches GUI into danger
 * mode. In any other state a click passes GUI.FRIENDS_TO_REMOVE to FriendRemover.removeFriends.
 * GUI tests clicks against the bounds that the last draw stored.
 */
package com.oblania.friendremover.gui;

import com.oblania.friendremover.FriendRemover;
import com.oblania.friendremover.RemoveFriendsCommand;
import com.oblania.friendremover.data.HypixelFriend;

public class Button {

    public int x,y,width,height;
    public int state;

    public Button(int state){
        this.state = state;
    }

    /**
     * The public bounds are set only here, so a click is tested against the position of the last
     * frame.
     */
    public void draw(int x, int y, int width, int height){
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        DrawHelper.drawSquare(x, y, width, height, 0, 0xAAFF0000, true);
        if(state == 0){
            DrawHelper.drawText("Remove Selected ("+countFriendsToRemove()+") Friends", x+5,y+5, 0xFFFFFFFF);
        } else if(state == 1){
            DrawHelper.drawText("I'm sure, remove them",x+5,y+5, 0xFFFFFFFF);
        }
    }

    private int countFriendsToRemove(){
        int cnt = 0;
        for(HypixelFriend friend : RemoveFriendsCommand.friends){
            if(friend.shouldBeRemoved()) cnt++;
        }
        return cnt;
    }

    public void mouseClicked(int mouseX, int mouseY) {
        if(state == 0) {
            System.out.println("Found click on remove button!");
            GUI.enableDangerMode();
        } else {
            System.out.println("Click on DANGER button");
            FriendRemover.removeFriends(GUI.FRIENDS_TO_REMOVE);
        }
    }
}
