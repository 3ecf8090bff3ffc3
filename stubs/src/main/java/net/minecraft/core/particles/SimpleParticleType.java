// Stand-in for Minecraft 1.18.2 (the host): a particle type, named after its field.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {
    @Override
    public String toString() {
        return name;
    }
}
