/* Stand-in for Ice and Fire's FrozenProperties (other mod): keeps an entity's frozen time on the entity. */
package com.github.alexthe666.iceandfire.entity.props;

import net.minecraft.entity.LivingEntity;

public final class FrozenProperties {
    public static final String KEY = "iceandfire:frozen_ticks";

    private FrozenProperties() {}

    public static void setFrozenFor(LivingEntity entity, int ticks) {
        entity.persistentData.put(KEY, ticks);
    }
}
