// Host stand-in.
package net.minecraft.item;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();

    public static Item func_150898_a(Block block) {
        // Creates an item on demand; the game looks up the registered one.
        return BLOCK_ITEMS.computeIfAbsent(block, b -> b.getRegistryName() == null ? new Item() : new Item().setRegistryName(b.getRegistryName().toString()));
    }
}
