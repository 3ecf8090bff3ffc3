// Stand-in for Minecraft 1.18.2 (the host): a negative age is time left as a baby, a positive
// age a breeding cooldown; the level moves it one step toward 0 each tick.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AgeableMob extends LivingEntity {
    private int age;

    public AgeableMob(EntityType<?> type, Level level) {
        super(type, level);
    }

    public int m_146764_() {
        return age;
    }

    public void m_146762_(int age) {
        this.age = age;
    }

    /** A baby: age below 0. */
    public boolean m_6162_() {
        return age < 0;
    }
}
