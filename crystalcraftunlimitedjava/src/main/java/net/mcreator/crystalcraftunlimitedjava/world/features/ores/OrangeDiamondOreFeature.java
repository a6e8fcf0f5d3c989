/*
 * Adds orange diamond ore to underground ores, but only in two named biomes, with no dimension
 * filter. The biome handler checks the biome name and then adds a supplier that reads the
 * configured-feature field at generation time. The mod-bus handler fills that field after
 * registering the rule-test type and the feature. The rule test replaces one block default state.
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
public class OrangeDiamondOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Biome ids without a namespace default to minecraft, so these match the vanilla
		// nether_wastes and crimson_forest. Any other biome, including a mod biome with the same
		// path, returns early without the feature.
		boolean biomeCriteria = false;
		if (new ResourceLocation("nether_wastes").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("crimson_forest").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// The supplier defers the read; if registration has not run yet, the field is still null
		// at this point.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> OrangeDiamondOreFeature.configuredFeature);
	}

	private static IRuleTestType<OrangeDiamondOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class OrangeDiamondOreFeatureRuleTest extends RuleTest {
		static final OrangeDiamondOreFeatureRuleTest INSTANCE = new OrangeDiamondOreFeatureRuleTest();
		static final Codec<OrangeDiamondOreFeatureRuleTest> codec = Codec.unit(() -> {
			return OrangeDiamondOreFeatureRuleTest.INSTANCE;
		});
		/**
		 * A single reference comparison: true only for that block's default state, and false for
		 * everything else, including the same block with changed properties.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150424_aL.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
	    }

	    protected IRuleTestType<?> func_215180_a() {
	    	return CUSTOM_MATCH;
	    }
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class OrangeDiamondOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {

			// Must run before the configured feature is built so the rule test can report its
			// type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:orange_diamond_ore_match"), () -> {
				return OrangeDiamondOreFeatureRuleTest.codec;
			});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				// Unlike the olivine, onyx and opal features, this has no dimension check. It
				// delegates straight to the inherited placement, so the biome filter above is the
				// only restriction.
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size is 6 of orange diamond ore, the range maximum is 117 with offsets 0 and 0,
			// and 4 is passed to the last chained call. The maximum is far higher than the 5 to 27
			// used for olivine, onyx and opal.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(OrangeDiamondOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.ORANGE_DIAMOND_ORE.get().func_176223_P(), 6)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 117)))
					.func_242728_a().func_242731_b(4);
			event.getRegistry().register(feature.setRegistryName("orange_diamond_ore_ores"));
			// Registered under the namespaced id orange_diamond_ore_ores, matching the path given
			// to the feature on the line above.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:orange_diamond_ore_ores"),
					configuredFeature);
		}
	}
}
