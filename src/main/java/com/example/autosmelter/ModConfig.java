package com.example.autosmelter;

import net.minecraftforge.common.config.Config;

@Config(modid = Autosmelter.MODID)
public class ModConfig {
    @Config.Comment("Blocks that count as ores, as modid:blockname or modid:blockname:meta")
    public static String[] oreWhitelist = {};
}
