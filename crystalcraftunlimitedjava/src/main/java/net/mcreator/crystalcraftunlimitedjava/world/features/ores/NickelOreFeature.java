/*
 * Registers a feature that places the mod's NICKEL_ORE block in the underground-ores stage of
 * every loaded biome, but only where the world's dimension key equals World.field_234918_g_.
 * registerFeature registers the rule-test type, builds an OreFeature subclass that returns false
 * in any other dimension, and wraps it in a configured feature with vein size 6. Its rule test
 * accepts the default states of four blocks. The static fields start null and are filled by that
 * handler, which the biome hook's lazily read supplier relies on.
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
public class NickelOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Null until registerFeature assigns it; the rule test's type getter returns it unchanged.
	 */
	private static IRuleTestType<NickelOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every loaded biome gets this supplier. It reads configuredFeature when invoked, so the
		// value depends on registerFeature having assigned it by then.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class NickelOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered before the configured feature, so the type reported by INSTANCE is set
			// when the config holding it is registered.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:nickel_ore_match"), () -> {
				return NickelOreFeatureRuleTest.codec;
			});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Generate only in the configured dimension
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					// Unlike the other ore files, this one compares against World.field_234918_g_.
					// A mismatch returns false before the superclass runs.
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 6. TopSolidRangeConfig gets bottom offset 0, top offset 0 and maximum 22,
			// and 2 is passed to func_242731_b.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(NickelOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.NICKEL_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22))).func_242728_a().func_242731_b(2);
			event.getRegistry().register(feature.setRegistryName("nickel_ore_ores"));
			// Stored under the same nickel_ore_ores path as the feature, in the configured-feature
			// registry.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:nickel_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class NickelOreFeatureRuleTest extends RuleTest {
		static final NickelOreFeatureRuleTest INSTANCE = new NickelOreFeatureRuleTest();
		/**
		 * The codec stores nothing, and decoding always returns INSTANCE.
		 */
		final static Codec<NickelOreFeatureRuleTest> codec = Codec.unit(() -> {
			return NickelOreFeatureRuleTest.INSTANCE;
		});

		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Each check only sets the flag and never clears it, so the result is true when the
			// state equals any one of the four default states. The order of the checks does not
			// change the result.
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196650_c.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196654_e.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196656_g.func_176223_P())
				blockCriteria = true;

			// False for every state other than those four defaults, including non-default states
			// of the same blocks.
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
