/*
 * Generates the sardonyx ore block by replacing one exact block state underground, gated to a
 * single world registry key. registerFeature runs on the mod bus and must come first: it registers
 * the rule-test type, then creates the ore feature with its dimension guard, wraps it in a
 * configured feature, and registers both under the sardonyx_ore names. addFeatureToBiomes then
 * supplies that configured feature to every biome, reading the shared static field on demand.
 * Until registration completes, all three static fields are null.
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
public class SardonyxOreFeature {
	/**
	 * Holds the anonymous OreFeature built in registerFeature; it is null before that handler
	 * runs.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Shared between registerFeature, which sets it, and the biome supplier, which reads it each
	 * time it is called.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Left null until registerFeature runs; the rule test returns it as its type, so that method
	 * gives null before then.
	 */
	private static IRuleTestType<SardonyxOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SardonyxOreFeatureRuleTest extends RuleTest {
		static final SardonyxOreFeatureRuleTest INSTANCE = new SardonyxOreFeatureRuleTest();
		/**
		 * Serializes to nothing and decodes back to INSTANCE, which keeps the rule a singleton.
		 */
		static final Codec<SardonyxOreFeatureRuleTest> codec = Codec.unit(() -> {
			return SardonyxOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * True only when blockAt is the identical object returned for that block's default state;
		 * any other state of the block fails the == test.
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
	private static class SardonyxOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The type must be registered before INSTANCE is placed in the configured feature
			// below, because INSTANCE reports CUSTOM_MATCH as its type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:sardonyx_ore_match"),
					() -> SardonyxOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// A world whose key differs makes the method return false without calling the
					// superclass, so the vein is skipped there.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The ore vein has size 4 and replaces only what INSTANCE accepts; the range placement
			// receives TopSolidRangeConfig(0, 0, 27).
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(SardonyxOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.SARDONYX_ORE.get().func_176223_P(), 4)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27))).func_242728_a().func_242731_b(3);
			// This Forge entry and the configured feature registered next share the path
			// sardonyx_ore_ores.
			event.getRegistry().register(feature.setRegistryName("sardonyx_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:sardonyx_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every biome gets this supplier regardless of name; it returns whatever configuredFeature
		// holds when generation asks for it.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
