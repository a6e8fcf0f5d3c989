/*
 * Adds a tin ore vein to world generation by way of shared static fields and three event handlers.
 * registerFeature, on the mod bus, registers the rule-test type before anything else. It then
 * builds an OreFeature that only generates in one dimension, configures it with vein size and
 * placement, and registers both the feature and its configured form. addFeatureToBiomes, on the
 * Forge bus, then appends the configured feature to each loading biome's underground-ore stage.
 * The rule test lets veins replace only one kind of block.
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
public class TinOreFeature {
	/**
	 * Null until registerFeature fills it in; biome suppliers read it lazily.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * The rule test returns this as its type, so the type is null before registration.
	 */
	private static IRuleTestType<TinOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class TinOreFeatureRuleTest extends RuleTest {
		static final TinOreFeatureRuleTest INSTANCE = new TinOreFeatureRuleTest();
		/**
		 * The codec holds no fields and always yields the single INSTANCE.
		 */
		static final Codec<TinOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Passes only if blockAt is the same object as one block's default state, so any state
			// other than that default returns false.
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		/**
		 * Needed when the configured feature's rule test is serialized, since the codec is looked
		 * up through this type.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class TinOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered ahead of the configured feature, so the test's type is already set by the
			// time anything can ask for it.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:tin_ore_match"),
					() -> TinOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// Returns false in every dimension but World.field_234918_g_, so the parent
					// generator is skipped there and no tin appears.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Sets a vein size of 4 blocks of the tin ore's default state, limited to what the
			// rule test accepts. The range config has offsets of 0 and a maximum of 27, and the
			// final chained call here gets 2.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(TinOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.TIN_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27)))
					.func_242728_a().func_242731_b(2);
			// Forge supplies the namespace for this bare name, giving the same path as the
			// configured-feature key.
			event.getRegistry().register(feature.setRegistryName("tin_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:tin_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda defers reading configuredFeature until generation asks for it. Every loading
		// biome receives the feature, with no filter.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
