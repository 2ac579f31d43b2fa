package com.example.elytrahopper.mixin;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The primary Mixin targeting the `LivingEntity` class.
 * Handles the fall flight conditions.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    /**
     * Inject into canGlide to keep elytra flight from being ended by the vanilla checks.
     */
    @Inject(method = "canGlide", at = @At("HEAD"), cancellable = true)
    private void onCanGlide(CallbackInfoReturnable<Boolean> ci) {
        // Casting through Object is the usual Mixin idiom, because this class is not a
        // LivingEntity subtype at compile time.
        LivingEntity entity = (LivingEntity) (Object) this;

        // Skip creative and spectator players
        if (entity instanceof Player player && (player.isSpectator() || player.getAbilities().flying)) {
            // Returning without cancelling lets the vanilla update run unchanged for spectators
            // and flying players.
            return;
        }

        if (entity.isFallFlying()) {
            // Stop hopping flight in water
            if (entity.isInWater()) {
                ((EntityAccessor) entity).invokeSetSharedFlag(7, false);
                // The flag is cleared and vanilla still runs this tick, so water always ends the
                // glide.
                return;
            }

            // Answer yes while a usable elytra is worn and the entity is jumping or in mid-air
            ItemStack chestStack = entity.getItemBySlot(EquipmentSlot.CHEST);
            // With any other chest item, or an elytra about to break, vanilla decides as usual.
            if (chestStack.is(Items.ELYTRA) && !chestStack.nextDamageWillBreak()) {
                // Held jump keeps the glide even on the ground or while climbing.
                if (((LivingEntityAccessor) entity).isJumping()) {
                    // Let the player maintain hop-flight through momentum and gravity drops
                    ci.setReturnValue(true);
                    return;
                }

                // Not jumping: keep the glide as long as the entity is neither on the ground nor climbing
                if (!entity.onGround() && !entity.onClimbable()) {
                    // Without jump, landing or climbing lets vanilla run and possibly end the
                    // flight.
                    ci.setReturnValue(true);
                }
            }
        }
    }

    /**
     * Inject into tick to force the fall flying pose while hopping in mid-air.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;

        // Skip creative and spectator players
        if (entity instanceof Player player && (player.isSpectator() || player.getAbilities().flying)) {
            return;
        }

        // Condition: In mid-air, not in water, not climbing, and holding jump key
        if (!entity.onGround() && !entity.isInWater() && !entity.onClimbable()) {
            if (((LivingEntityAccessor) entity).isJumping()) {
                ItemStack chestStack = entity.getItemBySlot(EquipmentSlot.CHEST);
                if (chestStack.is(Items.ELYTRA)) {
                    // Force the pose to FALL_FLYING
                    entity.setPose(Pose.FALL_FLYING);
                }
            }
        }
    }
}
