/*
 * Mod entry point: at initialization it fills OreWhitelist and then registers the three event
 * handlers on the Forge event bus.
 */
package com.example.autosmelter;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = Autosmelter.MODID, name = Autosmelter.NAME, version = Autosmelter.VERSION)
public class Autosmelter {
    public static final String MODID = "autosmelter";
    public static final String NAME = "Autosmelter";
    public static final String VERSION = "2.1.2";

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Runs before the handlers are registered, so the whitelist set is filled before any
        // handler can query it.
        OreWhitelist.init();
        MinecraftForge.EVENT_BUS.register(new AutoSmeltHandler());
        MinecraftForge.EVENT_BUS.register(new VeinMinerHandler());
        MinecraftForge.EVENT_BUS.register(new TooltipHandler());
    }
}
