/*
 * Adds veins of CYBER_CRYSTAL_ORE to world generation. A vein replaces only blocks whose state is
 * identical to Blocks.field_150377_bs.func_176223_P(), and only in worlds whose key is
 * World.field_234920_i_. When the Feature registry event fires on the mod bus, the nested handler
 * registers the rule test type, builds the ore feature and its configured form, and stores all
 * three in the static fields. Each later biome load adds a supplier of configuredFeature to the
 * underground ores stage, so generation depends on that handler having run first.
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
public class CyberCrystalOreFeature {
	/**
	 * Assigned once in registerFeature and null until then; configuredFeature and CUSTOM_MATCH
	 * follow the same rule.
	 */
	private static Feature<OreFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	private static IRuleTestType<CustomRuleTest> CUSTOM_MATCH = null;
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda reads configuredFeature only when the supplier is called, not when the biome
		// loads, so a call made before registerFeature has run yields null.
		event.getGeneration().getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES).add(() -> configuredFeature);
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class CustomRuleTest extends RuleTest {
		/**
		 * One shared instance serves as the replace target, and the unit codec always decodes to
		 * it, so the test carries no serialized data.
		 */
		static final CustomRuleTest INSTANCE = new CustomRuleTest();
		static final Codec<CustomRuleTest> codec = Codec.unit(() -> INSTANCE);
		public boolean func_215181_a(BlockState blockAt, Random random) {
			boolean blockCriteria = false;
			// The comparison is by reference, so a null blockAt or any state that is not this
			// exact object leaves blockCriteria false.
			if (blockAt == Blocks.field_150377_bs.func_176223_P())
				blockCriteria = true;
			return blockCriteria;
		}
		protected IRuleTestType<?> func_215180_a() {
			// This returns null unless registerFeature has already assigned CUSTOM_MATCH.
			return CUSTOM_MATCH;
		}
	}
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class CyberCrystalOreFeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			// The type is registered before the feature is built, so CustomRuleTest can report it
			// as soon as the configured feature that uses INSTANCE exists.
			CUSTOM_MATCH = Registry.func_218322_a(Registry.field_218363_D, new ResourceLocation("crystalcraft_unlimited_java:cyber_crystal_ore_match"), () -> CustomRuleTest.codec);
			feature = (new OreFeature(OreFeatureConfig.field_236566_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
					// If the key is not the same object as World.field_234920_i_, the method
					// returns false and places nothing; otherwise OreFeature does the placement
					// with the same arguments.
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234920_i_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					return super.func_241855_a(world, generator, rand, pos, config);
				}
			});
			// The vein size is 4 blocks of CYBER_CRYSTAL_ORE over INSTANCE; 0, 0 and 128 go to
			// TopSolidRangeConfig, and 4 goes to func_242731_b.
			configuredFeature = feature.func_225566_b_(new OreFeatureConfig(CustomRuleTest.INSTANCE, CrystalcraftUnlimitedJavaModBlocks.CYBER_CRYSTAL_ORE.get().func_176223_P(), 4)).func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, 128))).func_242728_a().func_242731_b(4);
			// The configured feature is stored under the same path as the feature, with the
			// crystalcraft_unlimited_java namespace, in WorldGenRegistries.field_243653_e.
			event.getRegistry().register(feature.setRegistryName("cyber_crystal_ore_ores"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("crystalcraft_unlimited_java:cyber_crystal_ore_ores"), configuredFeature);
		}
	}
}
