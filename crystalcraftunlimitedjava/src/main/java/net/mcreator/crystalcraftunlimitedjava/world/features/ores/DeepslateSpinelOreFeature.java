/*
 * Adds a deepslate spinel ore vein to world generation through two Forge event paths. On the mod
 * bus, registerFeature registers a rule-test type, builds an OreFeature subclass limited to one
 * world key, configures it, and registers both the feature and the configured feature. On the
 * default bus, addFeatureToBiomes gives each loading biome a supplier that reads configuredFeature
 * only when called, so registration must come first. Until then the three static fields are null.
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
public class DeepslateSpinelOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * This is returned as the rule test's type, so it stays null until the first statement of
	 * registerFeature runs.
	 */
	private static IRuleTestType<DeepslateSpinelOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The feature is added unconditionally, so every biome that loads gets this ore in its
		// underground-ores step.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> DeepslateSpinelOreFeature.configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateSpinelOreFeatureRuleTest extends RuleTest {
		static final DeepslateSpinelOreFeatureRuleTest INSTANCE = new DeepslateSpinelOreFeatureRuleTest();
		/**
		 * The unit codec always yields INSTANCE, so the encoded rule carries no data.
		 */
		static final Codec<DeepslateSpinelOreFeatureRuleTest> codec = Codec
				.unit(() -> DeepslateSpinelOreFeatureRuleTest.INSTANCE);

		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Identity check against one block's default state; any other state returns false.
			if (blockAt == Blocks.field_150348_b.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return DeepslateSpinelOreFeature.CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateSpinelOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// This is registered before the config below is built, because that config holds the
			// rule test whose type getter returns this field.
			DeepslateSpinelOreFeature.CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_spinel_ore_match"),
					() -> DeepslateSpinelOreFeatureRuleTest.codec);
			DeepslateSpinelOreFeature.feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// A key other than the one constant returns false and places nothing; a match
					// runs the stock OreFeature logic.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The config places veins of size 4, made of the ore block's default state, replacing
			// blocks the rule test accepts. The range config passes bottom offset 0, top offset 0
			// and maximum 8, and the final call takes 1.
			DeepslateSpinelOreFeature.configuredFeature = DeepslateSpinelOreFeature.feature
					.func_225566_b_(new OreFeatureConfig(DeepslateSpinelOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_SPINEL_ORE.get().func_176223_P(), 4))
					.func_227228_a_(
							Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8)))
					.func_242728_a()
					.func_242731_b(1);
			event.getRegistry().register(DeepslateSpinelOreFeature.feature.setRegistryName("deepslate_spinel_ore_ores"));
			// The configured feature goes into the world-gen registry under the same path as the
			// feature's registry name, with the mod's namespace written out.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:deepslate_spinel_ore_ores"),
					DeepslateSpinelOreFeature.configuredFeature);
		}
	}
}
