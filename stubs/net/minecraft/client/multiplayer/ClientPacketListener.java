// Stand-in for Minecraft's ClientPacketListener, keeping what is sent for the tick loop.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;

public class ClientPacketListener {
    public String sent = "";

    public void send(ServerboundPlayerCommandPacket packet) { sent += " sent=" + packet.action(); }
}
