/*
 * Holds the ore whitelist as a static string array that starts empty; the tests fill it before
 * loading the mod.
 */
package com.example.autosmelter;

import net.minecraftforge.common.config.Config;

@Config(modid = Autosmelter.MODID)
public class ModConfig {
    public static String[] oreWhitelist = {};
}
