package com.welratra;

import com.welratra.registry.ModItems;
import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "welratra", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DragonDocumentsHandler {

    // NBT keys
    private static final String TAG_TAMED_AT  = "welratra_tamed_at";
    private static final String TAG_TAMER_UUID = "welratra_tamer_uuid";

    private static final String ISLE_OF_BERK_MODID = "isleofberk";

    /**
     * Returns fixed text rather than null. A null UUID or a missing server gives "Unknown owner",
     * and a UUID that is neither online nor in the profile cache gives "Unknown owner (offline)".
     */
    private static String nameFromUUID(Level level, UUID uuid) {
        if (uuid == null) return "Unknown owner";
        if (level.m_142572_() == null) return "Unknown owner";

        // Try online player first
        Player online = level.m_142572_().m_6846_().m_11259_(uuid);
        if (online != null) {
            return online.m_36316_().getName();
        }

        // Then the cached profile of an offline player
        MinecraftServer server = level.m_142572_();
        Optional<GameProfile> profile = server.m_129927_().m_11002_(uuid);
        return profile.map(GameProfile::getName).orElse("Unknown owner (offline)");
    }

    @SubscribeEvent
    public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        Player player = event.getPlayer();
        Level level = event.getWorld();
        Entity target = event.getTarget();

        // only main hand
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        // only when holding our documents
        ItemStack held = player.m_21205_();
        if (held.m_41720_() != ModItems.DRAGON_DOCUMENTS.get()) return;

        // server only
        if (level.f_46443_) return;

        if (!(target instanceof LivingEntity)) return;
        LivingEntity living = (LivingEntity) target;

        // check namespace
        ResourceLocation typeId = living.m_6095_().getRegistryName();
        if (typeId == null) return;
        if (!ISLE_OF_BERK_MODID.equals(typeId.m_135827_())) return;

        // make sure it's a tamed TamableAnimal
        if (!(living instanceof TamableAnimal) || !((TamableAnimal) living).m_21824_()) {
            player.m_5661_(new TextComponent("This dragon is not recognized as tamed.").m_130940_(ChatFormatting.BLUE), false);
            // Even the failure message cancels with SUCCESS, so the documents never reach normal
            // item use.
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        TamableAnimal tamable = (TamableAnimal) living;

        CompoundTag persist = living.getPersistentData();

        // If we haven't yet recorded the tamer, capture the current owner's UUID
        if (!persist.m_128403_(TAG_TAMER_UUID) && tamable.m_142504_() != null) {
            // Only the first reading records the tamer, so "Original tamer" is the owner at that
            // moment. Later ownership changes only alter the current owner line.
            persist.m_128362_(TAG_TAMER_UUID, tamable.m_142504_());

        }
        // Ensure a tamed timestamp exists; if not, store current game time
        if (!persist.m_128441_(TAG_TAMED_AT)) {
            // Likewise, the stored time is the game time of the first reading, not of the taming
            // itself, and it never changes afterwards.
            persist.m_128356_(TAG_TAMED_AT, level.m_46467_());
        }

        // Extract original tamer's name (may be unknown)
        String originalTamerName = persist.m_128403_(TAG_TAMER_UUID)
                ? nameFromUUID(level, persist.m_128342_(TAG_TAMER_UUID))
                : "Unknown tamer";

        // Extract current owner name (if present)
        String currentOwnerName = nameFromUUID(level, tamable.m_142504_());

        // Prepare timestamp
        long tamedGameTime = persist.m_128454_(TAG_TAMED_AT);
        long ticksPerDay = 24000L;
        // Example: 30500 ticks gives day 1, at 6500 ticks into that day.
        long day = tamedGameTime / ticksPerDay;
        long timeInDay = tamedGameTime % ticksPerDay;
        // convert to a 24h style (hh:mm) based on tick -> minutes-of-day approximations:
        // 0 ticks = 06:00 (sunrise), so adjust: hours = ((timeInDay / 1000) + 6) % 24
        int hours = (int)(((timeInDay / 1000L) + 6L) % 24L);
        // Continuing the example, 6500 gives (6 + 6) % 24 = 12 hours and 500 * 60 / 1000 = 30
        // minutes, shown as "Day 1 at 12:30". A value of 18000 ticks into a day wraps to 00:00.
        int minutes = (int)((timeInDay % 1000L) * 60L / 1000L);

        // Build message lines
        Component line1 = new TextComponent("Original tamer: " + originalTamerName + " | Current owner: " + currentOwnerName)
                .m_130940_(ChatFormatting.BLUE);
        Component line2 = new TextComponent(String.format("Recorded tame time: Day %d at %02d:%02d", day, hours, minutes))
                .m_130940_(ChatFormatting.BLUE);

        // send to player
        player.m_5661_(line1, false);
        player.m_5661_(line2, false);

        // Ownership particles at the dragon
        if (level instanceof ServerLevel) {
            ServerLevel serverLevel = (ServerLevel) level;
            // The cast is guarded because only ServerLevel has this call. The sounds below play
            // either way.
            serverLevel.m_8767_(ParticleTypes.f_123809_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 20, 0.5, 0.8, 0.5, 0.0);
            serverLevel.m_8767_(ParticleTypes.f_123748_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 15, 0.4, 0.6, 0.4, 0.0);
        }

        // Sounds at the dragon and at the player
        level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12211_, SoundSource.PLAYERS, 1.0f, 1.2f);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11713_, SoundSource.PLAYERS, 0.8f, 1.0f);

        // Cancel event so the item isn't used via normal interaction chain
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
