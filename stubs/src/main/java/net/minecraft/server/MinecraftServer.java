// Stand-in for Minecraft 1.18.2 (the host): a server with one level; tick() counts the tick,
// ticks the level and posts ServerTickEvent START and END.
package net.minecraft.server;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final ServerLevel overworld =
            new ServerLevel(this, new ResourceKey<>(new ResourceLocation("minecraft", "overworld")));
    private final PlayerList players = new PlayerList();
    private final GameProfileCache profiles = new GameProfileCache();
    private int tickCount;

    /** Starts the server: it becomes the current one. */
    public MinecraftServer() {
        ServerLifecycleHooks.setCurrentServer(this);
    }

    public int m_129921_() {
        return tickCount;
    }

    public Iterable<ServerLevel> m_129785_() {
        return List.of(overworld);
    }

    public PlayerList m_6846_() {
        return players;
    }

    public GameProfileCache m_129927_() {
        return profiles;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        tickCount++;
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** A player joins: online, remembered by the profile cache for good, and in the level. */
    public void join(Player player) {
        players.add(player);
        profiles.add(player.m_36316_());
        overworld.addEntity(player);
    }

    /** A player leaves: only offline. */
    public void leave(Player player) {
        players.remove(player);
        overworld.removeEntity(player);
    }
}
