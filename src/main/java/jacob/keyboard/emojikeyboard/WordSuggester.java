/*
 * Guesses a word from a sequence of typed letters by searching the dictionary for words that start
 * with the first letter. The search then keeps a subsequence of the later letters and must end
 * with the last letter. suggest seeds two-letter candidates, and expandSuggestions grows them one
 * letter at a time while some dictionary word still starts with the text. getSuggestions returns
 * the collected results with duplicates removed.
 */
package jacob.keyboard.emojikeyboard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class WordSuggester {
   String firstLetter;
   String lastLetter;
   char[] letters;
   private ArrayList dictionary;
   public String suggestion = "";
   int position;
   ArrayList suggestions = new ArrayList();
   public String[] words;


   public WordSuggester(String[] words){
      this.words = words;
      // The words array must be non-empty; its first word is the fallback whenever no candidate is
      // found.
      suggestion = this.words[0];
   }

   /**
    * Recurses level by level; each new candidate's index is strictly greater than its parent's, so
    * the search always ends. Candidates whose index is the last letter are finished. If no longer
    * text is found and nothing finished, the current level becomes the suggestions and its first
    * entry the suggestion. Otherwise the most recently finished text wins.
    */
   private void expandSuggestions(ArrayList candidates){

      ArrayList longer = new ArrayList();
      for(Candidate candidate : (ArrayList<Candidate>)candidates){
         if((candidate.index+1)!=letters.length) {
            for (int i = candidate.index + 1; i < letters.length; i++) {
               if (hasPrefix((candidate.text + letters[i]).toCharArray(), false)) {
                  longer.add(new Candidate((candidate.text + letters[i]), i));
               }
            }
         }else {
            this.suggestions.add(candidate.text);
         }
      }
      if (longer.size() >= 1) {
         expandSuggestions(longer);
      }else{
         if(this.suggestions.size()>0){
            this.suggestion=(String)this.suggestions.get(this.suggestions.size()-1);
         }else{
            this.suggestion=((Candidate)candidates.get(0)).text;
            for(Candidate candidate: (ArrayList<Candidate>)candidates){
               this.suggestions.add(candidate.text);
            }
         }

      }

   }


   /**
    * Returns true as soon as one dictionary word both starts with the text and ends with the last
    * typed letter.
    */
   private boolean matchesEnding(char[] prefix) {

         String text = "";
         for (char ch : prefix) {
            text = text + ch;
         }

         Iterator iterator = this.dictionary.iterator();
         boolean known = false;
         while (iterator.hasNext()) {

            String value = (String) iterator.next();
            if(value.startsWith(text) && value.endsWith(this.lastLetter)){
               known = true;
            }else{
               known = false;
            }
            if (known) {
               break;
            }
         }
         return known;

   }

   /**
    * Linear scan that stops at the first dictionary word starting with the text.
    */
   private boolean hasPrefix(char[] prefix, boolean id) {
      boolean known = false;

         String text = "";
         for (char ch : prefix) {
            text = text + ch;
         }


         Iterator iterator = this.dictionary.iterator();

         while(iterator.hasNext()) {
            String value = (String)iterator.next();
            known = value.startsWith(text);
            if(known){
               break;
            }

         }

      return known;
   }


   /**
    * For letters c,x,a,t and dictionary {"cat"}, only "ca" is seeded. Expansion then gives "cat"
    * at the last index, so "cat" is returned. Letters must be non-empty.
    */
   public String suggest(ArrayList dictionary, int limit, char[] letters) {
      this.letters = letters;
      this.dictionary = dictionary;
      this.firstLetter = letters[0] + "";
      this.lastLetter = letters[letters.length-1] + "";
      ArrayList items = new ArrayList();
      // Only the first seed pair must fit a word ending in the last letter; later growth checks
      // the prefix alone.
      for(position = 1; position < letters.length; ++position) {
         if(this.matchesEnding((this.firstLetter + this.letters[position]).toCharArray()) && !items.contains(this.firstLetter + this.letters[position])) {
            items.add(new Candidate(this.firstLetter + this.letters[position], position));
         }
      }
      this.suggestions.clear();
      // Reset before each search so a result from an earlier call cannot leak into this one.
      this.suggestion = this.words[0];
      if(items.size() > 0) {
         this.expandSuggestions(items);
      }
      return this.suggestion;
   }

   /**
    * Deduplicates in place through a HashSet, so the order of suggestions after this call is not
    * the order they were found.
    */
   public ArrayList getSuggestions() {
      ArrayList suggestions;
      if(this.suggestions != null) {
         Set unique = new HashSet();
         unique.addAll(this.suggestions);
         this.suggestions.clear();
         this.suggestions.addAll(unique);
         suggestions = this.suggestions;
      } else {
         suggestions = this.suggestions;
      }
      return suggestions;
   }


}
