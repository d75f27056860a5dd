/*
 * Filters a language list as the user types. On each text change, onTextChanged rebuilds the
 * owner's filteredItems from its allItems and sets a fresh ItemAdapter on its recyclerView. Kind 0
 * works on a SearchFragment and any other kind on a SearchScreen, matching ItemAdapter modes 0 and
 * 1. The before and after callbacks take no action for any kind.
 */
package app.search;

import androidx.fragment.app.Fragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

import app.model.LanguageItem;

public final class SearchTextWatcher implements TextWatcher {
   public final int kind;
   public final Fragment owner;

   public SearchTextWatcher(int kind, Fragment owner) {
      this.kind = kind;
      this.owner = owner;
   }

   private void onAfterChangeHelper(Editable editable) {
      switch(this.kind) {
      case 0:
      case 1:
         return;
      default:
      }
   }

   private void onBeforeChangeHelper(Editable editable) {
      switch(this.kind) {
      case 0:
      case 1:
         return;
      default:
      }
   }

   private void onChangeAt(int start, int before, int count, CharSequence text) {
      switch(this.kind) {
      case 0:
      case 1:
         return;
      default:
      }
   }

   private void onChangeSequence(int start, int before, int count, CharSequence text) {
      switch(this.kind) {
      case 0:
      case 1:
         return;
      default:
      }
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      switch(this.kind) {
      case 0:
      case 1:
         return;
      default:
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      switch(this.kind) {
      case 0:
      case 1:
         return;
      default:
      }
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      ItemAdapter adapter;
      switch(this.kind) {
      case 0:
         String query = text.toString();
         SearchFragment fragment = (SearchFragment)this.owner;
         // Matching is a case-insensitive substring test in the default locale. For example, the
         // query "RU" becomes "ru", and "Russian" lowercased to "russian" contains it, so that
         // item is kept.
         query = query.toLowerCase();
         ArrayList filtered = fragment.filteredItems;
         // The list is cleared and refilled in place because ItemAdapter reads this same list
         // object from the fragment on every count and bind.
         filtered.clear();
         // An empty query restores every item; otherwise the matches keep their allItems order.
         if(query.length() == 0) {
            filtered.addAll(fragment.allItems);
         } else {
            for(int index = 0; index < fragment.allItems.size(); ++index) {
               LanguageItem item = (LanguageItem)fragment.allItems.get(index);
               if(item.name.toLowerCase().contains(query)) {
                  filtered.add(item);
               }
            }
         }

         // A new adapter is set on every change, which rebinds the whole visible list against the
         // refreshed filteredItems.
         adapter = new ItemAdapter(fragment, fragment.getContext(), 0);
         fragment.recyclerView.setAdapter(adapter);
         break;
      default:
         String screenQuery = text.toString();
         SearchScreen screen = (SearchScreen)this.owner;
         screenQuery = screenQuery.toLowerCase();
         ArrayList screenFiltered = screen.filteredItems;
         screenFiltered.clear();
         // This applies the same filter as kind 0 to the SearchScreen's lists.
         if(screenQuery.length() == 0) {
            screenFiltered.addAll(screen.allItems);
         } else {
            for(int index = 0; index < screen.allItems.size(); ++index) {
               LanguageItem item = (LanguageItem)screen.allItems.get(index);
               if(item.name.toLowerCase().contains(screenQuery)) {
                  screenFiltered.add(item);
               }
            }
         }

         adapter = new ItemAdapter(screen, screen.getContext(), 1);
         screen.recyclerView.setAdapter(adapter);
      }
   }
}
