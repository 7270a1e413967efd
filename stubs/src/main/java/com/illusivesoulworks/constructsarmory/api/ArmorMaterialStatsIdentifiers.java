/* Stand-in for Construct's Armory's stat ids (other mod): plate and mail. */
package com.illusivesoulworks.constructsarmory.api;

import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public final class ArmorMaterialStatsIdentifiers {
    public static final MaterialStatsId PLATE = new MaterialStatsId("constructsarmory", "plate");
    public static final MaterialStatsId MAIL = new MaterialStatsId("constructsarmory", "mail");

    private ArmorMaterialStatsIdentifiers() {}
}
