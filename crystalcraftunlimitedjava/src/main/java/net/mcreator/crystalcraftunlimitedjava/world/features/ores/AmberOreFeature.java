/*
 * Wires a custom ore into world generation. On the mod bus, the nested register handler records
 * the rule-test type in CUSTOM_MATCH and creates an OreFeature override that refuses every
 * dimension but one. It then builds a configured feature from the ore's default state and
 * registers both forms under names ending in ore_ores. On the game bus, each BiomeLoadingEvent
 * gets a supplier of that configured feature in its underground-ore stage. The shared static
 * fields start as null and are filled only by registration, so the biome step depends on
 * registration having run before the supplier is read.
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
public class AmberOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * This is the type that func_215180_a reports, and it stays null until the registry call in
	 * registerFeature stores it.
	 */
	private static IRuleTestType<AmberOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class AmberOreFeatureRuleTest extends RuleTest {
		static final AmberOreFeatureRuleTest INSTANCE = new AmberOreFeatureRuleTest();
		static final Codec<AmberOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Sets the flag when blockAt is any of four default-state objects. For example, the
		 * default state of Blocks.field_196656_g matches, while a differently configured state of
		 * it does not, since == tests identity. The random argument is never used.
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

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class AmberOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Done first, so CUSTOM_MATCH is populated before the rule test instance is placed in
			// the ore config.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:amber_ore_match"),
					() -> AmberOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Compares the world's registry key by reference against
					// World.field_234918_g_. When they differ this returns false, and otherwise
					// the inherited placement logic runs.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Uses a vein size of 6, TopSolidRangeConfig(0, 0, 22), and then func_242728_a
			// followed by func_242731_b(2).
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(AmberOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.AMBER_ORE.get().func_176223_P(), 6))
					.func_227228_a_(
							Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22)))
					.func_242728_a().func_242731_b(2);
			event.getRegistry().register(feature.setRegistryName("amber_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:amber_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Because the supplier reads configuredFeature only when it is invoked, it reflects the
		// value registration has stored by that time.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}
}
