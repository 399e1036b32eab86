/*
 * LitePal row with two text columns; extending DataSupport gives it save and query methods, and
 * each private field is stored as a column of the same name.
 */
package com.brirenix.headportrait.model.db;

import org.litepal.crud.DataSupport;

public class BannedWord extends DataSupport {

    private String bannedWord;
    private String substituteWords;

    public String getBannedWord() {
        return bannedWord;
    }

    public void setBannedWord(String bannedWord) {
        this.bannedWord = bannedWord;
    }

    public String getSubstituteWords() {
        return substituteWords;
    }

    public void setSubstituteWords(String substituteWords) {
        this.substituteWords = substituteWords;
    }
}
