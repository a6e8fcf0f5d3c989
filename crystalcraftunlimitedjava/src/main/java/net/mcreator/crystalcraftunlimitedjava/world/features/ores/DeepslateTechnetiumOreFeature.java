/*
 * Adds a technetium ore feature to the underground-ore stage of every biome that loads, limited to
 * one dimension and to four host block states. On the mod bus, registerFeature fills three shared
 * static fields (the rule-test type, the OreFeature subclass and its configured form) and
 * registers the last two. On the Forge bus, addFeatureToBiomes gives each biome a supplier that
 * reads configuredFeature only when called. Registration must therefore run before generation asks
 * for the feature, or the supplier yields null.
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
public class DeepslateTechnetiumOreFeature {
	/**
	 * Assigned once in registerFeature and null until then; configuredFeature is built from it.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Type reported by the rule test's func_215180_a, stored when the codec is registered under
	 * the _match name.
	 */
	private static IRuleTestType<DeepslateTechnetiumOreFeatureRuleTest> CUSTOM_MATCH = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda reads the static field at call time rather than now, so it returns whatever
		// registerFeature stored, or null if that has not run yet.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTechnetiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The returned type is kept so the rule test can report it; the supplier always hands
			// back the same unit codec.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_technetium_ore_match"), () -> DeepslateTechnetiumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The world behind the seed reader gives the dimension key, which is compared
					// by reference with World.field_234918_g_.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					// In any other dimension nothing is placed and false is returned; only a match
					// falls through to the stock OreFeature logic with unchanged arguments.
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The ore config pairs the rule test (which blocks may be replaced) with the mod
			// block's func_176223_P() state and a vein size of 3. The range config has bottom
			// offset 0, top offset 0 and maximum 5, and configuredFeature holds the result of the
			// whole chain.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(DeepslateTechnetiumOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_TECHNETIUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 5))).func_242728_a()
					.func_242731_b(3);
			// Both objects use the path deepslate_technetium_ore_ores: the feature in the event's
			// registry, the configured feature in WorldGenRegistries.field_243653_e under the mod
			// namespace.
			event.getRegistry().register(feature.setRegistryName("deepslate_technetium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_technetium_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTechnetiumOreFeatureRuleTest extends RuleTest {
		/**
		 * Single shared instance, used by the ore config and returned by the codec.
		 */
		static final DeepslateTechnetiumOreFeatureRuleTest INSTANCE = new DeepslateTechnetiumOreFeatureRuleTest();
		/**
		 * Codec.unit carries no fields, and decoding always gives back INSTANCE.
		 */
		static final Codec<DeepslateTechnetiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return DeepslateTechnetiumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Each test compares with == against the state func_176223_P() returns. Any other state of
		 * those blocks, or any other block, leaves the flag false; for example, a blockAt equal to
		 * the second listed state sets it and returns true.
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
			// This is true if any one of the four checks matched, so their order has no effect.
			return blockCriteria;
		}

		/**
		 * Null until registerFeature has run, since it reads CUSTOM_MATCH directly.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
