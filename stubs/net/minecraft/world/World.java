// Host stand-in.
package net.minecraft.world;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public class World {
    private static final IBlockState AIR = new Block().func_176223_P();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final Random field_73012_v = new Random();
    public boolean field_72995_K;

    public IBlockState func_180495_p(BlockPos pos) { return states.getOrDefault(pos, AIR); }
    public void func_175656_a(BlockPos pos, IBlockState state) { states.put(pos, state); }
    public void func_175698_g(BlockPos pos) { states.remove(pos); }
    /**
     * Only an absent position counts as air; the game checks the stored block.
     */
    public boolean func_175623_d(BlockPos pos) { return !states.containsKey(pos); }
    public void func_72838_d(Entity entity) { field_72996_f.add(entity); }
}
