/*
 * Adds a custom ore vein to underground ore generation, limited by a dimension check and by a rule
 * that decides which existing blocks a vein may replace. The nested register handler runs on the
 * mod event bus while features are registered and fills the three shared static fields.
 * addFeatureToBiomes runs on the default Forge bus for each biome load and gives the biome a
 * supplier that reads configuredFeature. The rule test supplies the block filter, and the
 * anonymous OreFeature subclass refuses to place anything outside one dimension before deferring
 * to the stock ore placement.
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
public class DeepslateMagnesiumOreFeature {
	/**
	 * These three fields are null until registerFeature runs, which is the only place they are
	 * written; the rule test, the biome hook and the supplier lambda read them.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<DeepslateMagnesiumOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateMagnesiumOreFeatureRuleTest extends RuleTest {
		/**
		 * The one shared instance: the unit codec below always decodes to it, so the test carries
		 * no serialized data.
		 */
		static final DeepslateMagnesiumOreFeatureRuleTest INSTANCE = new DeepslateMagnesiumOreFeatureRuleTest();
		static final Codec<DeepslateMagnesiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});
		/**
		 * Blocks are compared by identity against each block's default state, so a block holding
		 * any non-default property value never matches. Four blocks qualify.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Each check can only set the flag and never clears it, so the result is true if any
			// of the four comparisons holds. For example, a state identical to the second block's
			// default state becomes true at the second check and stays true.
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
		 * Returns the type that registerFeature stored, so this is null if called before that
		 * handler has run.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateMagnesiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The rule-test type is registered first, so CUSTOM_MATCH is already non-null before
			// anything holding INSTANCE is built and registered below.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:deepslate_magnesium_ore_match"),
					() -> DeepslateMagnesiumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// The dimension key is read from the world behind the seed reader and compared
					// by reference with World.field_234918_g_. Any other dimension returns false
					// without placing a block.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// OreFeatureConfig pairs the rule test with the default state of the mod's ore block
			// and a size of 6. The result is then wrapped with a TopSolidRangeConfig of (0, 0, 8),
			// and the chain ends in func_242731_b(7).
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(DeepslateMagnesiumOreFeatureRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.DEEPSLATE_MAGNESIUM_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8))).func_242728_a().func_242731_b(7);
			// The feature is registered in the event's registry under a bare path, while the
			// configured feature is registered separately under the fully namespaced key.
			event.getRegistry().register(feature.setRegistryName("deepslate_magnesium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:deepslate_magnesium_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda reads configuredFeature when it is invoked, not when it is added, so it
		// yields whatever registerFeature stored, or null before that. Every biome load gets the
		// entry; the dimension check is the only filter.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
