/*
 * Registers a feature that places the mod's NEON block in the underground-ores stage of every
 * loaded biome. The feature is restricted to the dimension whose key equals World.field_234920_i_.
 * registerFeature first registers the rule-test type, then builds an OreFeature subclass that
 * returns false outside that dimension. It then wraps the feature in a configured feature with
 * vein size 3, whose rule test accepts only the default state of Blocks.field_150377_bs. The
 * shared static fields are empty until that handler runs, and the biome hook's supplier reads them
 * lazily.
 */
package net.mcreator.crystalcraftunlimitedjava.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.feature.template.IRuleTestType;
import net.minecraft.world.gen.feature.template.RuleTest;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.gen.placement.TopSolidRangeConfig;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class NeonFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Stays null until registerFeature registers the codec; the rule test's type getter returns it
	 * as is.
	 */
	private static IRuleTestType<NeonFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// This adds to every biome without checking it; placement is restricted later, inside the
		// overridden method, by dimension instead.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class NeonFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Assigned first in the handler, so INSTANCE reports a registered type by the time it
			// is stored in the config.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:neon_match"), () -> {
				return NeonFeatureRuleTest.codec;
			});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Generate only in the configured dimension
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					// The flag starts false and is set only on an exact dimension key match; any
					// other dimension returns false without delegating.
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234920_i_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 3. TopSolidRangeConfig gets bottom offset 5, top offset 5 and maximum 30,
			// and func_242731_b receives 2, fewer than the 10 passed in the moonstone and obsidian
			// files.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(NeonFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.NEON.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(5, 5, 30))).func_242728_a().func_242731_b(2);
			event.getRegistry().register(feature.setRegistryName("neon_ores"));
			// Uses the same neon_ores path as the feature registration, in the world-generation
			// configured-feature registry.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:neon_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class NeonFeatureRuleTest extends RuleTest {
		static final NeonFeatureRuleTest INSTANCE = new NeonFeatureRuleTest();
		/**
		 * A unit codec: no fields are read or written, and decoding always returns INSTANCE.
		 */
		final static Codec<NeonFeatureRuleTest> codec = Codec.unit(() -> {
			return NeonFeatureRuleTest.INSTANCE;
		});

		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// The == test matches only the exact default-state object, so other states of that
			// block are rejected.
			if (blockAt == Blocks.field_150377_bs.func_176223_P())
				blockCriteria = true;

			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
