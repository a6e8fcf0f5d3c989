/*
 * Adds veins of DEEPSLATE_AMBER_ORE to world generation. A vein may replace the exact state of any
 * of four listed blocks, and only in worlds whose key is World.field_234918_g_. When the Feature
 * registry event reaches the mod-bus handler, it registers the rule test type, then creates and
 * configures the ore feature, storing each in a static field. Each biome load adds a supplier of
 * that field to the underground ores stage, so nothing valid reaches generation until the handler
 * has run.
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
public class DeepslateAmberOreFeature {
	/**
	 * Assigned once by registerFeature; this field, configuredFeature and CUSTOM_MATCH are null
	 * before that.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<CustomRuleTest> CUSTOM_MATCH = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The field is read inside the lambda, so the supplier returns the configured feature
		// assigned during registration rather than the null present at class load.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class CustomRuleTest extends RuleTest {
		/**
		 * Serves as the sole instance: the unit codec produces it without reading any data, and
		 * the configured feature uses it as its replace target.
		 */
		static final CustomRuleTest INSTANCE = new CustomRuleTest();
		static final Codec<CustomRuleTest> codec = Codec.unit(() -> INSTANCE);
		/**
		 * Only the exact default states of these four blocks can be replaced, since the comparison
		 * is by identity. Duplicated checks would be harmless.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Once any check sets the flag, no later check clears it. For example, the state from
			// field_196650_c sets it on the second check and stays true, while null or an unlisted
			// state returns false.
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
			// Yields null if called before registerFeature has assigned CUSTOM_MATCH.
			return CUSTOM_MATCH;
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateAmberOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The rule test type is registered first, so CustomRuleTest has a type to report once
			// the configured feature below is built around INSTANCE.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_amber_ore_match"), () -> CustomRuleTest.codec);
			feature = (new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The key must be the same object as World.field_234918_g_; any other key
					// returns false with no blocks placed, and a match leaves placement to
					// OreFeature.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			});
			// Same setup as DeepslateAluminiumOreFeature: vein size 6, TopSolidRangeConfig with 0,
			// 0 and 8, and func_242731_b with 1. Only the ore block differs, taken from
			// DEEPSLATE_AMBER_ORE.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(CustomRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_AMBER_ORE.get().func_176223_P(), 6)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a().func_242731_b(1);
			// The feature is registered under deepslate_amber_ore_ores, and the next line stores
			// the configured feature under the same path with the crystalcraft_unlimited_java
			// namespace.
			event.getRegistry().register(feature.setRegistryName("deepslate_amber_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_amber_ore_ores"), configuredFeature);
		}
	}
}
