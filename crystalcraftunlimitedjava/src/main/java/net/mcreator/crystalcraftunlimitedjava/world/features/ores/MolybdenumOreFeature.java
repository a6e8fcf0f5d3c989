/*
 * Adds veins of the mod's molybdenum ore block to every biome, but the feature places blocks only
 * in the world whose key equals World.field_234918_g_, and only at the lowest heights. On the mod
 * bus, registerFeature registers the rule test type, builds the dimension-checking OreFeature,
 * then configures and registers it. On the Forge bus, addFeatureToBiomes gives each loading biome
 * a supplier of configuredFeature, so registration must come first or the supplier yields null.
 * The rule test restricts replacement to four listed states.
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
public class MolybdenumOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Read back by the rule test's type method, so it must be set by registerFeature before that
	 * is called.
	 */
	private static IRuleTestType<MolybdenumOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MolybdenumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registers the unit codec under the molybdenum_ore_match id, and the returned type is
			// kept for later lookups.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:molybdenum_ore_match"),
					() -> MolybdenumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The world key is compared by reference, and on a mismatch the method returns
					// false without calling the parent, so no vein is placed.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 3 with this file's rule test. The range config (bottom 0, top 0, maximum
			// 5) gives heights 0 to 4, the narrowest band here, and the last chained call takes 4.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(MolybdenumOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.MOLYBDENUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 5))).func_242728_a().func_242731_b(4);
			// The configured feature below is registered under
			// crystalcraft_unlimited_java:molybdenum_ore_ores, the same path as this feature's
			// name.
			event.getRegistry().register(feature.setRegistryName("molybdenum_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:molybdenum_ore_ores"), configuredFeature);
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MolybdenumOreFeatureRuleTest extends RuleTest {
		static final MolybdenumOreFeatureRuleTest INSTANCE = new MolybdenumOreFeatureRuleTest();
		static final Codec<MolybdenumOreFeatureRuleTest> codec = Codec.unit(() -> MolybdenumOreFeatureRuleTest.INSTANCE);
		/**
		 * The flag only ever goes from false to true, so the result is true when at least one
		 * check matches.
		 */
		@Override public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// This list has the same default states as the other stone lists in this package;
			// matching is by identity on default states only.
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
		 * Returns whatever registerFeature stored, which is null before it has run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	/**
	 * No biome filter: every biome load adds the supplier, and the dimension check inside the
	 * feature decides where veins can appear.
	 */
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda reads configuredFeature only when called, so it sees the value that
		// registration assigned.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
