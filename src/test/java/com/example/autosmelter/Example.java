/*
 * Shared fixtures and a runnable demo. Static fields supply gold ore, stone, the ingot and the
 * origin, and a static block adds the ore-to-ingot furnace recipe when the class initialises.
 * load() registers ModEnchantments on the bus, posts the enchantment Register event and calls
 * init, in that order. breakBlock replays a player break through the event bus, while items,
 * experience and tooltip read the results back as strings, totals or lines.
 */
package com.example.autosmelter;

import java.util.*;

import net.minecraft.block.*;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.*;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

/** Loads the mod and vein-mines a small gold vein. */
public class Example {
    /**
     * A BlockOre under the name minecraft:gold_ore, so describe prints that name for a raw drop.
     */
    static final Block GOLD_ORE = new BlockOre().setRegistryName("minecraft:gold_ore");
    static final Block STONE = new Block().setRegistryName("minecraft:stone");
    static final Item GOLD_INGOT = new Item().setRegistryName("minecraft:gold_ingot");
    /**
     * Every break in the demo and tests starts here, and AutosmelterTest derives its neighbours
     * from it.
     */
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    static {
        // Gold ore at meta 0 smelts to one ingot for 1.0 experience. This runs when the class
        // initialises, which AutosmelterTest triggers through its static fields before loadMod.
        FurnaceRecipes.func_77602_a().func_151394_a(new ItemStack(GOLD_ORE, 1, 0), new ItemStack(GOLD_INGOT, 1, 0), 1.0F);
    }

    public static void main(String[] args) {
        // Must come first: the name lookups below return null until the Register event has been
        // posted.
        load();
        World world = goldVein();
        EntityPlayer player = player(true, Enchantment.func_180305_b("autosmelter:vein_miner"), Enchantment.func_180305_b("autosmelter:auto_smelt"));
        // The same setup as the vein test, which expects three ingots and tool damage 3.
        breakBlock(world, ORIGIN, player);
        System.out.println("items: " + items(world));
        System.out.println("experience: " + experience(world));
        System.out.println("tool damage: " + player.func_184614_ca().func_77952_i());
        System.out.println("tooltip: " + tooltip(player.func_184614_ca()));
    }

    static void load() {
        Autosmelter mod = new Autosmelter();
        // Forge puts each @Mod.EventBusSubscriber class on the bus.
        MinecraftForge.EVENT_BUS.register(ModEnchantments.class);
        // Must follow the register call above, because post reaches only listeners already on the
        // bus; field_185264_b is the registry that the name lookups read.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Enchantment.field_185264_b));
        // init comes after the enchantments are registered.
        mod.init(new FMLInitializationEvent());
    }

    static World goldVein() {
        World world = new World();
        // Three gold ores at x 0, 1 and 2, each touching the next; the stone above ORIGIN is a
        // non-ore neighbour that vein mining has to leave.
        for (int x = 0; x < 3; x++) world.func_175656_a(new BlockPos(x, 0, 0), GOLD_ORE.func_176223_P());
        world.func_175656_a(ORIGIN.func_177984_a(), STONE.func_176223_P());
        return world;
    }

    static EntityPlayer player(boolean sneaking, Enchantment... enchantments) {
        // A plain item at damage 0, so any damage read later comes from event handlers; breakBlock
        // never damages it.
        ItemStack pickaxe = new ItemStack(new Item(), 1, 0);
        // Each enchantment goes on at level 1, which is above zero for any level check.
        for (Enchantment enchantment : enchantments) pickaxe.func_77966_a(enchantment, 1);
        EntityPlayer player = new EntityPlayer();
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, pickaxe);
        // Sets the flag that func_70093_af returns.
        player.func_70095_a(sneaking);
        return player;
    }

    /** As the game does: posts the break; unless cancelled, removes and harvests what is left. */
    static void breakBlock(World world, BlockPos pos, EntityPlayer player) {
        // The state is read before anything changes, so the harvest below still gets the original
        // block after removal.
        IBlockState state = world.func_180495_p(pos);
        // Stops without harvesting if a listener cancelled the break, or if a listener has already
        // cleared this position, so no block is harvested twice.
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player)) || world.func_175623_d(pos)) return;
        // Removal comes before the harvest, so handlers of HarvestDropsEvent see pos as empty.
        world.func_175698_g(pos);
        // The tile entity is null; the tool is the player's main-hand stack, whose field_185308_t
        // level becomes the fortune passed to getDrops.
        state.func_177230_c().func_180657_a(world, player, pos, state, null, player.func_184614_ca());
    }

    static List<String> items(World world) {
        List<ItemStack> items = new ArrayList<>();
        // Keeps only EntityItem stacks, in spawn order; orbs are skipped.
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem) items.add(((EntityItem) entity).func_92059_d());
        }
        return describe(items);
    }

    static List<String> describe(List<ItemStack> stacks) {
        List<String> names = new ArrayList<>();
        // For example, a stack of 2 test:smooth gives "2 test:smooth", and an item without a
        // registry name prints "null".
        for (ItemStack stack : stacks) names.add(stack.func_190916_E() + " " + stack.func_77973_b().getRegistryName());
        return names;
    }

    static int experience(World world) {
        int total = 0;
        for (Entity entity : world.field_72996_f) {
            // Only the total counts, not how it was split into orbs: 2 experience spawned as two
            // orbs of 1 still sums to 2.
            if (entity instanceof EntityXPOrb) total += ((EntityXPOrb) entity).field_70530_e;
        }
        return total;
    }

    static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        // Handlers append to this fresh list, so an empty result means no handler added a line.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        return lines;
    }
}
