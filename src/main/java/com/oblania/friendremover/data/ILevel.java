package com.oblania.friendremover.data;

/**
 * Hypixel's network level curve: level 2 takes 10000 experience, and each level after it 2500 more
 * than the one before.
 */
public interface ILevel {

    double BASE = 10000;
    double GROWTH = 2500;

    /**
     * @return The whole level reached plus the fraction of the way to the next, e.g. 3.5 for 30000
     */
    static double getExactLevel(double exp){
        // Solves getTotalExpToLevel(level) = exp for level.
        double b = BASE - 1.5 * GROWTH;
        double level = Math.floor((Math.sqrt(b * b + 2 * GROWTH * (BASE - GROWTH + exp)) - b) / GROWTH);
        double start = getTotalExpToLevel(level);
        return level + (exp - start) / (getTotalExpToLevel(level + 1) - start);
    }

    /**
     * @return The total experience at which the level starts: 0 for level 1, 10000 for 2, 22500 for 3
     */
    static double getTotalExpToLevel(double level){
        return (level - 1) * (BASE + GROWTH / 2 * (level - 2));
    }
}
