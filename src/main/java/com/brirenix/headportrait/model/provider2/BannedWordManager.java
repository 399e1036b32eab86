/*
 * Keeps banned search words and their substitutes in the LitePal BannedWord table. Every query
 * goes to the database, and of the instance methods only isSynced does any work.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.db.BannedWord;

import java.util.List;

import org.litepal.crud.DataSupport;

public class BannedWordManager {

    private static BannedWordManager instance = null;

    static {
        fixHelper.fixfunc(new int[]{4234, 4235});
    }

    public static BannedWordManager getInstance() {
        if (instance == null) {
            synchronized (BannedWordManager.class) {
                if (instance == null) {
                    instance = new BannedWordManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores a row only when no row has the word yet, so a duplicate keeps the substitute stored
     * first. The check and the save are two separate queries.
     */
    public static void addBannedWord(String bannedWord, String substituteWord) {
        if (!isBannedWord(bannedWord)) {
            BannedWord word = new BannedWord();
            word.setBannedWord(bannedWord);
            word.setSubstituteWords(substituteWord);
            word.save();
        }
    }

    public static Boolean isBannedWord(String bannedWord) {
        List<BannedWord> bannedWords = DataSupport.where("bannedWord = ?", bannedWord)
                                                  .find(BannedWord.class);
        return bannedWords.size() != 0;
    }

    /**
     * Reads the substitute of the first matching row. With no row for the word, get(0) throws
     * IndexOutOfBoundsException, so call it only after isBannedWord is true, as filterKeyword
     * does.
     */
    public static String getSubstituteWord(String bannedWord) {
        List<BannedWord> bannedWords = DataSupport.select("substituteWords").where("bannedWord = ?", bannedWord)
                                                  .find(BannedWord.class);
        return bannedWords.get(0).getSubstituteWords();
    }

    public BannedWordManager() {
    }
    
    /** Whether the server's list is here: it is the only source of the stored words. */
    public boolean isSynced() {
        // True as soon as any row exists, whatever its word.
        return !DataSupport.select("bannedWord").find(BannedWord.class).isEmpty();
    }

}
