/*
 * Adds cinnabar ore veins to overworld generation. The mod-bus registry handler registers a
 * rule-test type, builds an ore feature that is active in a single dimension, configures its ore
 * and placement, and registers the feature and the configured feature. The Forge-bus biome handler
 * then appends the configured feature to each biome's underground ores stage. The static fields
 * link these steps, and all are null until the registry event fires.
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
public class CinnabarOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * The rule test's type getter returns this field, so it gives null before registerFeature
	 * runs.
	 */
	private static IRuleTestType<CinnabarOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class CinnabarOreFeatureRuleTest extends RuleTest {
		/**
		 * A single stateless instance is shared by the codec and the ore config.
		 */
		static final CinnabarOreFeatureRuleTest INSTANCE = new CinnabarOreFeatureRuleTest();
		/**
		 * Codec.unit carries no data and always decodes back to INSTANCE.
		 */
		static final Codec<CinnabarOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		// Ore may replace stone, granite, diorite and andesite
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Matches use == on each block's default state, so other states fail; the result is
			// true if any check succeeds.
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196650_c.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196654_e.func_176223_P())
				blockCriteria = true;
			if (blockAt == Blocks.field_196656_g.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class CinnabarOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Gives the rule test its registered type under cinnabar_ore_match ahead of building
			// the config that contains it.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:cinnabar_ore_match"), () -> CinnabarOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {

					// Only generate in the overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					// Passes only when the dimension key is the same reference as
					// World.field_234918_g_.
					boolean dimensionCriteria = false;

					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;

					// Outside that dimension, the method returns false and places nothing.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The ore config pairs the rule test with the cinnabar ore default state and a vein
			// size of 4. The range config uses offsets of 0 and a maximum of 8, and the last call
			// is given 3.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(CinnabarOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.CINNABAR_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a()
					.func_242731_b(3);
			// The bare path is shared with the configured-feature key below.
			event.getRegistry().register(feature.setRegistryName("cinnabar_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:cinnabar_ore_ores"), configuredFeature);
		}
	}

	/**
	 * There is no biome filter, so the ore can appear in any biome that passes the dimension gate.
	 */
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Because configuredFeature is read through a supplier, the value set at registration is
		// the one used during generation.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
