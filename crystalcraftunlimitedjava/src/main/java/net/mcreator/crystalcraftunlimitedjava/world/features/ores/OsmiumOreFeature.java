/*
 * Adds an ore vein to the underground-ore stage of every loaded biome, and the vein is placed only
 * in the world whose key is World.field_234918_g_. The vein replaces any one of four exact block
 * states. The mod-bus handler sets the shared static fields in order: the rule-test type, the
 * feature, then the configured feature, which it registers in both registries. The biome handler
 * keeps only a supplier that reads configuredFeature when it is called, so registration must come
 * first.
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
public class OsmiumOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Null until registerFeature runs; func_215180_a hands back whatever this holds, so the rule
	 * test is untyped before registration.
	 */
	private static IRuleTestType<OsmiumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Every biome gets a supplier, not a value, so biomes loaded before registration still see
		// the feature once the field is set.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class OsmiumOreFeatureRuleTest extends RuleTest {
		static final OsmiumOreFeatureRuleTest INSTANCE = new OsmiumOreFeatureRuleTest();
		/**
		 * Codec.unit has no fields to read and always yields INSTANCE, so every decoded copy is
		 * the same object.
		 */
		static final Codec<OsmiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return OsmiumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * The Random argument is not used; the result depends only on whether blockAt is one of
		 * the four default states.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Any of these four default states passes. The checks only ever set the flag and never
			// clear it, so the order of the checks does not matter.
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
	private static class OsmiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Runs before the configured feature is built, so CUSTOM_MATCH is already set when the
			// rule test is first used.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:osmium_ore_match"),
					() -> OsmiumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					// Reference comparison of registry keys; in any other world the method returns
					// false early and super is never reached.
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size is 3; TopSolidRangeConfig gets bottom offset 0, top offset 0 and maximum
			// 5, the smallest maximum among these ore features (30, 5, 8 and 117); func_242731_b
			// is given 3.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(OsmiumOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.OSMIUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 5))).func_242728_a().func_242731_b(3);
			event.getRegistry().register(feature.setRegistryName("osmium_ore_ores"));
			// Shares its path with the feature's registry name, so both registries hold an
			// osmium_ore_ores entry.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:osmium_ore_ores"), configuredFeature);
		}
	}
}
