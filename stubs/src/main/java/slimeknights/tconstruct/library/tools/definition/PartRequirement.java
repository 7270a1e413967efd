/* Stand-in for TC's PartRequirement (other mod): a tool part slot, needing one kind of material stats. */
package slimeknights.tconstruct.library.tools.definition;

import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public class PartRequirement {
    private final MaterialStatsId statType;

    public PartRequirement(MaterialStatsId statType) {
        this.statType = statType;
    }

    public MaterialStatsId getStatType() {
        return statType;
    }
}
