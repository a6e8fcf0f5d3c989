/*
 * Adds rose quartz ore veins to the underground ore stage of generation, limited to one dimension
 * key. registerFeature, on the mod bus, first registers the rule-test type, then builds an
 * OreFeature subclass and a configured feature from it, and registers both. addFeatureToBiomes, on
 * the Forge bus, gives each loading biome a supplier that reads configuredFeature. The three
 * static fields are shared state that only registerFeature fills, so the supplier and
 * func_215180_a yield null until that handler has run.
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
public class RoseQuartzOreFeature {
	/**
	 * Set once in registerFeature to the anonymous OreFeature and then used there to derive
	 * configuredFeature.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda reads the static field each time the biome's settings call it, not when this
		// event fires, so it returns whatever registerFeature has stored by then, or null before
		// that.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)
				.add(() -> configuredFeature);
	}

	// Matches stone, granite, diorite and andesite as replaceable blocks
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RoseQuartzOreFeatureRuleTest extends RuleTest {
		/**
		 * One shared instance: the unit codec below always decodes to it, and the config built in
		 * registerFeature uses it, so every vein test goes through this object.
		 */
		static final RoseQuartzOreFeatureRuleTest INSTANCE = new RoseQuartzOreFeatureRuleTest();
		static final Codec<RoseQuartzOreFeatureRuleTest> codec = Codec.unit(() -> {
			return RoseQuartzOreFeatureRuleTest.INSTANCE;
		});

		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// Compares by reference, so only the exact state that func_176223_P returns for each
			// listed block passes. The checks don't short-circuit, and once one matches the flag
			// stays true. For example, a state equal to Blocks.field_196654_e.func_176223_P()
			// fails the first two tests and sets the flag at the third.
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
			// CUSTOM_MATCH is assigned in registerFeature; before that this returns null.
			return CUSTOM_MATCH;
		}
	}

	private static IRuleTestType<RoseQuartzOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RoseQuartzOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Runs before the config is built, so the rule-test type exists by the time INSTANCE
			// can report it; the supplier only hands back the unit codec.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D,
					new ResourceLocation("crystalcraft_unlimited_java:rose_quartz_ore_match"), () -> {
						return RoseQuartzOreFeatureRuleTest.codec;
					});
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand,
						BlockPos pos, OreFeatureConfig config) {
					// Only generate in the overworld
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					// Registry keys are compared by reference; any other key makes the override
					// return false without calling the superclass, so nothing is placed.
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// The OreFeatureConfig sets a vein size of 6. The range placement, with zero offsets
			// and maximum 22, picks heights by nextInt(22 - 0) + 0, giving 0 to 21. func_242731_b
			// is given 2.
			configuredFeature = feature
					.func_225566_b_(new OreFeatureConfig(RoseQuartzOreFeatureRuleTest.INSTANCE,
							CrystalcraftUnlimitedJavaModBlocks.ROSE_QUARTZ_ORE.get().func_176223_P(), 6))
					.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 22)))
					.func_242728_a().func_242731_b(2);
			event.getRegistry().register(feature.setRegistryName("rose_quartz_ore_ores"));
			// Registers configuredFeature under the same path as the feature's registry name, with
			// the mod namespace written out.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("crystalcraft_unlimited_java:rose_quartz_ore_ores"), configuredFeature);
		}
	}
}
