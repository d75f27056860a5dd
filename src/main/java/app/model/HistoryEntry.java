/*
 * Plain record of one Translation_Data row, fields named after its columns.
 */
package app.model;

public final class HistoryEntry {
    public int id;
    public String sourceLanguage;
    public String targetLanguage;
    public String sourceText;
    public String translatedText;
}
