/*
 * Registers an ore feature that places deepslate vanadium ore veins, active only in one dimension.
 * Registration runs on the mod bus. It first stores a rule-test type, then creates a
 * dimension-gated OreFeature, wraps it with an ore config and placement settings, and records both
 * the feature and the configured feature in their registries. On the game bus, each biome loading
 * event gets a supplier that hands back the configured feature. The static fields link these steps
 * and remain null before registration.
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
public class DeepslateVanadiumOreFeature {
	/**
	 * Set in registerFeature and used there both for naming and as the base of the configured
	 * feature.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Held statically so the biome supplier can fetch it later; it holds null before
	 * registerFeature assigns it.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Given back by the rule test as its type; null until the registration handler fills it.
	 */
	private static IRuleTestType<DeepslateVanadiumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateVanadiumOreFeatureRuleTest extends RuleTest {
		/**
		 * Only instance of the test; the codec always returns this object, so every reference to
		 * the test is this one.
		 */
		static final DeepslateVanadiumOreFeatureRuleTest INSTANCE = new DeepslateVanadiumOreFeatureRuleTest();
		static final Codec<DeepslateVanadiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return DeepslateVanadiumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Uses reference equality against default states only, so a listed block in another state
		 * does not count. Any one of the four matches returns true, and the random source is
		 * unused.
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
		 * The result comes from the outer static field, so calling this before registerFeature
		 * yields null.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateVanadiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Comes first in the handler so the rule-test type exists before the ore config that
			// uses the test is created.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_vanadium_ore_match"),
					() -> DeepslateVanadiumOreFeatureRuleTest.codec);
			// Subclass that adds a dimension check and otherwise defers entirely to OreFeature.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					boolean dimensionCriteria = false;
					// The dimension key is read from the world behind the seed reader, then
					// compared by reference with a single key.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// A non-matching dimension returns false immediately, so no ore is placed
					// there.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 3 of deepslate vanadium ore, matched through the rule test, then chained
			// placement with range config (0, 0, 5) and a trailing count argument of 4.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(DeepslateVanadiumOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_VANADIUM_ORE.get().func_176223_P(), 3)).func_227228_a_(Placement.field_242907_l.func_227446_a_(
					new TopSolidRangeConfig(0, 0, 5))).func_242728_a().func_242731_b(4);
			// Sets the registry name on the instance already wrapped by configuredFeature before
			// handing it to the Forge registry.
			event.getRegistry().register(feature.setRegistryName("deepslate_vanadium_ore_ores"));
			// Same path as the feature name, under the mod namespace.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_vanadium_ore_ores"),
					configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier defers reading configuredFeature until it is called, and no biome filtering
		// is applied here.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> DeepslateVanadiumOreFeature.configuredFeature);
	}

}
