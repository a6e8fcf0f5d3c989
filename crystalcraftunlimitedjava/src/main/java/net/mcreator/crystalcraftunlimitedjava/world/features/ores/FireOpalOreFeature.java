/*
 * Adds fire opal ore veins to world generation, but only in the biome named crimson_forest. A
 * MOD-bus handler registers a custom rule type, a plain OreFeature subclass and its configured
 * form, in that order. A Forge-bus handler appends the configured feature to the underground-ores
 * stage of that one biome as biomes load. Veins can replace only blocks equal to one block's
 * default state.
 */
package net.mcreator.crystalcraftunlimitedjava.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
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
public class FireOpalOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Returned by the rule test's type getter, so it stays null until registerFeature has stored
	 * the registry call's result.
	 */
	private static IRuleTestType<FireOpalOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class FireOpalOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Must come before the configured feature is built, because the rule test embedded in
			// it reports CUSTOM_MATCH as its type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:fire_opal_ore_match"),
					() -> FireOpalOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Adds no condition of its own, so the biome filter in addFeatureToBiomes is
					// the only restriction on where this feature runs.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Uses 6 as the OreFeatureConfig size, TopSolidRangeConfig(0, 0, 117) for placement,
			// and 8 as the argument of the final chained call.
			configuredFeature = (feature.func_225566_b_(new OreFeatureConfig(FireOpalOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.FIRE_OPAL_ORE.get().func_176223_P(), 6))).func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 117))).func_242728_a().func_242731_b(8);
			event.getRegistry().register(feature.setRegistryName("fire_opal_ore_ores"));
			// The configured feature is stored under the full id
			// crystalcraft_unlimited_java:fire_opal_ore_ores, separate from the feature's own
			// registry name.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:fire_opal_ore_ores"),
					configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class FireOpalOreFeatureRuleTest extends RuleTest {
		static final FireOpalOreFeatureRuleTest INSTANCE = new FireOpalOreFeatureRuleTest();
		/**
		 * The codec has nothing to encode, so every decode returns the one shared INSTANCE.
		 */
		static final Codec<FireOpalOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Uses a reference comparison with the default state only, so any other state of that
			// block fails the test.
			if (blockAt == Blocks.field_150424_aL.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// A ResourceLocation with no namespace falls into the minecraft namespace, so only that
		// vanilla biome id matches. For example, minecraft:warped_forest fails the check and the
		// method returns before anything is added.
		if (new ResourceLocation("crimson_forest").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// The supplier reads configuredFeature when it is invoked, so it returns the value
		// registerFeature has set by that time.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
