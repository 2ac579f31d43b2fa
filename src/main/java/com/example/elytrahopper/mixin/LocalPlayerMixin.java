package com.example.elytrahopper.mixin;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A client-side mixin for the LocalPlayer class.
 * This handles the 'hasFlown' caching logic
 * to resume the server's fall-flight state upon jumping mid-air.
 */
@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin {

    /**
     * Stores whether the player has ever glided in the current flight session.
     */
    private boolean hasFlown = false;

    /**
     * This runs before the rest of the tick, so the checks below see the state left by the
     * previous tick.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        LocalPlayer player = (LocalPlayer) (Object) this;

        // Skip spectator and creative flying modes
        if (player.isSpectator() || player.getAbilities().flying) {
            return;
        }

        // 1. Reset the flight state on landing, swimming, or climbing
        if (player.onGround() || player.isInWater() || player.onClimbable()) {
            // Landing, water or climbing ends the session, so a later mid-air jump only restarts
            // flight after a fresh glide.
            hasFlown = false;
            if (player.isInWater() && player.isFallFlying()) {
                ((EntityAccessor) player).invokeSetSharedFlag(7, false);
            }
        }

        // 2. Keep track of standard glides (standard elytra flight while the fall flight flag is true)
        if (player.isFallFlying()) {
            // This comes after the reset, so gliding while touching the ground still marks the
            // session as flown.
            hasFlown = true;
        }

        // 3. The Elytra Hop Trigger:
        // If the player has fallen out of flight while in mid-air,
        // but they are holding jump, and they have flown in this session, reinitialize flight immediately.
        if (hasFlown && !player.onGround() && !player.isFallFlying() && !player.isInWater() && !player.onClimbable()) {
            ItemStack chestStack = player.getItemBySlot(EquipmentSlot.CHEST);
            if (chestStack.is(Items.ELYTRA) && !chestStack.nextDamageWillBreak()) {
                // Setting the local flag makes isFallFlying true next tick, which stops the packet
                // being sent again until the flag is cleared.
                if (((LivingEntityAccessor) player).isJumping()) {
                    // Dispatch the START_FALL_FLYING command packet to sync server side state
                    player.connection.send(new ServerboundPlayerCommandPacket(player, ServerboundPlayerCommandPacket.Action.START_FALL_FLYING));

                    // Force local client tracking state to true
                    ((EntityAccessor) player).invokeSetSharedFlag(7, true);
                }
            }
        }
    }
}
