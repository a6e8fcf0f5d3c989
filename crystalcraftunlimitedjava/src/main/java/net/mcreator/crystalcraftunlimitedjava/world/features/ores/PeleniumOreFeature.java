/*
 * Adds an ore vein that replaces one block state, and only in biomes named nether_wastes. The
 * registry handler stores a single-block rule test, an OreFeature that does no filtering of its
 * own, and a configured feature with vein size 4 and a 0 to 117 range. addFeatureToBiomes adds
 * that feature to the underground-ores stage of matching biomes only.
 */
package net.mcreator.crystalcraftunlimitedjava.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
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

/**
 * Puts addFeatureToBiomes on the Forge bus, where biome loading events arrive.
 */
@Mod.EventBusSubscriber
public class PeleniumOreFeature {
	/**
	 * Each field is null until registerFeature fills it in.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<PeleniumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PeleniumOreFeatureRuleTest extends RuleTest {
		/**
		 * One shared instance, used by the ore config and decoded by the codec.
		 */
		static final PeleniumOreFeatureRuleTest INSTANCE = new PeleniumOreFeatureRuleTest();

		static final Codec<PeleniumOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		/**
		 * A single identity check against the state from func_176223_P: any other state, even one
		 * equal by equals, returns false.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150424_aL.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Returns null if called before registerFeature has run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PeleniumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Stores the value returned for the pelenium_ore_match key, with the unit codec as its
			// supplier.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:pelenium_ore_match"),
					() -> PeleniumOreFeatureRuleTest.codec);

			// Unlike the peacock and peridot features, this override only delegates to super and
			// adds no world check. Limiting the ore to certain places is left to the biome filter
			// below.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};

			// Vein size 4 with TopSolidRangeConfig(0, 0, 117), then func_242728_a and
			// func_242731_b with 4.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(PeleniumOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.PELENIUM_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 117)))
					.func_242728_a().func_242731_b(4);

			// The feature is registered as pelenium_ore_ores, and the configured feature under the
			// same path in the mod namespace.
			event.getRegistry().register(feature.setRegistryName("pelenium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:pelenium_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// A ResourceLocation without a namespace takes the default minecraft namespace, so only an
		// event whose name equals that exact location passes. Every other biome returns early and
		// gets no supplier.
		boolean biomeCriteria = false;
		if (new ResourceLocation("nether_wastes").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
