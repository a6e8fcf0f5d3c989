/*
 * Adds a yellow onyx ore vein to the underground-ore stage of seven named biomes. On the mod bus,
 * the register handler registers the rule test type, builds an OreFeature, wraps it with its
 * config and placement, and registers both. On the Forge bus, addFeatureToBiomes then gives each
 * matching biome a supplier of the result. The three static fields are shared between these
 * handlers, so registration has to run before either of the others uses them.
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
public class YellowOnyxOreFeature {

	private static Feature<OreFeatureConfig> feature = null;

	private static ConfiguredFeature<?, ?> configuredFeature = null;

	/**
	 * Returned by func_215180_a, so the rule test has no type until registerFeature stores one
	 * here.
	 */
	private static IRuleTestType<YellowOnyxOreFeatureRuleTest> CUSTOM_MATCH = null;

	/**
	 * Target rule for OreFeatureConfig: it decides which existing blocks the vein may replace, and
	 * one shared INSTANCE does every check.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class YellowOnyxOreFeatureRuleTest extends RuleTest {

		static final YellowOnyxOreFeatureRuleTest INSTANCE = new YellowOnyxOreFeatureRuleTest();

		static final Codec<YellowOnyxOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Compares blockAt by reference with the default state of four Blocks fields, so any
		 * non-default state fails. The ifs are independent and one match is enough: for example,
		 * the default state of field_196654_e passes only the third check, yet the method returns
		 * true.
		 */
		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150348_b.func_176223_P()) {
				blockCriteria = true;
			}
			if (blockAt == Blocks.field_196650_c.func_176223_P()) {
				blockCriteria = true;
			}
			if (blockAt == Blocks.field_196654_e.func_176223_P()) {
				blockCriteria = true;
			}
			if (blockAt == Blocks.field_196656_g.func_176223_P()) {
				blockCriteria = true;
			}
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}

	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class YellowOnyxOreFeatureRegisterHandler {

		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:yellow_onyx_ore_match"),
					() -> YellowOnyxOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {

				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					return super.func_241855_a(world, generator, rand, pos, config);
				}

			};
			// Vein size 3, the target rule and the ore's default state form the config. The range
			// config gets bottom offset 0, top offset 0 and maximum 10, and then func_242728_a and
			// func_242731_b(2) wrap the result.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(YellowOnyxOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.YELLOW_ONYX_ORE.get().func_176223_P(), 3))

					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 10))).func_242728_a().func_242731_b(2);
			event.getRegistry().register(feature.setRegistryName("yellow_onyx_ore_ores"));
			// This registers the field's current value, so configuredFeature must already be built
			// above.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:yellow_onyx_ore_ores"), configuredFeature);
		}

	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// A name without a namespace resolves to minecraft, so each check is an exact match such
		// as minecraft:jungle; a null biome name matches none of the seven.
		if (new ResourceLocation("bamboo_jungle").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("bamboo_jungle_hills").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("jungle").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("jungle_hills").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("modified_jungle").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("modified_jungle_edge").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("jungle_edge").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// The lambda reads configuredFeature only when the supplier is called, so it sees the
		// value registerFeature assigned, provided that handler ran first.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

}
