/*
 * Generates veins of PINK_DIAMOND_ORE during world generation, only in the soul_sand_valley biome
 * and only where they replace the func_176223_P state of Blocks.field_150425_aM. On the mod bus,
 * registerFeature registers a custom rule-test type, builds and configures an OreFeature, and
 * registers both forms. On the Forge bus, addFeatureToBiomes then attaches the configured feature
 * to matching biomes. The static fields are shared state that registerFeature fills in, so biome
 * loading and the rule test depend on that handler having run first.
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
public class PinkDiamondOreFeature {
	/**
	 * Both fields stay null until registerFeature assigns them.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	/**
	 * The rule test returns this from func_215180_a, so it reports a null type until
	 * registerFeature has run.
	 */
	private static IRuleTestType<PinkDiamondOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PinkDiamondOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The rule-test type is registered before the feature is built, under the
			// pink_diamond_ore_match id, with the unit codec that serializes INSTANCE.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:pink_diamond_ore_match"),
					() -> PinkDiamondOreFeatureRuleTest.codec);

			// The override only delegates to super, so placement works as in a plain OreFeature,
			// with no dimension check.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The vein size argument is 6. TopSolidRangeConfig(0, 0, 117) makes the range
			// placement draw y as nextInt(117 - 0) + 0, which gives 0 to 116.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(PinkDiamondOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.PINK_DIAMOND_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 117))).func_242728_a().func_242731_b(8);
			event.getRegistry().register(feature.setRegistryName("pink_diamond_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:pink_diamond_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// A ResourceLocation with no namespace gets the minecraft namespace, so this matches
		// minecraft:soul_sand_valley only.
		if (new ResourceLocation("soul_sand_valley").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// The supplier reads configuredFeature each time it is called, not when it is added, so it
		// sees the value registerFeature stored.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PinkDiamondOreFeatureRuleTest extends RuleTest {
		static final PinkDiamondOreFeatureRuleTest INSTANCE = new PinkDiamondOreFeatureRuleTest();
		/**
		 * Codec.unit always decodes to the shared INSTANCE, because the test has no fields to
		 * store.
		 */
		static final Codec<PinkDiamondOreFeatureRuleTest> codec = Codec.unit(() -> {
			return PinkDiamondOreFeatureRuleTest.INSTANCE;
		});

		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// The == test works because block states are shared instances, so only that exact
			// state matches.
			if (blockAt == Blocks.field_150425_aM.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
