/*
 * JUnit tests that load the mod once with the helpers in Example, then drive it through posted
 * events and an in-memory World. They cover registration by name, auto smelt drop replacement with
 * field_185308_t and experience, vein mining limits and matching, the case-insensitive whitelist
 * and tooltips. loadMod sets the whitelist, furnace recipes and ore names before load(), then
 * registers claimNorth, which cancels any break at NORTH. Most tests build a fresh World, break
 * ORIGIN and read back the spawned item and orb entities.
 */
package com.example.autosmelter;

import static com.example.autosmelter.Example.*;
import static com.example.autosmelter.ModEnchantments.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.*;

import org.junit.*;

import net.minecraft.block.*;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.*;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

public class AutosmelterTest {
    /**
     * Both are whitelisted in loadMod under differently cased names, MARBLE only at meta 1 and
     * BASALT at any meta; both smelt, but neither is a BlockOre or has an ore name.
     */
    static final Block MARBLE = new Block().setRegistryName("test:marble"), BASALT = new Block().setRegistryName("test:basalt");
    /**
     * A second block under the oreGold ore name with a registry name different from GOLD_ORE, used
     * to check that vein mining joins blocks by shared ore name.
     */
    static final Block OTHER_GOLD = new Block().setRegistryName("other:gold_ore");
    /**
     * Neighbours of ORIGIN as the BlockPos code computes them: x+1, x-1, y+1 and z-1.
     */
    static final BlockPos EAST = ORIGIN.func_177974_f(), WEST = ORIGIN.func_177976_e(), UP = ORIGIN.func_177984_a(), NORTH = ORIGIN.func_177978_c();
    /**
     * How describe renders one gold ingot: the count, a space, then the registry name.
     */
    static final String INGOT = "1 minecraft:gold_ingot";

    @BeforeClass
    public static void loadMod() {
        // The mixed case checks that matching ignores case; the trailing :1 limits marble to meta
        // 1 (meta 2 stays raw in the whitelist test), while basalt has no meta and counts at any.
        ModConfig.oreWhitelist = new String[] {"Test:MARBLE:1", "TEST:Basalt"};
        Item smooth = new Item().setRegistryName("test:smooth");
        // All three smelt to test:smooth at meta 0, so the 0.7 experience is stored once against
        // that shared result; stone's recipe shows that a smeltable non-ore is still left alone.
        for (Block block : asList(MARBLE, BASALT, STONE)) FurnaceRecipes.func_77602_a().func_151394_a(new ItemStack(block, 1, 0), new ItemStack(smooth, 1, 0), 0.7F);
        // Only meta 0 of each gold block gets the oreGold name, which is why the meta 1 gold
        // placed at WEST is not joined to the vein.
        for (Block block : asList(GOLD_ORE, OTHER_GOLD)) OreDictionary.registerOre("oreGold", new ItemStack(block, 1, 0));
        // Config, recipes and ore names are all in place before load() posts registration and
        // calls init.
        load();
        // Registering the class object adds its static @SubscribeEvent methods; because this comes
        // after load(), claimNorth runs after every listener that load() added.
        MinecraftForge.EVENT_BUS.register(AutosmelterTest.class);
    }

    @SubscribeEvent
    public static void claimNorth(BlockEvent.BreakEvent event) { event.setCanceled(event.getPos().equals(NORTH)); }

    /**
     * Each listed position gets the same state; every other position reads as air.
     */
    private static World world(IBlockState state, BlockPos... positions) {
        World world = new World();
        for (BlockPos pos : positions) world.func_175656_a(pos, state);
        return world;
    }

    /**
     * Breaks a single block at ORIGIN through the full event path and returns the spawned item
     * stacks as strings.
     */
    private static List<String> mine(IBlockState state, EntityPlayer player) {
        World world = world(state, ORIGIN);
        breakBlock(world, ORIGIN, player);
        return items(world);
    }

    /**
     * Posts HarvestDropsEvent directly, skipping the break and getDrops, with the whitelisted
     * marble meta 1 state at ORIGIN, so the block counts as an ore whatever the drops are. The
     * list is a mutable copy so handlers can replace entries, and the result reflects their
     * changes.
     */
    private static List<String> harvestMarble(World world, EntityPlayer player, ItemStack... drops) {
        List<ItemStack> list = new ArrayList<>(asList(drops));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, ORIGIN, MARBLE.func_176203_a(1), list, player));
        return describe(list);
    }

    @Test
    public void loadRegistersBothEnchantmentsByName() {
        // These pass only if MODID is autosmelter, since registration keys each enchantment by its
        // registry name.
        assertSame(AUTO_SMELT, Enchantment.func_180305_b("autosmelter:auto_smelt"));
        assertSame(VEIN_MINER, Enchantment.func_180305_b("autosmelter:vein_miner"));
    }

    @Test
    public void autoSmeltDropsTheFurnaceResultOfAnOre() {
        // Gold ore's own drop is replaced by the recipe from Example's static block: one ingot.
        assertEquals(asList(INGOT), mine(GOLD_ORE.func_176223_P(), player(false, AUTO_SMELT)));
    }

    @Test
    public void autoSmeltLeavesDropsWithSilkTouchWithoutEnchantmentOrPlayerAndForNonOres() {
        List<String> ore = asList("1 minecraft:gold_ore");
        // With field_185306_r also on the tool, the raw ore is expected to drop unchanged.
        assertEquals(ore, mine(GOLD_ORE.func_176223_P(), player(false, AUTO_SMELT, Enchantments.field_185306_r)));
        assertEquals(ore, mine(GOLD_ORE.func_176223_P(), player(false)));
        // Stone has a furnace recipe from loadMod, but it is neither an ore nor whitelisted, so it
        // drops as stone.
        assertEquals(asList("1 minecraft:stone"), mine(STONE.func_176223_P(), player(false, AUTO_SMELT)));
        // A null harvester leaves even whitelisted marble unsmelted.
        assertEquals(asList("1 test:marble"), harvestMarble(new World(), null, new ItemStack(MARBLE, 1, 0)));
    }

    @Test
    public void autoSmeltMultipliesByCountAndFortunePassesUnsmeltableDropsAndFloorsExperience() {
        // Level 1 of field_185308_t; harvestMarble bypasses getDrops, so any multiplying here
        // comes from the mod's drop handler reading the tool.
        EntityPlayer player = player(false, AUTO_SMELT, Enchantments.field_185308_t);
        Set<String> seen = new TreeSet<>();
        for (int i = 0; i < 200; i++) {
            // The ingot has no furnace recipe, so it passes through unchanged in first place; the
            // 2 basalt become test:smooth with the count 2 times a random factor.
            List<String> drops = harvestMarble(new World(), player, new ItemStack(GOLD_INGOT, 1, 0), new ItemStack(BASALT, 2, 0));
            assertEquals(INGOT, drops.get(0));
            seen.add(drops.get(1));
        }
        // Over 200 runs both results must appear, and nothing else: 2 × 1 = 2 and 2 × 2 = 4.
        assertEquals(new TreeSet<>(asList("2 test:smooth", "4 test:smooth")), seen);

        World world = new World();
        // Without field_185308_t, three marble smelt at 0.7 each: 3 × 0.7 = 2.1, floored to 2.
        harvestMarble(world, player(false, AUTO_SMELT), new ItemStack(MARBLE, 3, 0));
        assertEquals(2, experience(world));
    }

    @Test
    public void veinMinerBreaksTheConnectedOresThroughAutoSmelt() {
        // Three gold ores along x with stone above ORIGIN; the vein is ORIGIN plus two neighbours.
        World world = goldVein();
        EntityPlayer player = player(true, VEIN_MINER, AUTO_SMELT);
        breakBlock(world, ORIGIN, player);
        assertEquals(asList(INGOT, INGOT, INGOT), items(world));
        // breakBlock applies no damage itself, so all 3 points, one per mined block, come from the
        // mod's handlers.
        assertEquals(3, player.func_184614_ca().func_77952_i());
    }

    @Test
    public void veinMinerDoesNothingWhenNotSneakingWithoutEnchantmentOrForNonOres() {
        // One player has vein miner but is not sneaking; the other sneaks without the enchantment.
        // Neither should remove the neighbour at EAST.
        for (EntityPlayer player : asList(player(false, VEIN_MINER), player(true))) {
            World world = goldVein();
            breakBlock(world, ORIGIN, player);
            assertFalse(world.func_175623_d(EAST));
        }
        // Two adjacent stones: stone is not an ore, so the sneaking vein miner leaves EAST.
        World stone = world(STONE.func_176223_P(), ORIGIN, EAST);
        breakBlock(stone, ORIGIN, player(true, VEIN_MINER));
        assertFalse(stone.func_175623_d(EAST));
    }

    @Test
    public void veinMinerStopsAt64BlocksAndDropsTheirExperience() {
        // An ore with no registry name that yields 2 experience per block; describe prints its
        // items as null, and only their count is checked.
        Block xpOre = new BlockOre() {
            @Override
            public int getExpDrop(IBlockState state, World world, BlockPos pos, int fortune) { return 2; }
        };
        World world = new World();
        // Fills a 5×5×5 cube of 125 ores: x = i % 5, y = i / 5 % 5, z = i / 25; for example, i =
        // 37 lands at (2, 2, 1).
        for (int i = 0; i < 125; i++) world.func_175656_a(new BlockPos(i % 5, i / 5 % 5, i / 25), xpOre.func_176223_P());
        breakBlock(world, ORIGIN, player(true, VEIN_MINER));
        // Only 64 of the 125 connected blocks are mined, ORIGIN included.
        assertEquals(64, items(world).size());
        // 64 blocks × 2 experience = 128, so ORIGIN's experience counts too, though the harvest in
        // breakBlock drops none itself.
        assertEquals(128, experience(world));
    }

    @Test
    public void veinMinerJoinsSharedOreNamesAndLitWithUnlitRedstoneAndLeavesOtherBlocks() {
        World world = world(GOLD_ORE.func_176223_P(), ORIGIN);
        // EAST shares the oreGold name with GOLD_ORE under a different registry name and is
        // expected to be mined.
        world.func_175656_a(EAST, OTHER_GOLD.func_176223_P());
        world.func_175656_a(WEST, GOLD_ORE.func_176203_a(1));
        world.func_175656_a(UP, STONE.func_176223_P());
        // NORTH is a matching gold ore, but claimNorth cancels its break, so it must stay.
        world.func_175656_a(NORTH, GOLD_ORE.func_176223_P());
        breakBlock(world, ORIGIN, player(true, VEIN_MINER));
        // Expected: EAST mined; WEST (meta 1, no oreGold name), UP (stone) and NORTH (cancelled)
        // kept.
        assertEquals(asList(true, false, false, false), asList(world.func_175623_d(EAST), world.func_175623_d(WEST), world.func_175623_d(UP), world.func_175623_d(NORTH)));

        // Two separate BlockRedstoneOre instances with no registry or ore names; the east one is
        // still expected to join the vein.
        World redstone = world(new BlockRedstoneOre().func_176223_P(), ORIGIN);
        redstone.func_175656_a(EAST, new BlockRedstoneOre().func_176223_P());
        breakBlock(redstone, ORIGIN, player(true, VEIN_MINER));
        assertTrue(redstone.func_175623_d(EAST));
    }

    @Test
    public void whitelistedBlocksCountAsOresInAnyCaseWithOrWithoutMeta() {
        // Meta 1 matches Test:MARBLE:1 and smelts; meta 2 below does not match and drops raw
        // marble.
        assertEquals(asList("1 test:smooth"), mine(MARBLE.func_176203_a(1), player(false, AUTO_SMELT)));
        assertEquals(asList("1 test:marble"), mine(MARBLE.func_176203_a(2), player(false, AUTO_SMELT)));
        // Basalt is whitelisted without meta, so both blocks are vein-mined and both smelt.
        World world = world(BASALT.func_176223_P(), ORIGIN, EAST);
        breakBlock(world, ORIGIN, player(true, VEIN_MINER, AUTO_SMELT));
        assertEquals(asList("1 test:smooth", "1 test:smooth"), items(world));
    }

    @Test
    public void tooltipDescribesEachEnchantmentOnTheToolThatCarriesIt() {
        // With both enchantments there are exactly two lines, auto smelt first.
        List<String> lines = tooltip(player(false, AUTO_SMELT, VEIN_MINER).func_184614_ca());
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).startsWith("Auto Smelt") && lines.get(1).startsWith("Vein Miner"));
        assertEquals(1, tooltip(player(false, AUTO_SMELT).func_184614_ca()).size());
        // A tool carrying only field_185308_t gets no lines.
        assertEquals(asList(), tooltip(player(false, Enchantments.field_185308_t).func_184614_ca()));
    }
}
