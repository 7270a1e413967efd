/* Stand-in for Construct's Armory's ArmorStatsCalculator (other mod): a plate's armor value split over the four slots. */
package com.illusivesoulworks.constructsarmory.api;

import slimeknights.tconstruct.tools.item.ArmorSlotType;

public final class ArmorStatsCalculator {
    /** The share of the armor value each slot gets, by ArmorSlotType order: boots, leggings, chestplate, helmet. */
    private static final float[] SHARES = {0.1f, 0.3f, 0.4f, 0.2f};

    private ArmorStatsCalculator() {}

    public static float getArmorStat(float armor, ArmorSlotType slot) {
        return armor * SHARES[slot.ordinal()];
    }
}
