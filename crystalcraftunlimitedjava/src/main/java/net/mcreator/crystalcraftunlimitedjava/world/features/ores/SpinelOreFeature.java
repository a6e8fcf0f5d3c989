/*
 * Registers spinel ore as an underground ore limited to one dimension, with its state shared
 * through three static fields. registerFeature runs on the mod bus and fills those fields in
 * order: the rule-test type, then the dimension-gated OreFeature, then the configured feature. It
 * registers the last two. addFeatureToBiomes then gives each loading biome's underground-ore list
 * a supplier of the configured feature, and the rule test limits which blocks are replaced.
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
public class SpinelOreFeature {

	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?,?> configuredFeature = null;
	/**
	 * Set by registerFeature and returned by the rule test's type getter, so the rule test cannot
	 * report its type before that handler runs.
	 */
	private static IRuleTestType<SpinelOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SpinelOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {

			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:spinel_ore_match"), () -> SpinelOreFeatureRuleTest.codec);

			// An anonymous subclass whose only change is a dimension check placed in front of the
			// normal ore placement.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// only generate in the overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Compared with sonoranite, this uses 4 in the config, a TopSolidRangeConfig ceiling
			// of 27 and a final 3. The rule test and the ore block's default state go into the
			// same config.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(SpinelOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.SPINEL_ORE.get().func_176223_P(),
					4)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27)))
					.func_242728_a().func_242731_b(3);

			event.getRegistry().register(feature.setRegistryName("spinel_ore_ores"));
			// The Feature and the configured feature share the path spinel_ore_ores, but they live
			// in different registries, so the names do not clash.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:spinel_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier is evaluated later, so it returns whatever configuredFeature holds at that
		// time.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SpinelOreFeatureRuleTest extends RuleTest {
		static final SpinelOreFeatureRuleTest INSTANCE = new SpinelOreFeatureRuleTest();
		/**
		 * A unit codec has nothing to read or write, and decoding always yields INSTANCE.
		 */
		static final Codec<SpinelOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Only an exact match with the default state returns true. Other blocks and states
			// with altered properties fall through to false.
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
