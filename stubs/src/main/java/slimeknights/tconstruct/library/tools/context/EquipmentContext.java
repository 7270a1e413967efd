/* Stand-in for TC's EquipmentContext (other mod): the entity wearing the armor. */
package slimeknights.tconstruct.library.tools.context;

import net.minecraft.entity.LivingEntity;

public class EquipmentContext {
    private final LivingEntity entity;

    public EquipmentContext(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}
