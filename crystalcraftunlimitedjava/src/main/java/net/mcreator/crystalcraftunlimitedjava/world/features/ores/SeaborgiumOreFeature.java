/*
 * Generates the seaborgium ore block by replacing one exact block state, in only two named biomes.
 * registerFeature on the mod bus registers the match type, then builds an ore feature that adds no
 * world check, wraps it in a configured feature, and registers both. addFeatureToBiomes on the
 * default Forge bus adds the configured feature only when the loading biome's name matches. As in
 * the other ore files, the static fields are null until registerFeature runs.
 */
package net.mcreator.crystalcraftunlimitedjava.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.mcreator.crystalcraftunlimitedjava.init.CrystalcraftUnlimitedJavaModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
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
public class SeaborgiumOreFeature {
	/**
	 * Set in registerFeature; the anonymous subclass stored here only delegates to OreFeature.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	/**
	 * Filled by registerFeature and read by the biome supplier each time it is invoked.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	/**
	 * The rule test returns this as its type; it is null before registerFeature runs.
	 */
	private static IRuleTestType<SeaborgiumOreFeatureRuleTest> CUSTOM_MATCH = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SeaborgiumOreFeatureRuleTest extends RuleTest {
		static final SeaborgiumOreFeatureRuleTest INSTANCE = new SeaborgiumOreFeatureRuleTest();
		/**
		 * Decodes to the shared INSTANCE and stores no fields.
		 */
		static final Codec<SeaborgiumOreFeatureRuleTest> codec = Codec.unit(() -> {
			return SeaborgiumOreFeatureRuleTest.INSTANCE;
		});

		/**
		 * Accepts only the exact object that the block's func_176223_P() returns, compared with
		 * ==.
		 */
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			if (blockAt == Blocks.field_150424_aL.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}

		protected IRuleTestType<?> func_215180_a() {
			return CUSTOM_MATCH;
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SeaborgiumOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// Runs before INSTANCE is used in the configured feature, so its type is non-null by
			// then.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:seaborgium_ore_match"),
					() -> SeaborgiumOreFeatureRuleTest.codec);
			feature = new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// No world-key guard is applied here, so this feature can place ore in any
					// world that includes one of the matching biomes.
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			};
			// Size 3 with a range placement of TopSolidRangeConfig(0, 0, 117), the widest bound
			// among these ore features.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(SeaborgiumOreFeatureRuleTest.INSTANCE,
					CrystalcraftUnlimitedJavaModBlocks.SEABORGIUM_ORE.get().func_176223_P(), 3))
							.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 117)))
							.func_242728_a().func_242731_b(3);
			// Shares the path seaborgium_ore_ores with the configured feature registered next
			// under the mod namespace.
			event.getRegistry().register(feature.setRegistryName("seaborgium_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:seaborgium_ore_ores"), configuredFeature);
		}
	}
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		boolean biomeCriteria = false;
		// ResourceLocation without a namespace defaults to minecraft, so only those two vanilla
		// biome names match; any other name, or a null one, leaves the flag false.
		if (new ResourceLocation("nether_wastes").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("crimson_forest").equals(event.getName()))
			biomeCriteria = true;
		// A non-matching biome returns here and never gets the supplier added.
		if (!biomeCriteria)
			return;
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
}
