/*
 * Registers a custom ore vein that may replace only a single block, and only in one dimension, and
 * attaches it to the underground ore stage of every loading biome. On the mod bus, the nested
 * register handler builds the rule-test type, the feature and its configured form in that order
 * and stores them in shared static fields. On the default Forge bus, addFeatureToBiomes supplies
 * the configured feature lazily through a lambda, so the field is read only when world generation
 * asks for it.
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
public class DeepslateMalachiteOreFeature {
	/**
	 * All three fields start as null and are assigned only inside registerFeature; code that reads
	 * them earlier sees null.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<DeepslateMalachiteOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateMalachiteOreFeatureRuleTest extends RuleTest {
		/**
		 * The unit codec always returns this singleton, so encoding and decoding carry no data
		 * beyond the registered type.
		 */
		static final DeepslateMalachiteOreFeatureRuleTest INSTANCE = new DeepslateMalachiteOreFeatureRuleTest();
		static final Codec<DeepslateMalachiteOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});
		/**
		 * Only one block qualifies, and it matches only in its default state, because the
		 * comparison is by reference.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// The result is exactly the outcome of the single comparison below; any other block,
			// or any other state of the same block, leaves it false.
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}
		/**
		 * Returns the type registered in registerFeature, so this is null until that handler has
		 * run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateMalachiteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// This runs before the feature is built so that the rule test's type is set by the
			// time the configured feature holding INSTANCE is registered.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_malachite_ore_match"),
					() -> DeepslateMalachiteOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Only a dimension key identical to World.field_234918_g_ passes. Every other
					// key returns false, so no blocks are placed there and the superclass is never
					// reached.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The vein size passed to OreFeatureConfig is 4, and the target state is the default
			// state of the mod's ore block. The range config is (0, 0, 8), and func_242731_b is
			// given 1 here.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(DeepslateMalachiteOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_MALACHITE_ORE.get().func_176223_P(), 4))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a().func_242731_b(1);
			// The Forge registry gets the feature itself, and the world-gen registry below gets
			// the configured feature under a namespaced key.
			event.getRegistry().register(feature.setRegistryName("deepslate_malachite_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_malachite_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier defers the read of configuredFeature until it is called, so it returns null
		// before registerFeature runs. The entry is added for every biome unconditionally.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
