package com.oblania.friendremover.data;

/**
 * Every rank string the API returns, plus BUILD_TEAM, which is read from the prefix. NONE, DEFAULT
 * and NORMAL count as no rank. The declaration order is the order of the GUI's rank rows.
 */
public enum Rank {
    NONE("No Rank", 0xFFAAAAAA),
    DEFAULT("Default", 0xFFAAAAAA),
    NORMAL("Normal", 0xFFAAAAAA),
    VIP("[VIP]", 0xFF55FF55),
    VIP_PLUS("[VIP+]", 0xFF55FF55),
    MVP("[MVP]", 0xFF55FFFF),
    MVP_PLUS("[MVP+]", 0xFF55FFFF),
    SUPERSTAR("[MVP++]", 0xFFFFAA00),
    YOUTUBER("[YOUTUBE]", 0xFFFF5555),
    BUILD_TEAM("[BUILD TEAM]", 0xFF00AAAA),
    JR_HELPER("[JR HELPER]", 0xFF5555FF),
    HELPER("[HELPER]", 0xFF5555FF),
    MODERATOR("[MOD]", 0xFF00AA00),
    GAME_MASTER("[GM]", 0xFF00AA00),
    ADMIN("[ADMIN]", 0xFFFF5555);

    private final String displayName;
    private final int color;

    Rank(String displayName, int color){
        this.displayName = displayName;
        this.color = color;
    }

    /**
     * @return The tag that chat shows, or a plain label for no rank
     */
    public String getDisplayName(){
        return displayName;
    }

    /**
     * @return The rank's chat colour as ARGB
     */
    public int getColor(){
        return color;
    }
}
