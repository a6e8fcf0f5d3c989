/*
 * Registers an indium ore vein feature and hooks it into biome generation along the path
 * registerFeature, then configuredFeature, then addFeatureToBiomes. The MOD-bus handler first
 * stores the registered rule-test type in CUSTOM_MATCH. It then builds an OreFeature subclass
 * gated on the world key, configures it with INDIUM_ORE's default state, and registers both the
 * feature and the configured feature. The FORGE-bus handler supplies that configured feature to
 * each biome's underground-ores stage. Every static field stays null until registerFeature has
 * run.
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

/**
 * Same pattern as the other ore features, with a much lower height band.
 */
@Mod.EventBusSubscriber
public class IndiumOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<IndiumOreFeatureRuleTest> CUSTOM_MATCH = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class IndiumOreFeatureRuleTest extends RuleTest {
		/**
		 * INSTANCE is the one object the unit codec decodes to and the one handed to the ore
		 * config, so the target test carries no per-instance state.
		 */
		static final IndiumOreFeatureRuleTest INSTANCE = new IndiumOreFeatureRuleTest();
		static final Codec<IndiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return INSTANCE;
		});

		/**
		 * Each check compares against a block's default state by identity; any one match makes the
		 * result true.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Example: the default state of Blocks.field_196650_c fails the first check and passes
			// the second, and the later checks leave blockCriteria true because none of them
			// resets it.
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

		/**
		 * Null until registerFeature assigns CUSTOM_MATCH from registering the codec supplier
		 * under indium_ore_match.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class IndiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The registry call returns the registered type, which is kept in CUSTOM_MATCH so that
			// func_215180_a can report it.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:indium_ore_match"), () -> {
						return IndiumOreFeatureRuleTest.codec;
					});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// The dimension key is compared by reference; when it is not
					// World.field_234918_g_ the method returns false and OreFeature's generation
					// is skipped for that call.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// A size of 3 and a third TopSolidRangeConfig value of 5, against 4 and 22 in the
			// sibling ore files, give smaller veins in the lower band; func_242731_b(4) matches
			// the iridium value.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(IndiumOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.INDIUM_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 5)))
					.func_242728_a().func_242731_b(4);
			// Both registrations use the path indium_ore_ores: the raw feature goes into the Forge
			// registry event and the configured feature into WorldGenRegistries.field_243653_e.
			event.getRegistry().register(feature.setRegistryName("indium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:indium_ore_ores"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier is evaluated lazily, so it returns whatever configuredFeature holds at that
		// moment, which is null if registerFeature has not yet run. No biome check is made, so
		// each loading biome gets the entry.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> IndiumOreFeature.configuredFeature);
	}
}
