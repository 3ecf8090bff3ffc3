/*
 * Keeps tagged living entities pinned at an m_146764_ value of -24000. BabySerumHandler calls
 * track when it applies the tag, and onEntityJoinWorld re-registers any tagged entity as it enters
 * a server level. onServerTick walks TRACKED every 20 ticks, level by level: it drops entries
 * whose entity is missing, not alive per m_6084_, or untagged, and resets the value on the rest.
 * TRACKED is held only in memory, so the persistent tag is what lets entities be found again after
 * a reload.
 */
package com.welratra;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "welratra")
public final class AlwaysBabyTickHandler {
    /**
     * BabySerumHandler writes this key and BabyDragonRideHandler reads it, so all three strings
     * must match or treated mobs stop being tracked or ridden.
     */
    private static final String PERMA_BABY_TAG = "welratra_permanent_baby";
    /**
     * Between passes a tracked mob can drift for up to 19 ticks before it is reset.
     */
    private static final int ENFORCE_EVERY_TICKS = 20; // check once per second
    // private constructor to prevent instantiation
    private AlwaysBabyTickHandler() { }

    // Entities that must stay babies, tracked by UUID per dimension
    private static final Map<ResourceKey<Level>, Set<UUID>> TRACKED = new ConcurrentHashMap<>();

    // register an entity for baby enforcement (server side only)
    public static void track(LivingEntity entity) {
        // Client-side copies are ignored, so every stored UUID belongs to a server level where the
        // tick loop can look it up.
        if (!(entity.f_19853_ instanceof ServerLevel)) return;
        ResourceKey<Level> dim = ((ServerLevel) entity.f_19853_).m_46472_();
        // Set semantics make repeated calls for the same entity harmless, e.g. once from the serum
        // and again when it rejoins the world.
        TRACKED.computeIfAbsent(dim, k -> ConcurrentHashMap.newKeySet()).add(entity.m_142081_());
    }

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent ev) {
        if (ev.getWorld().m_5776_()) return;
        if (ev.getEntity() instanceof LivingEntity) {
            LivingEntity le = (LivingEntity) ev.getEntity();
            CompoundTag nbt = le.getPersistentData();
            // Re-tracking on join restores entries lost when TRACKED was pruned or rebuilt empty,
            // as long as the tag is still in persistent data.
            if (nbt.m_128471_(PERMA_BABY_TAG)) {
                track(le);
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent ev) {
        // The event fires in both phases each tick; filtering to END runs the pass once per tick.
        if (ev.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
        // only run every ENFORCE_EVERY_TICKS server ticks
        if ((server.m_129921_() % ENFORCE_EVERY_TICKS) != 0) return;

        for (ServerLevel level : server.m_129785_()) {
            ResourceKey<Level> dim = level.m_46472_();
            Set<UUID> set = TRACKED.get(dim);
            if (set == null || set.isEmpty()) continue;
            Iterator<UUID> it = set.iterator();
            while (it.hasNext()) {
                UUID id = it.next();
                // The lookup is per level, so an entity that changed dimension is not found here
                // and is dropped, then re-added by onEntityJoinWorld in its new level.
                Entity e = level.m_8791_(id);
                if (e == null || !(e instanceof LivingEntity) || !((LivingEntity) e).m_6084_()) {
                    // remove dead / unloaded entries
                    it.remove();
                    continue;
                }
                LivingEntity living = (LivingEntity) e;
                // If entity no longer has the tag, remove from tracked list
                if (!living.getPersistentData().m_128471_(PERMA_BABY_TAG)) {
                    it.remove();
                    continue;
                }
                // enforce baby
                if (living instanceof AgeableMob) {
                    AgeableMob ageable = (AgeableMob) living;
                    // Resets when m_6162_ is false or the value is above -24000, e.g. -23980 goes
                    // back to -24000; non-AgeableMob entries stay tracked but are never changed.
                    if (!ageable.m_6162_() || ageable.m_146764_() > -24000) {
                        // force baby by setting age to -24000 (baby for a long time)
                        ageable.m_146762_(-24000);
                    }
                }
            }
        }
    }
}
