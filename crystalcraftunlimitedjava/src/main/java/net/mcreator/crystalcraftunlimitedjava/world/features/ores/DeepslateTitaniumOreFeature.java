/*
 * Places titanium ore in one dimension by replacing four host block states, wired into the
 * underground-ore stage of every biome that loads. A mod-bus handler registers the rule-test
 * codec, an OreFeature subclass with a dimension guard, and its configured form, storing each in a
 * static field. A Forge-bus handler gives every biome a supplier over configuredFeature, so that
 * field must be set before the supplier is first called, or the supplier returns null.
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
public class DeepslateTitaniumOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Null until registerFeature stores the type returned for the _match codec; the rule test's
	 * func_215180_a returns this field.
	 */
	private static IRuleTestType<DeepslateTitaniumOreFeatureRuleTest> CUSTOM_MATCH = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Deferred read: the supplier sees configuredFeature as it is when generation calls it,
		// not as it was when the biome loaded.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTitaniumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registering a supplier of the unit codec yields the type object the rule test
			// reports.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_titanium_ore_match"), () -> DeepslateTitaniumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The key comes from the world behind the seed reader and is matched by
					// identity, not equals.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// A non-matching dimension returns false without placing; a matching one
					// delegates unchanged to OreFeature.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size is 3 and the range config is bottom offset 0, top offset 0, maximum 8.
			// Titanium's 8 here, against technetium's 5, is the only value that differs between
			// the two features.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(DeepslateTitaniumOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_TITANIUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a()
					.func_242731_b(3);
			// The same path, deepslate_titanium_ore_ores, names the feature in the Forge registry
			// and the configured feature in WorldGenRegistries.field_243653_e.
			event.getRegistry().register(feature.setRegistryName("deepslate_titanium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_titanium_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTitaniumOreFeatureRuleTest extends RuleTest {
		/**
		 * One instance, shared by the ore config and the codec.
		 */
		static final DeepslateTitaniumOreFeatureRuleTest INSTANCE = new DeepslateTitaniumOreFeatureRuleTest();
		/**
		 * A unit codec stores nothing, so decoding can only produce INSTANCE.
		 */
		static final Codec<DeepslateTitaniumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return DeepslateTitaniumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Four identity checks against func_176223_P() states, where any single match sets the
		 * flag. A block in a non-listed state therefore stays unmatched.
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

		/**
		 * Returns CUSTOM_MATCH, which is null before registerFeature runs.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
