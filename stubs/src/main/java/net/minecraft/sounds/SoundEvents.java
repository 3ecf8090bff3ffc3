// Stand-in for Minecraft 1.18.2 (the host): the sounds WelraTra plays.
package net.minecraft.sounds;

/**
 * Holds only five sounds, each named after its own field rather than a registered sound id as in
 * Minecraft.
 */
public class SoundEvents {
    public static final SoundEvent f_11739_ = new SoundEvent("f_11739_");
    public static final SoundEvent f_12210_ = new SoundEvent("f_12210_");
    public static final SoundEvent f_12211_ = new SoundEvent("f_12211_");
    public static final SoundEvent f_11713_ = new SoundEvent("f_11713_");
    public static final SoundEvent f_11772_ = new SoundEvent("f_11772_");
}
