// Host stand-in.
package net.minecraft.block;

import java.util.*;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    private final Map<Integer, IBlockState> states = new HashMap<>();

    public IBlockState func_176203_a(int meta) { return states.computeIfAbsent(meta, State::new); }
    public IBlockState func_176223_P() { return func_176203_a(0); }
    public int func_176201_c(IBlockState state) { return ((State) state).meta; }

    public void getDrops(NonNullList<ItemStack> drops, World world, BlockPos pos, IBlockState state, int fortune) {
        drops.add(new ItemStack(this, 1, 0));
    }

    public int getExpDrop(IBlockState state, World world, BlockPos pos, int fortune) { return 0; }

    /**
     * Unlike the game's harvest, this ignores silk touch, stats and exhaustion and keeps every
     * drop without a chance roll.
     */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack tool) {
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getDrops(drops, world, pos, state, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, pos, state, drops, player));
        for (ItemStack drop : drops) world.func_72838_d(new EntityItem(world, drop));
    }

    public void func_180637_b(World world, BlockPos pos, int amount) {
        while (!world.field_72995_K && amount > 0) {
            int size = EntityXPOrb.func_70527_a(amount);
            amount -= size;
            world.func_72838_d(new EntityXPOrb(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, size));
        }
    }

    private class State implements IBlockState {
        final int meta;
        State(int meta) { this.meta = meta; }
        public Block func_177230_c() { return Block.this; }
    }
}
