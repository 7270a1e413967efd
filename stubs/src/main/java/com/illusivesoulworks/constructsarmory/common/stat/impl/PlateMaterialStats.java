/*
 * Stand-in for Construct's Armory's plate stats (other mod). Its lines: durability, armor,
 * toughness, knockback resistance, movement speed.
 */
package com.illusivesoulworks.constructsarmory.common.stat.impl;

import com.illusivesoulworks.constructsarmory.api.ArmorMaterialStatsIdentifiers;

import slimeknights.tconstruct.library.materials.stats.BaseMaterialStats;

/**
 * Stats sit in values in NAMES order: armor at index 1, movement speed at 4.
 */
public class PlateMaterialStats extends BaseMaterialStats {
    private static final String[] NAMES = {"durability", "armor", "toughness", "knockback_resistance", "movement_speed"};

    public PlateMaterialStats(int durability, float armor, float toughness, float knockbackResistance, float movementSpeed) {
        super(ArmorMaterialStatsIdentifiers.PLATE, NAMES, durability, armor, toughness, knockbackResistance, movementSpeed);
    }

    public float getArmor() {
        return values[1];
    }

    public float getMovementSpeed() {
        return values[4];
    }
}
