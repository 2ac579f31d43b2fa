// Stand-in for Minecraft's ClientPacketListener: keeps what is sent until the tick loop prints it.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;

public class ClientPacketListener {
    public String sent = "";

    public void send(ServerboundPlayerCommandPacket packet) { sent += " sent=" + packet.action(); }
}
