// Stand-in for Minecraft 1.18.2 (the host): a sound, named after its field.
package net.minecraft.sounds;

public record SoundEvent(String name) {
    @Override
    public String toString() {
        return name;
    }
}
