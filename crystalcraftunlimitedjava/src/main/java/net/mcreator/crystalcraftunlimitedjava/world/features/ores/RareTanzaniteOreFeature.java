/*
 * Places veins of the RARE_TANZANITE_ORE block during world generation by way of two Forge event
 * buses. On the mod bus, registerFeature first registers a rule-test type, then builds an
 * OreFeature that stops outside one dimension key, wraps it in a configured feature and registers
 * both. On the Forge bus, addFeatureToBiomes appends that configured feature to the
 * underground-ores stage of every biome that loads. The three static fields carry the state these
 * steps share, and the nested rule test decides which existing block states a vein may replace.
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
 * With no bus given, this subscribes the outer class to the Forge event bus, where
 * BiomeLoadingEvent is posted; the nested classes use the mod bus instead.
 */
@Mod.EventBusSubscriber
public class RareTanzaniteOreFeature {
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Stays null until registerFeature runs; the supplier added per biome reads this field only
	 * when it is called.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * Set in registerFeature and handed back by the rule test's func_215180_a, so it is null
	 * before registration.
	 */
	private static IRuleTestType<RareTanzaniteOreFeatureRuleTest> CUSTOM_MATCH = null;

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// There is no biome filter, so every loaded biome gets the supplier; the lambda reads
		// configuredFeature at call time rather than capturing its current value.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}

	/**
	 * Registry events are posted on the mod bus, which is why this handler has its own subscriber
	 * annotation.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RareTanzaniteOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Registered before anything else because the rule test used a few lines below reports
			// CUSTOM_MATCH as its type.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:rare_tanzanite_ore_match"),
					() -> RareTanzaniteOreFeatureRuleTest.codec);
			// The anonymous subclass puts a dimension check in front of the inherited logic and
			// otherwise leaves it unchanged.
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
						OreFeatureConfig config) {
					// Generate only in the allowed dimension
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					// Registry keys are compared by reference; for any other key the method
					// returns false before super is called, so no vein is placed there.
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// OreFeatureConfig takes the rule test, the ore block's default state and a size of 3;
			// the range config has offsets 0 and 0 and a maximum of 8, and the chain ends with
			// func_242728_a and func_242731_b(4). These values are independent, so editing one
			// leaves the others as they are.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(RareTanzaniteOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.RARE_TANZANITE_ORE.get().func_176223_P(), 3))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 8)))
					.func_242728_a().func_242731_b(4);
			// setRegistryName gets no namespace here, so Forge fills in the active mod's; the
			// configured feature below is keyed with its namespace written out.
			event.getRegistry().register(feature.setRegistryName("rare_tanzanite_ore_ores"));
			// The configured feature goes into a separate world-generation registry under its own
			// key.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:rare_tanzanite_ore_ores"), configuredFeature);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RareTanzaniteOreFeatureRuleTest extends RuleTest {
		/**
		 * One shared instance: the ore config and the codec both hand out this same object.
		 */
		static final RareTanzaniteOreFeatureRuleTest INSTANCE = new RareTanzaniteOreFeatureRuleTest();
		/**
		 * Codec.unit encodes no fields and always decodes to INSTANCE, which fits a test that
		 * holds no state.
		 */
		static final Codec<RareTanzaniteOreFeatureRuleTest> codec = Codec.unit(() -> INSTANCE);

		// The ore may replace only these block states
		public boolean func_215181_a(BlockState blockAt, Random random) {
			// Each check compares with == against a block's default state, so a listed block in
			// any other property combination is rejected; any single match makes the result true.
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
		 * Returns the type registered in registerFeature; before that call it is null.
		 */
		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
}
