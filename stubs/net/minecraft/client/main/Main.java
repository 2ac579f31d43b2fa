// Stand-in for Minecraft's client: a tick loop whose lines on standard input set the player's state.
package net.minecraft.client.main;

import java.util.List;
import java.util.Scanner;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Main {
    public static void main(String[] args) {
        LocalPlayer player = new LocalPlayer();
        Scanner in = new Scanner(System.in);
        for (int tick = 1; in.hasNextLine(); tick++) {
            List<String> words = List.of(in.nextLine().split(" "));
            player.onGround = words.contains("ground");
            player.inWater = words.contains("water");
            player.climbing = words.contains("climb");
            player.spectator = words.contains("spectator");
            player.getAbilities().flying = words.contains("flying");
            player.setJumping(words.contains("jump"));
            if (words.contains("elytra")) player.chest = new ItemStack(Items.ELYTRA);
            if (words.contains("chestplate")) player.chest = new ItemStack(Items.DIAMOND_CHESTPLATE);
            if (words.contains("worn")) player.chest.damage = 430;
            if (words.contains("glide")) player.startFallFlying();
            player.tick();
            System.out.println("tick " + tick + ": fallFlying=" + player.isFallFlying() + " pose=" + player.getPose()
                    + player.connection.sent);
            player.connection.sent = "";
        }
    }
}
