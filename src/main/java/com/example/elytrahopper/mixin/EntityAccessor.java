package com.example.elytrahopper.mixin;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Mixin Accessor for vanilla Entity class.
 */
@Mixin(Entity.class)
public interface EntityAccessor {

    /**
     * Invokes the shared flags boolean setter (index 7 is FallFlying).
     */
    @Invoker("setSharedFlag")
    void invokeSetSharedFlag(int index, boolean value);
}
