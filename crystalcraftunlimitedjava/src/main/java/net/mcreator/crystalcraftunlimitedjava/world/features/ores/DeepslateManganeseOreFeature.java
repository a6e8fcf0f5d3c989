/*
 * Defines a custom ore vein for underground generation that replaces only four specific block
 * states and places blocks only in one dimension. The register handler runs on the mod event bus
 * and creates, in order, the rule-test type, an OreFeature subclass with a dimension guard, and a
 * configured feature, storing each in a shared static field. addFeatureToBiomes runs on the
 * default Forge bus and adds a supplier of that configured feature to the underground ore stage of
 * each biome.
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
public class DeepslateManganeseOreFeature {
	/**
	 * Null until registerFeature assigns them; that handler is the only writer, and the rule test
	 * and biome supplier are readers.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<DeepslateManganeseOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateManganeseOreFeatureRuleTest extends RuleTest {
		/**
		 * Singleton shared by the config below and by the unit codec, which always yields this
		 * same object.
		 */
		static final DeepslateManganeseOreFeatureRuleTest INSTANCE = new DeepslateManganeseOreFeatureRuleTest();
		static final Codec<DeepslateManganeseOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});
		/**
		 * Four blocks qualify. Because of the reference comparison, only the default state of each
		 * one matches, and every other state is rejected.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// The flag starts false and each matching check sets it true without any later reset.
			// A state identical to the default state of the fourth block therefore passes at the
			// last check, and a state matching none of the four stays false.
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
		 * Returns CUSTOM_MATCH as set by registerFeature, which is null before that handler runs.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateManganeseOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered ahead of the feature and configured feature so the rule test's type is
			// non-null before they are built and registered.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_manganese_ore_match"),
					() -> DeepslateManganeseOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The dimension key comes from the world behind the seed reader and is
					// compared by reference with World.field_234918_g_. A mismatch returns false
					// at once and skips the superclass placement.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// This feature has a smaller vein size of 3 and a TopSolidRangeConfig of (0, 0, 5),
			// and the chain ends in func_242731_b(3). The ore state is the default state of the
			// mod's ore block.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(DeepslateManganeseOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_MANGANESE_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 5))).func_242728_a().func_242731_b(3);
			// The bare registry name goes to the Forge registry, while the configured feature gets
			// the full namespaced key in the world-gen registry.
			event.getRegistry().register(feature.setRegistryName("deepslate_manganese_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_manganese_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda reads configuredFeature on each call, so it returns null if world generation
		// invokes it before registerFeature has stored a value. The entry is added to every biome.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
