/*
 * Rewrites a block's harvest drops into their furnace results when the harvester's held tool has
 * the Auto Smelt enchantment and no Silk Touch. onHarvestDrops first checks the harvester, the
 * tool and both enchantments. It then accepts the block if any one of five ore tests passes: ore
 * block class, ore dictionary name, registry path, the items the block drops, or OreWhitelist.
 * Each drop with a furnace result is replaced by a copy scaled by a random Fortune multiplier, and
 * furnace XP is spawned as orbs when world.field_72995_K is false. Drops with no furnace result
 * pass through unchanged.
 */
package com.example.autosmelter;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockOre;
import net.minecraft.block.BlockRedstoneOre;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

public class AutoSmeltHandler {

    @SubscribeEvent
    public void onHarvestDrops(BlockEvent.HarvestDropsEvent event) {
        EntityPlayer player = event.getHarvester();
        // With no harvester there is no tool to read, so the drops are left as they are.
        if (player == null) return;

        ItemStack tool = player.func_184614_ca();
        if (tool.func_190926_b()) return;

        // Check for custom Auto Smelt enchantment
        if (EnchantmentHelper.func_77506_a(ModEnchantments.AUTO_SMELT, tool) <= 0) return;

        // Check for Silk Touch (Silk Touch takes precedence)
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, tool) > 0) return;

        Block block = event.getState().func_177230_c();
        net.minecraft.block.state.IBlockState state = event.getState();
        net.minecraft.util.math.BlockPos pos = event.getPos();
        net.minecraft.world.World world = event.getWorld();
        
        // The meta value gives checkStack the block's variant, so the ore dictionary lookup in
        // isOre sees the right item form.
        int meta = block.func_176201_c(state);

        // Safety check: Only process ores
        ItemStack checkStack = new ItemStack(block, 1, meta);
        boolean isOreBlock = block instanceof BlockOre || block instanceof BlockRedstoneOre;
        boolean isOreDict = isOre(checkStack);
        boolean isOreRegistry = isOreByRegistryName(block);
        boolean isOreDrop = isOreByDrops(block, world, state, pos);
        boolean isWhitelisted = OreWhitelist.isWhitelisted(block, state);

        // One passing test is enough, but all five are evaluated first, including the drop
        // simulation in isOreByDrops.
        if (!isOreBlock && !isOreDict && !isOreRegistry && !isOreDrop && !isWhitelisted) {
            return;
        }

        ArrayList<ItemStack> newDrops = new ArrayList<>();
        
        // Fortune logic
        int fortuneLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool);
        // The world's own random source supplies the Fortune rolls, one roll per smeltable drop.
        java.util.Random rand = world.field_73012_v;

        for (ItemStack drop : event.getDrops()) {
            ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(drop);
            if (!result.func_190926_b()) {
                ItemStack newStack = result.func_77946_l(); // Copy the template
                
                // Fortune multiplies the count of the smelted drop
                int multiplier = 1;
                // Example with Fortune 2: nextInt(4) gives 0 to 3, minus 1 gives -1 to 2, and
                // clamping gives 0 to 2, so the multiplier is 1, 2 or 3; a roll of 0 or 1 both
                // give 1, so 1 is twice as likely as each other value.
                if (fortuneLevel > 0) {
                    int i = rand.nextInt(fortuneLevel + 2) - 1;
                    if (i < 0) i = 0;
                    multiplier = i + 1;
                }
                
                // The recipe result's own count is replaced: a drop of 1 with multiplier 3 yields
                // 3 items, whatever count the furnace result carries.
                newStack.func_190920_e(drop.func_190916_E() * multiplier);
                
                // The XP lookup uses the furnace result, not the original drop.
                float xp = FurnaceRecipes.func_77602_a().func_151398_b(result);
                if (xp > 0 && !world.field_72995_K) {
                    // XP is per item, so it is scaled by the final count: 3 items at 0.7 each give
                    // 2.1, which becomes an int through MathHelper before orbs are made.
                    int xpVal = net.minecraft.util.math.MathHelper.func_76141_d(newStack.func_190916_E() * xp);
                    // The total is split across several orbs, each worth k as chosen by
                    // EntityXPOrb; every orb spawns at the block's centre.
                    while (xpVal > 0) {
                        int k = net.minecraft.entity.item.EntityXPOrb.func_70527_a(xpVal);
                        xpVal -= k;
                        world.func_72838_d(new net.minecraft.entity.item.EntityXPOrb(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, k));
                    }
                }
                newDrops.add(newStack);
            } else {
                // Drops with no furnace result are kept unchanged and in their original order.
                newDrops.add(drop);
            }
        }

        // The event's own list is emptied and refilled in place rather than swapped for newDrops.
        event.getDrops().clear();
        event.getDrops().addAll(newDrops);
    }

    /**
     * Accepts a stack if any of its ore dictionary names starts with "ore", "gem" or "crystal"; a
     * stack with no names returns false.
     */
    private boolean isOre(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        for (int oreId : OreDictionary.getOreIDs(stack)) {
            String name = OreDictionary.getOreName(oreId);
            if (name.startsWith("ore") || name.startsWith("gem") || name.startsWith("crystal")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plain substring test on the registry path: any path containing "ore", such as "tin_ore",
     * passes.
     */
    private boolean isOreByRegistryName(Block block) {
        net.minecraft.util.ResourceLocation regName = block.getRegistryName();
        if (regName == null) return false;
        String path = regName.func_110623_a().toLowerCase();
        return path.contains("ore");
    }

    /**
     * Simulates the block's drops with Fortune 0 and accepts the block if any drop has an ore, gem
     * or crystal dictionary name, or a registry path containing "raw", "chunk" or "shard".
     */
    private boolean isOreByDrops(Block block, net.minecraft.world.World world, net.minecraft.block.state.IBlockState state, net.minecraft.util.math.BlockPos pos) {
        try {
            net.minecraft.util.NonNullList<ItemStack> drops = net.minecraft.util.NonNullList.func_191196_a();
            block.getDrops(drops, world, pos, state, 0);
            for (ItemStack drop : drops) {
                if (drop == null || drop.func_190926_b()) continue;

                // 1. Check OreDict
                for (int oreId : OreDictionary.getOreIDs(drop)) {
                    String name = OreDictionary.getOreName(oreId);
                    if (name.startsWith("ore") || name.startsWith("gem") || name.startsWith("crystal")) {
                        return true;
                    }
                }

                // 2. Check Registry Name of drop (Raw materials)
                net.minecraft.util.ResourceLocation dropRegName = drop.func_77973_b().getRegistryName();
                if (dropRegName != null) {
                    String path = dropRegName.func_110623_a().toLowerCase();
                    if (path.contains("raw") || path.contains("chunk") || path.contains("shard")) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
