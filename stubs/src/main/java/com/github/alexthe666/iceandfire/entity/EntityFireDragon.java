/* Stand-in for Ice and Fire's fire dragon (other mod): a living entity. */
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.entity.LivingEntity;

public class EntityFireDragon extends LivingEntity {
}
