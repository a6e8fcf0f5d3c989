/*
 * Adds a thorium ore vein to world generation through three event handlers that share this class's
 * static fields. On the mod bus, registerFeature first registers a rule-test type. It then builds
 * an OreFeature subclass that generates in only one dimension, wraps it with vein settings and
 * placement into a configured feature, and registers both. On the Forge bus, addFeatureToBiomes
 * appends that configured feature to the underground-ore stage of every biome as it loads. The
 * nested rule test decides which existing blocks a vein may replace.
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
public class ThoriumOreFeature {
	/**
	 * Both generator fields stay null until registerFeature assigns them, and are reassigned if
	 * that event fires again.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Handed back by the rule test's type method, so that method returns null if anything asks for
	 * the type before registerFeature runs.
	 */
	private static IRuleTestType<ThoriumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ThoriumOreFeatureRuleTest extends RuleTest {
		static final ThoriumOreFeatureRuleTest INSTANCE = new ThoriumOreFeatureRuleTest();
		/**
		 * A unit codec carries no data and always decodes to the shared INSTANCE, so there is only
		 * ever one instance of this test.
		 */
		static final Codec<ThoriumOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		@Override
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Uses reference comparison. The test passes only when blockAt is the very default
			// state of one of the four listed blocks, and any other state gives false.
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
		 * Links the test to its registered type, which is needed when the test is serialized
		 * through the rule-test codec.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ThoriumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// This goes first so that CUSTOM_MATCH is set before the configured feature built
			// below can hand the rule test to anything that asks for its type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:thorium_ore_match"),
					() -> ThoriumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// Any dimension other than World.field_234918_g_ returns false here, so the
					// parent generator never runs and nothing is placed.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Veins of size 3 made of the thorium ore's default state replace only blocks the rule
			// test accepts. The range config has bottom and top offsets of 0 and a maximum of 5.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(ThoriumOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.THORIUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 5)))
					.func_242728_a().func_242731_b(3);
			// The name has no namespace, so Forge fills in the active mod's. This keeps it on the
			// same path as the configured-feature key below.
			event.getRegistry().register(feature.setRegistryName("thorium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:thorium_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier reads configuredFeature when it is called, not now. No biome is filtered
		// out, so every biome that fires this event gets the vein.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
