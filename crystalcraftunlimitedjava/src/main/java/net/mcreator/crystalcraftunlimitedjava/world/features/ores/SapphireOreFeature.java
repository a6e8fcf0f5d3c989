/*
 * Places a custom ore block during world generation, replacing only blocks that match one exact
 * block state, and only when the world's registry key matches one fixed key. On the mod bus,
 * registerFeature first registers the rule-test type, then builds the ore feature and its
 * configured form, and registers both. On the default Forge bus, addFeatureToBiomes hands the
 * configured feature to every biome as it loads. The three static fields are shared state and stay
 * null until registerFeature runs, so the rule test and the biome supplier both rely on that
 * registration having happened first.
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
public class SapphireOreFeature {
	/**
	 * Assigned once in registerFeature to an anonymous OreFeature whose override adds the
	 * world-key check.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Read lazily by the supplier added in addFeatureToBiomes, so its value when generation runs
	 * is what counts, not its value when the biome loads.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Reported by the rule test as its type; it stays null until registerFeature registers the
	 * match codec.
	 */
	private static IRuleTestType<SapphireOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SapphireOreFeatureRuleTest extends RuleTest {
		static final SapphireOreFeatureRuleTest INSTANCE = new SapphireOreFeatureRuleTest();
		/**
		 * The unit codec stores no data and always decodes to the shared INSTANCE, so every
		 * deserialized rule is that same object.
		 */
		static final Codec<SapphireOreFeatureRuleTest> codec = Codec.unit(() -> {
			return SapphireOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Compares with ==, so only that exact state object matches; other states of the same
		 * block do not.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SapphireOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Runs first so that CUSTOM_MATCH is already non-null by the time the configured
			// feature built below can ask INSTANCE for its type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:sapphire_ore_match"),
					() -> SapphireOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The registry key is compared with ==; for any other key the override returns
					// false before the superclass places any block, so no ore appears there.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Combines INSTANCE as the target rule, the ore block's state, OreFeatureConfig's size
			// of 4, and a range placement configured with TopSolidRangeConfig(0, 0, 27).
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(SapphireOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.SAPPHIRE_ORE.get().func_176223_P(), 4)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27))).func_242728_a()
							.func_242731_b(3);
			// Uses the same path, sapphire_ore_ores, that the next call pairs with the mod
			// namespace, so the feature and configured feature entries share a name.
			event.getRegistry().register(feature.setRegistryName("sapphire_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:sapphire_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Added to each loading biome with no filter; the lambda reads configuredFeature only when
		// the supplier is called.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
