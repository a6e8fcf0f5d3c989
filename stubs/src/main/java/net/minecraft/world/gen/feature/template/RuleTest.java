// Stand-in for the game (1.16.5 API), not the real thing.
package net.minecraft.world.gen.feature.template;

import java.util.Random;

import net.minecraft.block.BlockState;

/** Decides which blocks a feature may replace. */
public abstract class RuleTest {
	public abstract boolean func_215181_a(BlockState state, Random random);

	/** The registered type this rule is saved as. */
	protected abstract IRuleTestType<?> func_215180_a();
}
