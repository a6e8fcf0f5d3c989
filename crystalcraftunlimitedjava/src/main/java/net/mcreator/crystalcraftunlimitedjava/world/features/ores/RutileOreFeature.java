/*
 * Adds rutile ore veins to underground ore generation in one dimension. The replacement test
 * accepts any of four block states. registerFeature, on the mod bus, registers the rule-test type,
 * builds the OreFeature subclass and its configured form, and registers both. addFeatureToBiomes,
 * on the Forge bus, supplies configuredFeature to every biome's underground-ore list through a
 * lambda that reads it lazily. Because the static fields start null and only registerFeature sets
 * them, anything that reads them earlier gets null.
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
public class RutileOreFeature {
	/**
	 * Set in registerFeature and used there to derive configuredFeature.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Each loaded biome gets its own supplier, but all of them read the same static field when
		// called, so a later assignment is seen by every biome.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}

	// Matches stone, granite, diorite and andesite as replaceable blocks
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RutileOreFeatureRuleTest extends RuleTest {
		/**
		 * The single instance that the unit codec returns and that the configured feature embeds.
		 */
		static final RutileOreFeatureRuleTest INSTANCE = new RutileOreFeatureRuleTest();
		static final Codec<RutileOreFeatureRuleTest> codec = Codec.unit(() -> {
			return RutileOreFeatureRuleTest.INSTANCE;
		});

		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Each check compares by reference against the state that func_176223_P returns for
			// one block. The flag becomes true if any of the four matches and never resets. For
			// example, Blocks.field_196656_g.func_176223_P() fails three checks and passes the
			// last.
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
			// Null until registerFeature assigns CUSTOM_MATCH.
			return CUSTOM_MATCH;
		}
	}

	private static IRuleTestType<RutileOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RutileOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered before the feature is built, so CUSTOM_MATCH is set before INSTANCE is
			// used in a config.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:rutile_ore_match"), () -> {
						return RutileOreFeatureRuleTest.codec;
					});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand,
						BlockPos pos, OreFeatureConfig config) {
					// Only generate in the overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					// Any dimension key other than World.field_234918_g_ makes the override return
					// false without calling the superclass.
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Vein size 5. The range with maximum 22 and zero offsets yields heights from
			// nextInt(22 - 0) + 0, that is 0 to 21. func_242731_b gets 4, the largest value passed
			// to it in this document.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(RutileOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.RUTILE_ORE.get().func_176223_P(), 5))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22)))
					.func_242728_a().func_242731_b(4);
			event.getRegistry().register(feature.setRegistryName("rutile_ore_ores"));
			// Registered under the same path as the feature, with the mod namespace written out.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:rutile_ore_ores"), configuredFeature);
		}
	}
}
