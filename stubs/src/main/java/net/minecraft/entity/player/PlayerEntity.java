/* Stand-in for Minecraft's PlayerEntity (host). */
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;

public class PlayerEntity extends LivingEntity {
}
