/*
 * Places the mod's aquamarine ore in veins through a custom rule test and adds the configured
 * feature to the underground ore stage of every biome that loads. registerFeature, on the mod bus,
 * registers the rule test type, builds the feature and its configured form, and then registers
 * both. addFeatureToBiomes, on the Forge bus, adds a supplier that reads the shared
 * configuredFeature field. Every biome gets the feature, so the only filter on where it generates
 * is the dimension check inside the anonymous OreFeature.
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
public class AquamarineOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Set only by registerFeature; until then func_215180_a returns null for this rule test.
	 */
	private static IRuleTestType<AquamarineOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class AquamarineOreFeatureRuleTest extends RuleTest {
		/**
		 * Codec.unit always hands back this single instance, because the test has no fields to
		 * encode.
		 */
		static final AquamarineOreFeatureRuleTest INSTANCE = new AquamarineOreFeatureRuleTest();
		static final Codec<AquamarineOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Matches by reference against the default state of Blocks.field_150348_b only; that
			// block in any other state is skipped.
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class AquamarineOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered before the configured feature is built from INSTANCE, so the rule test's
			// type is available from then on.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:aquamarine_ore_match"),
					() -> AquamarineOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// func_201672_e gives the World behind the seed reader. Its registry key is
					// compared by reference with World.field_234918_g_, and in any other dimension
					// the method returns false before super places a block.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_) {
						dimensionCriteria = true;
					}
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Veins of size 5; the range placement with bottom offset 0, top offset 0 and maximum
			// 22 draws heights from 0 to 21.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(AquamarineOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.AQUAMARINE_ORE.get().func_176223_P(), 5))
					.func_227228_a_(
							Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22)))
					.func_242728_a().func_242731_b(3);
			// Forge registers the feature, while the configured feature goes into the world-gen
			// registry by hand under the same path in the mod's namespace.
			event.getRegistry().register(feature.setRegistryName("aquamarine_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:aquamarine_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome filter is applied. The supplier reads configuredFeature at call time, so it
		// depends on registerFeature having run first.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
