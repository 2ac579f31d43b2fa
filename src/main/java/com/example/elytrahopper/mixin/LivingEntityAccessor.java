package com.example.elytrahopper.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin Accessor to read protected/private state values from vanilla LivingEntity.
 */
@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {

    /**
     * Reads the 'jumping' variable. This flag is true in the tick where jump is initialized
     * and remains true while the player physically holds the jump key/space bar.
     */
    @Accessor("jumping")
    boolean isJumping();
}
