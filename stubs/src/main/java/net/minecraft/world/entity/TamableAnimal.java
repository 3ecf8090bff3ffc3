// Stand-in for Minecraft 1.18.2 (the host): an animal a player can tame and own.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class TamableAnimal extends AgeableMob {
    private boolean tamed;
    private UUID owner;

    public TamableAnimal(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean m_21824_() {
        return tamed;
    }

    /** The owner's id, or null. */
    public UUID m_142504_() {
        return owner;
    }

    /** Tamed by, or handed on to, the player with that id. */
    public void tame(UUID owner) {
        this.tamed = true;
        this.owner = owner;
    }
}
