/*
 * Adds a magnesium ore vein feature to underground ore generation, limited to one dimension and to
 * four host block states. On the mod bus, registerFeature first registers the rule test type into
 * CUSTOM_MATCH, then builds the dimension-gated OreFeature, wraps it into configuredFeature and
 * registers both. On the Forge bus, addFeatureToBiomes gives each loading biome a supplier that
 * reads configuredFeature only when invoked. The three static fields are shared by these handlers
 * and stay null until registerFeature has run.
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
public class MagnesiumOreFeature {
	/**
	 * Both fields are written once by registerFeature and then only read, the second one through
	 * the biome supplier.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda reads the static field when it is called rather than now, so a biome loaded
		// before registration still sees the configured feature once it has been set.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MagnesiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered before anything else so that the rule test's func_215180_a returns this
			// type instead of null once the config exists.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:magnesium_ore_match"),
					() -> MagnesiumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// Places nothing and returns false unless the world's dimension key is the
					// very same instance as World.field_234918_g_; on a match OreFeature's own
					// logic does the placing.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Veins of size 4 of the magnesium ore state replace only blocks the rule test
			// accepts; TopSolidRangeConfig(0, 0, 22) bounds the range, and func_242728_a with
			// func_242731_b(5) decorate it further.
			configuredFeature = feature.func_225566_b_(
					new OreFeatureConfig(MagnesiumOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.MAGNESIUM_ORE.get().func_176223_P(), 4))
							.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22)))
							.func_242728_a().func_242731_b(5);
			// One path, magnesium_ore_ores, names both the Forge feature entry and the namespaced
			// world-gen entry for the configured feature.
			event.getRegistry().register(feature.setRegistryName("magnesium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:magnesium_ore_ores"),
					configuredFeature);
		}
	}

	/**
	 * Holds the registered rule test type; it is null until registerFeature runs.
	 */
	private static IRuleTestType<MagnesiumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MagnesiumOreFeatureRuleTest extends RuleTest {
		static final MagnesiumOreFeatureRuleTest INSTANCE = new MagnesiumOreFeatureRuleTest();
		/**
		 * Codec.unit stores no data, so decoding always yields the shared INSTANCE.
		 */
		static final Codec<MagnesiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return MagnesiumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Matches by reference against four fixed states, and no later check resets the flag; a
		 * block equal to the second state, for example, sets it true and it stays true, while a
		 * state equal to none of the four returns false.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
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
		 * Returns null if called before registerFeature has assigned CUSTOM_MATCH.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
