/*
 * Adds a yurium ore vein that replaces a single kind of block, and only in the underground-ore
 * stage of the crimson_forest biome. The mod-bus handler registers the rule test type, then builds
 * and registers the configured feature. It stores both in static fields that the rule test and
 * addFeatureToBiomes read later, so that handler has to run before either is used.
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

@Mod.EventBusSubscriber
public class YuriumOreFeature {

	private static Feature<OreFeatureConfig> feature = null;

	private static ConfiguredFeature<?, ?> configuredFeature = null;

	/**
	 * Stays null until registerFeature assigns it, and func_215180_a returns whatever it holds at
	 * call time.
	 */
	private static IRuleTestType<YuriumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class YuriumOreFeatureRuleTest extends RuleTest {

		static final YuriumOreFeatureRuleTest INSTANCE = new YuriumOreFeatureRuleTest();

		static final Codec<YuriumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Only one check: blockAt must be the very default-state object of Blocks.field_150424_aL.
		 * That block in another state, or any other block, yields false.
		 */
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150424_aL.func_176223_P()) {
				blockCriteria = true;
			}
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}

	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class YuriumOreFeatureRegisterHandler {

		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:yurium_ore_match"),
					() -> YuriumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {

				// A plain pass-through to OreFeature with no dimension check, so the biome filter
				// and the rule test alone limit where the vein can appear.
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					return super.func_241855_a(world, generator, rand, pos, config);
				}

			};
			// Vein size 4; the range config gets bottom offset 0, top offset 0 and maximum 117,
			// the highest maximum among these ore features, and func_242731_b receives 5.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(YuriumOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.YURIUM_ORE.get().func_176223_P(), 4))

					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 117))).func_242728_a().func_242731_b(5);
			event.getRegistry().register(feature.setRegistryName("yurium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:yurium_ore_ores"), configuredFeature);
		}

	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// Exact match only: without a namespace the name resolves to minecraft:crimson_forest. A
		// null or any other name leaves the flag false, and the method returns before anything is
		// added.
		if (new ResourceLocation("crimson_forest").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

}
