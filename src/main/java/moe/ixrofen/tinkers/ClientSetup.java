/*
 * Wires up client-side behaviour. `init` registers the client-setup listener on the mod event bus
 * and a recipe-update listener on the game event bus. The setup step queues book changes that
 * rearrange and replace the material section transformers, through reflection on private fields.
 * On every recipe update, the shared casting lookup caches are trimmed in place: duplicate
 * composite fluid recipes are removed, and item costs whose key no recipe produces anymore are
 * dropped. Every reflection step is wrapped so that a failure leaves the affected data as it was,
 * or falls back to a simpler change.
 */
package moe.ixrofen.tinkers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import slimeknights.mantle.client.book.BookLoader;
import slimeknights.mantle.client.book.BookTransformer;
import slimeknights.mantle.client.book.data.BookData;
import slimeknights.mantle.client.book.transformer.SectionTransformer;
import slimeknights.tconstruct.library.book.TinkerBook;
import slimeknights.tconstruct.library.book.sectiontransformer.materials.AbstractMaterialSectionTransformer;
import slimeknights.tconstruct.library.book.sectiontransformer.materials.SkullMaterialSectionTransformer;
import slimeknights.tconstruct.library.book.sectiontransformer.materials.TieredMaterialSectionTransformer;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialCastingLookup;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialCastingRecipe;
import slimeknights.tconstruct.library.recipe.casting.material.MaterialFluidRecipe;

/**
 * Client-only setup: book page types and section transformers, event handlers, and cleanup of
 * the material casting lookup caches when recipes are updated.
 */
public class ClientSetup {
	public static void init() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		bus.addListener(ClientSetup::clientSetup);
		// Highest priority, so the caches are trimmed before other listeners of the same event
		// read them.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, ClientSetup::onRecipesUpdated);
		MinecraftForge.EVENT_BUS.register(TrollWeaponSound.class);
		MinecraftForge.EVENT_BUS.register(BookSearch.class);
	}

	private static void clientSetup(final FMLClientSetupEvent event) {

        // Book changes run on the main thread.
        event.enqueueWork(() -> {
	        BookLoader.registerPageType(ContentArmorMaterial.ID, ContentArmorMaterial.class);

	        installSectionTransformers();
	        // Runs after `installSectionTransformers`, and `swapMaterialTransformers` skips the
	        // ordered replacements, so the encyclopedia's tier sections are not swapped a second
	        // time.
	        installFlavorTrimmedTransformers();

	        TinkerBook.ENCYCLOPEDIA.addTransformer(BookTransformer.paddingTransformer());
	        // These are added after the section transformers are installed, so they are not placed
	        // among them.
	        TinkerBook.ENCYCLOPEDIA.addTransformer(new BookPageBalancer());
        });
	}

	/**
	 * Replaces the encyclopedia's tiered material section transformers with ordered ones and adds
	 * the tiered armor sections after them, at the slot of the first replaced transformer. If the
	 * reflection fails, only the armor sections are appended.
	 */
	private static void installSectionTransformers() {
		List<BookTransformer> generated = Arrays.asList(
			new TieredArmorSectionTransformer("tier_one_armor", 1, true),
			new TieredArmorSectionTransformer("tier_two_armor", 2, true),
			new TieredArmorSectionTransformer("tier_three_armor", 3, true),
			new TieredArmorSectionTransformer("tier_four_armor", 4, true));

		// Remove the existing tiered material transformers, remembering the slot of the first one.
		Set<String> tieredMaterials = new HashSet<>(Arrays.asList(
			"tier_one_materials", "tier_two_materials", "tier_three_materials", "tier_four_materials"));
		try {
			Field tf = BookData.class.getDeclaredField("transformers");
			tf.setAccessible(true);
			// This is the book's live transformer list, so removing from and inserting into it
			// changes the book directly.
			ArrayList<BookTransformer> list = (ArrayList<BookTransformer>) tf.get(TinkerBook.ENCYCLOPEDIA);
			Field sn = SectionTransformer.class.getDeclaredField("sectionName");
			sn.setAccessible(true);
			List<BookTransformer> removed = new ArrayList<>();
			int first = -1;
			for (int i = 0; i < list.size(); i++) {
				BookTransformer t = list.get(i);
				// Matches by section name as well as type, so other tiered transformers stay where
				// they are.
				if (t instanceof TieredMaterialSectionTransformer && tieredMaterials.contains(sn.get(t))) {
					if (first < 0) first = i;
					removed.add(t);
				}
			}
			// If no tiered material transformer was found, the new ones go at the end of the list.
			if (first < 0) first = list.size();
			list.removeAll(removed);
			// Re-add in order: materials first, then armor.
			List<BookTransformer> ours = new ArrayList<>(Arrays.asList(
				new TieredMaterialSectionTransformerOrdered("tier_one_materials",   1, true),
				new TieredMaterialSectionTransformerOrdered("tier_two_materials",   2, true),
				new TieredMaterialSectionTransformerOrdered("tier_three_materials", 3, true),
				new TieredMaterialSectionTransformerOrdered("tier_four_materials",  4, true)));
			ours.addAll(generated);
			// Everything before `first` is untouched by the removal, so the insert lands where the
			// first old transformer stood. Example: [A, T1, B, T2] becomes [A, four ordered, four
			// armor, B].
			list.addAll(Math.min(first, list.size()), ours);
		} catch (Throwable t) {
			// If reflection fails, just append the armor sections.
			for (BookTransformer gen : generated) TinkerBook.ENCYCLOPEDIA.addTransformer(gen);
		}
	}

	/**
	 * Swaps the tiered and skull material section transformers of each book for their trimmed
	 * replacements, in the original slot so the book keeps its section order. A book whose swap
	 * fails is left unchanged.
	 */
	private static void installFlavorTrimmedTransformers() {
		BookData[] books = {
			TinkerBook.MATERIALS_AND_YOU, TinkerBook.PUNY_SMELTING, TinkerBook.MIGHTY_SMELTING,
			TinkerBook.FANTASTIC_FOUNDRY, TinkerBook.TINKERS_GADGETRY, TinkerBook.ENCYCLOPEDIA,
		};
		for (BookData book : books) {
			try { swapMaterialTransformers(book); } catch (Throwable ignored) { }
		}
	}

	/** Replace every material-section transformer in {@code book} with its trimmed twin. */
	private static void swapMaterialTransformers(BookData book) throws Exception {
		Field tf = BookData.class.getDeclaredField("transformers");
		tf.setAccessible(true);
		@SuppressWarnings("unchecked")
		ArrayList<BookTransformer> list = (ArrayList<BookTransformer>) tf.get(book);

		// Copy each original transformer's configuration onto its replacement.
		Field sn = SectionTransformer.class
				.getDeclaredField("sectionName");
		sn.setAccessible(true);
		Field detailed = AbstractMaterialSectionTransformer.class.getDeclaredField("detailed");
		detailed.setAccessible(true);
		Field tier = TieredMaterialSectionTransformer.class.getDeclaredField("materialTier");
		tier.setAccessible(true);

		for (int i = 0; i < list.size(); i++) {
			BookTransformer old = list.get(i);
			// Skip transformers that are already our replacements.
			if (old instanceof TieredMaterialSectionTransformerOrdered
					|| old instanceof TieredMaterialSectionTransformerTrimmed
					|| old instanceof SkullMaterialSectionTransformerTrimmed)
				continue;
			if (old instanceof TieredMaterialSectionTransformer) {
				// The section name, tier and `detailed` flag are copied from the old transformer,
				// and `list.set` keeps its position.
				list.set(i, new TieredMaterialSectionTransformerTrimmed((String) sn.get(old), tier.getInt(old), detailed.getBoolean(old)));
			} else if (old instanceof SkullMaterialSectionTransformer) {
				list.set(i, new SkullMaterialSectionTransformerTrimmed((String) sn.get(old), detailed.getBoolean(old)));
			}
		}
	}

	private static void onRecipesUpdated(final RecipesUpdatedEvent event) {
		// Drop composite fluid recipes that share a recipe id, keeping the first of each.
		try {
			Field flatF = MaterialCastingLookup.class.getDeclaredField("COMPOSITE_FLUIDS");
			flatF.setAccessible(true);
			List<MaterialFluidRecipe> flat = (List<MaterialFluidRecipe>) flatF.get(null);
			Map<Object, MaterialFluidRecipe> byKey = new LinkedHashMap<>();
			// `putIfAbsent` on a `LinkedHashMap` keeps the first recipe for each key in its
			// original order.
			for (MaterialFluidRecipe r : flat) byKey.putIfAbsent(r.func_199560_c(), r);
			if (byKey.size() < flat.size()) {
				// The shared list is cleared and refilled in place instead of replaced, so any
				// code holding a reference to it sees the change. It is rewritten only when a
				// duplicate was found.
				flat.clear();
				flat.addAll(byKey.values());
			}
		} catch (Throwable t) {
			// reflection guard
		}
		pruneErasedPartCosts(event);
	}

	/**
	 * Removes {@code ITEM_COST_LOOKUP} entries whose key is not the result of any material casting
	 * recipe in the live RecipeManager.
	 */
	private static void pruneErasedPartCosts(final RecipesUpdatedEvent event) {
		try {
			Set<Object> liveResults = new HashSet<>();
			Field resultF = MaterialCastingRecipe.class.getDeclaredField("result");
			resultF.setAccessible(true);
			for (Object r : event.getRecipeManager().func_199510_b()) { // getRecipes()
				if (r instanceof MaterialCastingRecipe) liveResults.add(resultF.get(r));
			}
			// An empty set would make `removeIf` clear the whole cost map, so the pruning stops
			// here instead.
			if (liveResults.isEmpty()) return; // nothing to compare against
			Field lookupF = MaterialCastingLookup.class.getDeclaredField("ITEM_COST_LOOKUP");
			lookupF.setAccessible(true);
			Map<?, ?> lookup = (Map<?, ?>) lookupF.get(null);
			// Removing through the key-set view removes whole map entries; the match relies on the
			// `equals` and `hashCode` of the result objects.
			lookup.keySet().removeIf(k -> !liveResults.contains(k));
		} catch (Throwable t) {
			// reflection guard
		}
	}

}
