// Stand-in for Minecraft 1.18.2 (the host): an entity with its id, persistent data and riding; it
// stands at the origin. A vehicle takes one rider.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Entity {
    /** Its level. */
    public final Level f_19853_;
    protected UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final CompoundTag persistentData = new CompoundTag();
    private boolean removed;
    private boolean sneaking;
    private Entity vehicle;
    private Entity passenger;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public UUID m_142081_() {
        return uuid;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public double m_20185_() {
        return 0;
    }

    public double m_20186_() {
        return 0;
    }

    public double m_20189_() {
        return 0;
    }

    /** Alive: not removed from its level. */
    public boolean m_6084_() {
        return !removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    /** Kept for the entity's life (Forge's addition). */
    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** Starts riding the vehicle; false when it already has a rider. */
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle.passenger != null || vehicle == this) return false;
        m_8127_();
        vehicle.passenger = this;
        this.vehicle = vehicle;
        return true;
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public Entity m_20202_() {
        return vehicle;
    }

    /** Gets off the vehicle. */
    public void m_8127_() {
        if (vehicle != null) vehicle.passenger = null;
        vehicle = null;
    }

    public boolean m_6047_() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
