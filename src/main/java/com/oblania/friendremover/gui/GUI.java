/*
 * A game screen that shows the friend list, a rank option menu and a remove button. After the
 * button is pressed it switches to a danger view: a list of only the friends marked for removal,
 * plus a confirm button. The danger flag, the removal list, the danger list and its button are
 * static, so they outlive one GUI instance; the constructor resets the flag and clears the list.
 * Each frame draws the active view at positions derived from field_146294_l and field_146295_m.
 * Mouse and wheel handlers route to the view the flag selects, using the bounds the last draw
 * stored.
 */
package com.oblania.friendremover.gui;

import com.oblania.friendremover.RemoveFriendsCommand;
import com.oblania.friendremover.data.HypixelFriend;

import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Mouse;

public class GUI extends GuiScreen {

    //Danger mode shows a list with all friends selected for removal and one confirmation button

    public static boolean DANGER_ZONE_ACTIVATED = false;
    /**
     * Filled only by enableDangerMode; a Button in state 1 passes it to
     * FriendRemover.removeFriends.
     */
    public static ArrayList<HypixelFriend> FRIENDS_TO_REMOVE = new ArrayList<>();

    private ScrollableList fList;
    private static ScrollableList DANGER_fList;
    private OptionMenu optionMenu;
    private Button rmfb;
    private static Button DANGER_rmfb;

    private ArrayList<HypixelFriend> friends;



    public GUI(ArrayList<HypixelFriend> friendList){
        friends = friendList;
        DANGER_ZONE_ACTIVATED = false;

        //Instantiate
        optionMenu = new OptionMenu();
        rmfb = new Button(0);
        fList = new ScrollableList(optionMenu, friends);
        //Re-register all friends who should be removed (because sometimes people re-open it)
        for(HypixelFriend friend : RemoveFriendsCommand.friends){
            // Every opening marks every friend for removal again, which matches OptionMenu
            // starting each rank at REMOVE_ALL.
            friend.setShouldBeRemoved(true);
        }
        //Clear danger field.
        FRIENDS_TO_REMOVE.clear();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        // The two views are never drawn together; the danger view hides the option menu and the
        // main list.
        if(!DANGER_ZONE_ACTIVATED) {
            drawFList();
            drawButton();
            drawOptionMenu();
        } else {
            drawDangerZones();
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    private void drawDangerZones(){
        // Both danger elements use x = field_146294_l - field_146294_l/2 - MIN_WIDTH/2. With
        // field_146295_m = 240, the list runs from y 24 and is 24*8-20 = 172 tall, and the button
        // sits at y 222 and is 20 tall.
        DANGER_fList.draw(this.field_146294_l - (this.field_146294_l/2)-(ScrollableList.MIN_WIDTH/2), this.field_146295_m/10, ScrollableList.MIN_WIDTH, (field_146295_m/10)*8-20);
        DANGER_rmfb.draw(this.field_146294_l-(this.field_146294_l/2)-(ScrollableList.MIN_WIDTH/2), (field_146295_m/10)*8+30, ScrollableList.MIN_WIDTH, 20);
    }

    private void drawButton(){
        // Both branches give the button the same x and width that drawFList gives the list, which
        // the click routing depends on.
        if(this.field_146294_l >= ScrollableList.MIN_WIDTH*3) {
            rmfb.draw(field_146294_l-(int)(ScrollableList.MIN_WIDTH * 1.5F), (field_146295_m/10)*8+40, ScrollableList.MIN_WIDTH, 20);
        } else {
            rmfb.draw(field_146294_l-ScrollableList.MIN_WIDTH-20, (field_146295_m/10)*8+20, ScrollableList.MIN_WIDTH, 20);
        }
    }

    private void drawOptionMenu(){
        // Fixed at 20,50, with a height of at least 150 even when 4/10 of field_146295_m is
        // smaller.
        optionMenu.draw(20, 50, OptionMenu.MIN_WIDTH, Math.max((field_146295_m/10)*4, 150));
    }

    private void drawFList() {
        if (this.field_146294_l >= ScrollableList.MIN_WIDTH * 3) { //todo fit the screen when cramped. no idea how to do that yet
            fList.draw(this.field_146294_l - (int) (ScrollableList.MIN_WIDTH * 1.5F), this.field_146295_m / 10, ScrollableList.MIN_WIDTH, (field_146295_m / 10) * 8 - 20);
        } else {
            fList.draw(this.field_146294_l - ScrollableList.MIN_WIDTH -20, this.field_146295_m / 10, ScrollableList.MIN_WIDTH, (field_146295_m / 10) * 8 - 20);
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        System.out.println("initialized GUI!");
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int state) throws IOException {
        if(DANGER_ZONE_ACTIVATED){
            // The bounds are strict, so a click exactly on an edge reaches nothing. The button is
            // tested only inside the list's x range, which works because both share x and width.
            if(mouseX > DANGER_fList.x && mouseX < DANGER_fList.x+DANGER_fList.width) {
                if (mouseY > DANGER_fList.y && mouseY < DANGER_fList.y + DANGER_fList.height) {
                    DANGER_fList.mouseClicked(mouseX, mouseY);
                } else if(mouseY > DANGER_rmfb.y && mouseY < DANGER_rmfb.y+DANGER_rmfb.height){
                    DANGER_rmfb.mouseClicked(mouseX, mouseY);
                }
            }
        } else {
            if (mouseX > fList.x && mouseX < fList.x + fList.width) {
                if (mouseY > fList.y && mouseY < fList.y + fList.height) {
                    fList.mouseClicked(mouseX, mouseY);
                } else if (mouseY > rmfb.y && mouseY < rmfb.y + rmfb.height) {
                    rmfb.mouseClicked(mouseX, mouseY);
                }
            } else if (mouseX > optionMenu.x && mouseX < optionMenu.x + optionMenu.width) {
                if (mouseY > optionMenu.y && mouseY < optionMenu.y + optionMenu.height) {
                    optionMenu.mouseClicked(mouseX, mouseY);
                }
            }
        }

        super.func_73864_a(mouseX, mouseY, state);
    }

    @Override
    protected void func_146286_b(int x, int y, int state) {
        // The danger list stays null until danger mode is first entered, so it is checked before
        // its click state is reset.
        fList.resetClicks();
        if(DANGER_fList != null) DANGER_fList.resetClicks();
        optionMenu.resetClicks();
        super.func_146286_b(x, y, state);
    }

    @Override
    protected void func_146273_a(int x, int y, int clickedMouseButton, long timeSinceLastClick) {
        // Drags go to both lists whichever view is shown.
        fList.drag(x, y);
        if(DANGER_fList != null) DANGER_fList.drag(x, y);
        super.func_146273_a(x, y, clickedMouseButton, timeSinceLastClick);
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();

        int wheel = Mouse.getEventDWheel();
        if (wheel != 0)
        {
            // Clamps the wheel delta to -1, 0 or 1. A delta of 120 becomes 1 and lowers the index
            // by one; -240 becomes -1 and raises it by one.
            wheel = (wheel > 1 ? 1 : Math.max(wheel, -1)); // For high resolution scroll
            if(DANGER_ZONE_ACTIVATED) {
                DANGER_fList.setIndex(DANGER_fList.getIndex()-wheel);
            } else {
                fList.setIndex(fList.getIndex() - wheel);
            }
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Key code 14 goes to the main list even while the danger view is shown.
        if (keyCode == 14)
            fList.backspace();

        // Upper-case letters are shifted by 32 to lower case, so 'A' (65) becomes 'a' (97); only
        // a-z, 0-9 and '_' reach handleCharTyped.
        if (typedChar >= 'A' && typedChar <= 'Z') typedChar += 32;
        if (((typedChar >= 'a' && typedChar <= 'z') || typedChar == '_' || (typedChar >= '0' && typedChar <= '9')))
            fList.handleCharTyped(typedChar);

        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
    }

    /**
     * Adds each friend still marked for removal to FRIENDS_TO_REMOVE and builds the danger list
     * and confirm button; only the GUI constructor clears the list.
     */
    public static void enableDangerMode(){
        DANGER_ZONE_ACTIVATED = true;
        for(HypixelFriend friend : RemoveFriendsCommand.friends){
            if(friend.shouldBeRemoved()){
                FRIENDS_TO_REMOVE.add(friend);
            }
        }
        // null takes the place where the main list receives the OptionMenu.
        DANGER_fList = new ScrollableList(null, FRIENDS_TO_REMOVE);

        DANGER_rmfb = new Button(1);
    }
}
