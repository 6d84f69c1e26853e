/*
 * Holds the per-language fields and language codes that subclasses fill while they are being
 * built. It also overrides insert and update so that the first language's texts are copied into
 * the row's own default-language fields just before the write. Callers read the layout through
 * getNumberOfLanguages, getNumberOfColumns, getKeysML and getWfieldsML. A field's place in
 * wfieldsML is its language index multiplied by the column count, plus its column index.
 */
package isvu.db.wrapper.common;

import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the multilingual row wrappers. The texts of a row in other languages live in a language
 * table (nazX, keyed by the row's key and oznJezik) that the language wrapper maps. A subclass
 * reads the languages from table jezik while it is being built (in setReferences), so a connection
 * must exist by then, and adds per language one read-only field for each prefix, named prefix_i.
 * wfieldsML holds those fields language by language, keysML the language codes in the same order.
 */
public class RowWrapperML extends RowWrapper {

	/** Fields of the row itself that hold the texts in the default language. */
	protected WrapperField[] defaultLanguageFields;

	/** Name prefixes of the per-language fields, one per translated column. */
	protected List prefixList = new ArrayList();

	/** Language codes (oznJezik), one per language read. */
	protected List keysML = new ArrayList();

	/** Per-language fields: numberOfLanguages groups of prefixList.size() fields. */
	protected List wfieldsML = new ArrayList();

	/**
	 * Expected to match keysML.size(), one count for each language read.
	 */
	protected int numberOfLanguages;

	/** Set once the per-language fields are added, so that repeated calls add nothing. */
	protected boolean mlFieldsAreSet;

	/**
	 * Set only through setLanguageWrapper, and null until then.
	 */
	private RowWrapper languageWrapper;

	/** The language table also has the grammatical case column oznPadez. */
	private boolean padez;

	public RowWrapperML(String name) {
		super(name);
	}

	public void setDefaultLanguageFields(WrapperField[] defaultLanguageFields) {
		this.defaultLanguageFields = defaultLanguageFields;
	}

	public void setLanguageWrapper(RowWrapper languageWrapper) {
		this.languageWrapper = languageWrapper;
	}

	public RowWrapper getLanguageWrapper() {
		return languageWrapper;
	}

	/**
	 * The language wrapper is used alone (its key fields and texts), so none of its parents is
	 * built.
	 */
	protected RowWrapperExpandConstraint getLanguageWrapperExpandConstraint() {
		// A new constraint object is returned on every call, so callers never share one.
		return new RowWrapperExpandConstraint(null, "/*/*");
	}

	/**
	 * A subclass returns true to get the field of the default language only (defJezik = 'D').
	 */
	protected boolean isOnlyDefaultLanguageFields() {
		return false;
	}

	public int getNumberOfLanguages() {
		return numberOfLanguages;
	}

	/** Number of translated columns per language. */
	public int getNumberOfColumns() {
		// With 3 prefixes and 2 languages, this returns 3 and wfieldsML holds 6 fields. The second
		// language's fields then start at index 3.
		return prefixList.size();
	}

	public List getKeysML() {
		return keysML;
	}

	public List getWfieldsML() {
		return wfieldsML;
	}

	public void setPadez(boolean padez) {
		this.padez = padez;
	}

	public boolean isPadez() {
		return padez;
	}

	/**
	 * The texts entered in the default language (the first language's per-language fields) also
	 * stand in the row's own fields of the same texts, where the lookups of the row read them.
	 */
	public void insert() throws SQLException {
		// Runs before super.insert so that the copied texts are already in the fields when the row
		// is written.
		setDefaultLanguageTexts(false);
		super.insert();
	}

	public int update() throws SQLException {
		// Passes true so that each field it copies is marked as changed, and the update then
		// writes it.
		setDefaultLanguageTexts(true);
		return super.update();
	}

	/**
	 * An insert writes every field; an update writes the fields changed while it is recorded, where
	 * a row's own field that the form changed itself keeps its value.
	 */
	private void setDefaultLanguageTexts(boolean update) {
		// Pairs defaultLanguageFields[i] with wfieldsML entry i, so only the first language's
		// group is used. With columns naz and opis and languages in the order hr, en, wfieldsML is
		// [naz_0, opis_0, naz_1, opis_1], and the loop reads only naz_0 and opis_0. The loop stops
		// at whichever length is shorter and does nothing when the array is null.
		for (int i = 0; defaultLanguageFields != null && i < defaultLanguageFields.length && i < wfieldsML.size(); i++) {
			WrapperField text = (WrapperField) wfieldsML.get(i);
			// During an update, a row field that was already changed in this edit keeps the value
			// it was given, and the language text does not overwrite it.
			if (update && defaultLanguageFields[i].isValueModDuringModRecording()) {
				continue;
			}
			// A null text is never copied over the row's field. A pair that equals reports as the
			// same is also skipped, and skipped fields are not marked as changed.
			if (!text.isNull() && !text.equals(defaultLanguageFields[i])) {
				defaultLanguageFields[i].setValue(text.getValue());
				// The flag is set only during an update. An insert writes every field anyway, so
				// it needs no flag.
				if (update) {
					defaultLanguageFields[i].setValueModDuringModRecording(true);
				}
			}
		}
	}

	/**
	 * Reads through the view that outer joins the texts of the default language. The table's own
	 * names are kept unless a subclass names its views.
	 */
	public void useOuterLangJoin() {
	}

	/**
	 * Reads through the view that joins only rows with a text in the default language. The table's
	 * own names are kept unless a subclass names its views.
	 */
	public void useNaturalLangJoin() {
	}
}
