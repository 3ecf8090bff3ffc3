// Stand-in for Minecraft 1.18.2 (the host): a server level. It holds its entities, posts
// EntityJoinWorldEvent when one is added, ages its ageable mobs each tick, and keeps the count of
// each particle it was asked to send, for a run to show.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();
    public final Map<SimpleParticleType, Integer> particles = new LinkedHashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_142572_() {
        return server;
    }

    /** The entity with that id in this level, or null. */
    public Entity m_8791_(UUID id) {
        return entities.get(id);
    }

    /** Sends particles to clients; a count of 0 sends one, moving at (dx, dy, dz) times speed. */
    public void m_8767_(SimpleParticleType particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        particles.merge(particle, Math.max(count, 1), Integer::sum);
    }

    public void addEntity(Entity entity) {
        entities.put(entity.m_142081_(), entity);
        entity.setRemoved(false);
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.m_142081_());
        entity.setRemoved(true);
    }

    /** Advances game time and moves each ageable mob's age one step toward 0. */
    public void tick() {
        gameTime++;
        for (Entity entity : entities.values()) {
            if (entity instanceof AgeableMob mob) {
                mob.m_146762_(mob.m_146764_() - Integer.signum(mob.m_146764_()));
            }
        }
    }
}
