/*
 * Places the mod's australian sapphire ore in small veins wherever the rule test finds one of four
 * accepted block states, and adds the configured feature to every biome's underground ore stage.
 * registerFeature, on the mod bus, registers the rule test type, then builds the feature and its
 * configured form and registers both. addFeatureToBiomes, on the Forge bus, hands each biome a
 * supplier of the shared configuredFeature field. Generation is limited by a dimension check in
 * the anonymous OreFeature and by a narrow height range, not by biome.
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
public class AustralianSapphireOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Stays null until registerFeature assigns it; func_215180_a returns this field as the rule
	 * test's type.
	 */
	private static IRuleTestType<AustralianSapphireOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class AustralianSapphireOreFeatureRuleTest extends RuleTest {
		/**
		 * Codec.unit always decodes to this single instance, since the rule test holds no state.
		 */
		static final AustralianSapphireOreFeatureRuleTest INSTANCE = new AustralianSapphireOreFeatureRuleTest();
		static final Codec<AustralianSapphireOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});
		/**
		 * The checks only ever set the flag to true, so their order does not matter. A block
		 * matches if it is the default state of any of the four listed blocks.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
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
	private static class AustralianSapphireOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered first, so the type exists before the configured feature below wraps
			// INSTANCE.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:australian_sapphire_ore_match"),
					() -> AustralianSapphireOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The World's registry key is compared by reference with
					// World.field_234918_g_. A mismatch returns false, so super never places ore
					// in other dimensions even though every biome lists the feature.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_) {
						dimensionCriteria = true;
					}
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Veins of size 3, the smallest in these ore files; the range placement with bottom
			// offset 0, top offset 0 and maximum 5 draws heights from 0 to 4 only. The final
			// func_242731_b call takes 4, not 3 as in the sibling ores.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(AustralianSapphireOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.AUSTRALIAN_SAPPHIRE_ORE.get().func_176223_P(), 3))
					.func_227228_a_(
							Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 5)))
					.func_242728_a().func_242731_b(4);
			// The feature is registered through Forge, and the configured feature is put into the
			// world-gen registry by hand under the same path in the mod's namespace.
			event.getRegistry().register(feature.setRegistryName("australian_sapphire_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:australian_sapphire_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Added to every biome. The lambda defers reading configuredFeature until generation asks
		// for it, so it returns null if registerFeature has not run yet.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
