/*
 * Keeps a lowercased set of configured block ids that count as ores alongside the handlers' other
 * ore tests. init must run before isWhitelisted; otherwise isWhitelisted sees an empty set.
 */
package com.example.autosmelter;

import java.util.HashSet;
import java.util.Set;

public class OreWhitelist {
    private static final Set<String> BLOCKS = new HashSet<>();

    public static void init() {
        // Entries are "modid:blockname", optionally followed by ":meta"
        for (String entry : ModConfig.oreWhitelist) {
            BLOCKS.add(entry.toLowerCase());
        }
    }

    public static boolean isWhitelisted(net.minecraft.block.Block block, net.minecraft.block.state.IBlockState state) {
        net.minecraft.util.ResourceLocation regName = block.getRegistryName();
        if (regName == null) return false;
        
        int meta = block.func_176201_c(state);
        // A block "modid:blockname" at meta 2 matches either the entry "modid:blockname:2" or the
        // bare "modid:blockname"; lowercasing both sides makes matching case-insensitive.
        String entryWithMeta = regName.toString().toLowerCase() + ":" + meta;
        String entryNoMeta = regName.toString().toLowerCase();

        return BLOCKS.contains(entryWithMeta) || BLOCKS.contains(entryNoMeta);
    }
}
