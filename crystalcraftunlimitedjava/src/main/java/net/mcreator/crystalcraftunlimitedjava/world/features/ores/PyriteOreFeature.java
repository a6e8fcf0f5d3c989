/*
 * Registers an ore feature that places PYRITE_ORE and adds it to generation for a single biome. On
 * the mod bus, registerFeature sets CUSTOM_MATCH, builds the feature and registers it along with
 * its configured form. addFeatureToBiomes then adds configuredFeature only when the biome is
 * nether_wastes. No dimension check is made, so biome choice and the one-state rule test are the
 * only limits on where ore appears.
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
public class PyriteOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * All three fields are null until registerFeature writes them; the rule test returns
	 * CUSTOM_MATCH and the biome supplier returns configuredFeature.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;	private static IRuleTestType<PyriteOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PyriteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Done first, so the rule test's type is registered before the config holding that
			// test exists.
			registerRuleTestType();
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// This override only delegates, so generation behaves the same as a plain
					// OreFeature in any dimension.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The config uses size 6, the bottom and top offsets are both 0 with maximum 117, and
			// func_242728_a and func_242731_b(8) follow.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(PyriteOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.PYRITE_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l
							.func_227446_a_(new TopSolidRangeConfig(0, 0, 117)))
					.func_242728_a().func_242731_b(8);
			event.getRegistry().register(feature.setRegistryName("pyrite_ore_ores"));
			// Registered separately from the plain feature, under the fully namespaced
			// crystalcraft_unlimited_java id.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:pyrite_ore_ores"),
					configuredFeature);
		}

		private static void registerRuleTestType() {
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:pyrite_ore_match"), () -> PyriteOreFeatureRuleTest.codec);
		}

	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// A ResourceLocation with no namespace gets the minecraft namespace, so only that biome
		// name matches; every other biome returns early with nothing added.
		if (new ResourceLocation("nether_wastes").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// The supplier reads configuredFeature when called, so the value set in registerFeature is
		// used.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature); }

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PyriteOreFeatureRuleTest extends RuleTest {
		/**
		 * One instance only, and the unit codec returns it on decode.
		 */
		static final PyriteOreFeatureRuleTest INSTANCE = new PyriteOreFeatureRuleTest();
		static final Codec<PyriteOreFeatureRuleTest> codec = Codec.unit(() -> {
			return PyriteOreFeatureRuleTest.INSTANCE;
		});

		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// An identity comparison: only this exact state is replaced, not other states of the
			// same block.
			if (blockAt == Blocks.field_150424_aL.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
