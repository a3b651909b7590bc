/*
 * Breaks a connected group of matching ore blocks when a sneaking player breaks an ore with a tool
 * that has the Vein Miner enchantment. onBlockBreak applies the same five ore tests as the
 * auto-smelt handler. It then sets the static isVeinMining flag and runs mineVein, a breadth-first
 * walk over the six face neighbours that breaks at most MAX_BLOCKS blocks. Each extra block gets
 * its own BreakEvent on the Forge bus, so the flag keeps onBlockBreak from starting a nested walk
 * for those. Because the flag is static, every instance shares it.
 */
package com.example.autosmelter;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockOre;
import net.minecraft.block.BlockRedstoneOre;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

public class VeinMinerHandler {

    /**
     * Caps the number of broken positions in one walk, origin included; mineVein compares it with
     * visited.size().
     */
    private static final int MAX_BLOCKS = 64;
    private static boolean isVeinMining = false;

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // The BreakEvents that mineVein posts come back here; the flag makes them return at once
        // instead of starting a nested walk.
        if (isVeinMining) return; // Prevent recursion

        EntityPlayer player = event.getPlayer();
        if (player == null) return;

        // Must be sneaking to vein mine
        if (!player.func_70093_af()) return;

        ItemStack tool = player.func_184614_ca();
        if (tool.func_190926_b()) return;

        // Check for Vein Miner enchantment
        if (EnchantmentHelper.func_77506_a(ModEnchantments.VEIN_MINER, tool) <= 0) return;

        net.minecraft.block.state.IBlockState state = event.getState();
        Block block = state.func_177230_c();
        net.minecraft.util.math.BlockPos originPos = event.getPos();
        net.minecraft.world.World world = event.getWorld();
        
        int meta = block.func_176201_c(state);

        // Only process if the broken block is an ore
        ItemStack checkStack = new ItemStack(block, 1, meta);
        boolean isOreBlock = block instanceof BlockOre || block instanceof BlockRedstoneOre;
        boolean isOreDict = isOre(checkStack);
        boolean isOreRegistry = isOreByRegistryName(block);
        boolean isOreDrop = isOreByDrops(block, world, state, originPos);
        boolean isWhitelisted = OreWhitelist.isWhitelisted(block, state);

        // One passing ore test is enough; only the origin block is tested this way, and later
        // blocks are matched against it in mineVein.
        if (!isOreBlock && !isOreDict && !isOreRegistry && !isOreDrop && !isWhitelisted) {
            return;
        }

        // The finally block clears the flag even if mineVein throws, so later breaks are not
        // ignored.
        try {
            isVeinMining = true;
            mineVein(world, originPos, block, checkStack, meta, player, tool, new HashSet<>());
        } finally {
            isVeinMining = false;
        }
    }

    /**
     * Breadth-first walk from originPos. visited holds only positions actually broken, so its size
     * counts broken blocks against MAX_BLOCKS. The walk ends when the queue empties, the cap is
     * reached, or the tool test after damage triggers.
     */
    private void mineVein(net.minecraft.world.World world, net.minecraft.util.math.BlockPos originPos, Block targetBlock, ItemStack targetStack, int targetMeta, EntityPlayer player, ItemStack tool, Set<net.minecraft.util.math.BlockPos> visited) {
        LinkedList<net.minecraft.util.math.BlockPos> queue = new LinkedList<>();
        queue.add(originPos);

        while (!queue.isEmpty() && visited.size() < MAX_BLOCKS) {
            net.minecraft.util.math.BlockPos currentPos = queue.poll();
            // Neighbours are queued without checking, so one position can sit in the queue several
            // times; repeats of broken positions are dropped here.
            if (visited.contains(currentPos)) continue;

            net.minecraft.block.state.IBlockState currentState = world.func_180495_p(currentPos);
            Block currentBlock = currentState.func_177230_c();
            int currentMeta = currentBlock.func_176201_c(currentState);
            ItemStack currentStack = new ItemStack(currentBlock, 1, currentMeta);

            // Check if it's the SAME ore type OR in the same OreDict group (e.g. any Tin Ore)
            // Also handle the Redstone Ore state swap (lit vs unlit)
            boolean sameBlock = currentBlock == targetBlock && currentMeta == targetMeta;
            // Two blocks of different types also match when their item stacks share any ore
            // dictionary id, so different blocks under one ore name join the same vein.
            boolean sameType = (currentBlock instanceof BlockRedstoneOre && targetBlock instanceof BlockRedstoneOre) || isSameOreDict(targetStack, currentStack);

            if (sameBlock || sameType) {
                // The origin's break event is this one.
                if (!currentPos.equals(originPos) && MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, currentPos, currentState, player))) continue;
                // Marked only after the break is allowed, so refused positions do not count toward
                // the cap.
                visited.add(currentPos);

                // Ensure correct drops by using the harvester and tool
                currentBlock.func_180657_a(world, player, currentPos, currentState, null, tool);
                
                // XP uses the tool's Fortune level
                int fortune = EnchantmentHelper.func_77506_a(net.minecraft.init.Enchantments.field_185308_t, tool);
                // Fortune from the tool is passed in so the block computes its XP the same way for
                // every broken position, origin included.
                int xpDrop = currentBlock.getExpDrop(currentState, world, currentPos, fortune);
                
                if (xpDrop > 0) {
                    currentBlock.func_180637_b(world, currentPos, xpDrop);
                }
                
                // The origin is processed here as well, inside the break event that started the
                // walk.
                world.func_175698_g(currentPos);
                
                tool.func_77972_a(1, player);
                // The same test that makes onBlockBreak return early ends the walk here, after the
                // damage call.
                if (tool.func_190926_b()) break;
                
                // Add neighbors
                queue.add(currentPos.func_177984_a());
                queue.add(currentPos.func_177977_b());
                queue.add(currentPos.func_177978_c());
                queue.add(currentPos.func_177968_d());
                queue.add(currentPos.func_177974_f());
                queue.add(currentPos.func_177976_e());
            }
        }
    }

    /**
     * Accepts a stack if any ore dictionary name starts with "ore", "gem" or "crystal"; a stack
     * with no names returns false.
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
     * Matches if the two stacks share at least one ore dictionary id: target ids {3, 7} and
     * current ids {7} give true, while either list being empty gives false.
     */
    private boolean isSameOreDict(ItemStack target, ItemStack current) {
        if (target.func_190926_b() || current.func_190926_b()) return false;
        int[] targetIds = OreDictionary.getOreIDs(target);
        int[] currentIds = OreDictionary.getOreIDs(current);
        
        for (int tId : targetIds) {
            for (int cId : currentIds) {
                if (tId == cId) return true;
            }
        }
        return false;
    }

    /**
     * Substring test on the registry path, so any path containing "ore" passes.
     */
    private boolean isOreByRegistryName(Block block) {
        net.minecraft.util.ResourceLocation regName = block.getRegistryName();
        if (regName == null) return false;
        return regName.func_110623_a().toLowerCase().contains("ore");
    }

    /**
     * Simulates drops with Fortune 0 and accepts if a drop has an ore, gem or crystal dictionary
     * name or a path containing "raw", "chunk" or "shard". Any exception falls through to false.
     */
    private boolean isOreByDrops(Block block, net.minecraft.world.World world, net.minecraft.block.state.IBlockState state, net.minecraft.util.math.BlockPos pos) {
        try {
            net.minecraft.util.NonNullList<ItemStack> drops = net.minecraft.util.NonNullList.func_191196_a();
            block.getDrops(drops, world, pos, state, 0);
            for (ItemStack drop : drops) {
                if (drop == null || drop.func_190926_b()) continue;
                for (int oreId : OreDictionary.getOreIDs(drop)) {
                    String name = OreDictionary.getOreName(oreId);
                    if (name.startsWith("ore") || name.startsWith("gem") || name.startsWith("crystal")) return true;
                }
                net.minecraft.util.ResourceLocation dropRegName = drop.func_77973_b().getRegistryName();
                if (dropRegName != null) {
                    String path = dropRegName.func_110623_a().toLowerCase();
                    if (path.contains("raw") || path.contains("chunk") || path.contains("shard")) return true;
                }
            }
        } catch (Exception e) {}
        return false;
    }
}
