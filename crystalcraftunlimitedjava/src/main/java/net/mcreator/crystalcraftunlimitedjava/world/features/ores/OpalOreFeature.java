/*
 * Adds opal ore to the underground ores of each biome, refusing placement outside one dimension.
 * Unlike the olivine and onyx files, its rule test accepts a single block default state. The
 * mod-bus handler must run before generation: it registers the rule-test type, then builds the ore
 * feature and configured feature into static fields that the biome supplier and rule test read
 * later.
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
public class OpalOreFeature {
	/**
	 * Set once by registerFeature and used only there, to build the configured feature and take a
	 * registry name.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> OpalOreFeature.configuredFeature);
	}

	private static IRuleTestType<OpalOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class OpalOreFeatureRuleTest extends RuleTest {
		/**
		 * A single shared instance: the codec returns it and the ore config below uses it.
		 */
		static final OpalOreFeatureRuleTest INSTANCE = new OpalOreFeatureRuleTest();
		static final Codec<OpalOreFeatureRuleTest> codec = Codec.unit(() -> {
			return OpalOreFeatureRuleTest.INSTANCE;
		});
		/**
		 * Matches only when the state is the same object as one block's default state. Any other
		 * block, or that block in another state, is left in place.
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
	private static class OpalOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {

			// Must come before the config is built so the rule test's type is available. It
			// returns the type registered for the unit codec.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:opal_ore_match"), () -> {
				return OpalOreFeatureRuleTest.codec;
			});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The dimension key of the level being generated. A mismatch returns false, so
					// this ore adds nothing in other dimensions.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size is 4 of the opal ore state, the range maximum is 27 with both offsets 0,
			// and 3 is passed to the last chained call.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(OpalOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.OPAL_ORE.get().func_176223_P(), 4)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 27)))
					.func_242728_a().func_242731_b(3);
			// The Forge feature registry receives the anonymous subclass under the name
			// opal_ore_ores.
			event.getRegistry().register(feature.setRegistryName("opal_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:opal_ore_ores"),
					configuredFeature);
		}
	}
}
