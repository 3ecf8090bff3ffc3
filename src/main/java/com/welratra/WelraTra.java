/*
 * Mod entry point: the constructor initializes GeckoLib, attaches the ModItems deferred register
 * to the mod event bus so the items are created when registration runs, registers this instance on
 * the Forge bus and logs whether each expected dependency is loaded.
 */
package com.welratra;

import com.welratra.registry.ModItems;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib3.GeckoLib;

@Mod("welratra")
public class WelraTra {

    public static final String MOD_ID = "welratra";
    public static final Logger LOGGER = LogManager.getLogger();

    public WelraTra() {
        GeckoLib.initialize();

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);

        MinecraftForge.EVENT_BUS.register(this);

        logDependencyPresence("isleofberk", "Isle of Berk");
        logDependencyPresence("iobvariantloader", "Isle of Berk Variant Loader");
        logDependencyPresence("geckolib3", "Geckolib");
    }

    /**
     * A missing mod is only logged at error level; loading carries on either way.
     */
    private void logDependencyPresence(String modId, String friendlyName) {
        if (ModList.get().isLoaded(modId)) {
            LOGGER.info("[WelraTra] Detected dependency: {} ({})", friendlyName, modId);
        } else {
            LOGGER.error("[WelraTra] REQUIRED dependency MISSING: {} ({})", friendlyName, modId);
        }
    }
}
