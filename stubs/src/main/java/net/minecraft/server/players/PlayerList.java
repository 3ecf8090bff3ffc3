// Stand-in for Minecraft 1.18.2 (the host): the online players.
package net.minecraft.server.players;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class PlayerList {
    private final Map<UUID, Player> online = new HashMap<>();

    /** The online player with that id, or null. */
    public Player m_11259_(UUID id) {
        return online.get(id);
    }

    public void add(Player player) {
        online.put(player.m_142081_(), player);
    }

    public void remove(Player player) {
        online.remove(player.m_142081_());
    }
}
