package com.welratra.registry;

import com.welratra.WelraTra;
import com.welratra.item.BabySerumItem;
import com.welratra.item.DragonDocumentsItem;
import com.welratra.item.DragonGrowthSerumItem;
import com.welratra.item.DragonScentsItem;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Must be registered on the mod event bus, which WelraTra does. Calling get() on an entry
     * before registration runs fails.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, WelraTra.MOD_ID);

    /**
     * Each name becomes an id under the welratra namespace, e.g. welratra:dragon_scents.
     * Renaming one orphans items already saved in worlds. All four items share one creative tab.
     */
    public static final RegistryObject<Item> DRAGON_GROWTH_SERUM = ITEMS.register("dragon_growth_serum",
        () -> new DragonGrowthSerumItem(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    public static final RegistryObject<Item> DRAGON_DOCUMENTS = ITEMS.register("dragon_documents",
            () -> new DragonDocumentsItem(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    public static final RegistryObject<Item> DRAGON_SCENTS = ITEMS.register("dragon_scents",
            () -> new DragonScentsItem(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    public static final RegistryObject<Item> BABY_SERUM = ITEMS.register("baby_serum",
            () -> new BabySerumItem(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

}
