/*
 * Checks one foreign key of the form's wrapper. The node's slots are the form fields showing the
 * referenced wrapper's key, one per key pair in pair order, with null where no field shows that
 * part. dbCheck first copies typed key values into both wrappers. It then fetches the parent row
 * by full key, or counts and picks rows by known key parts and typed echo values, or reports an
 * empty or partial key. On a single match the key is copied back into the child's foreign key
 * columns and the checked values are cached, so an unchanged key is not queried again.
 * populateCheckAreaNode must run first, since the other methods use foreignKey and the slot list.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEParserException;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Cvor CheckArea za strani kljuc: sadrzi polja forme koja pokazuju kljuc roditeljskog
 * wrappera i pri izlasku iz njih provjerava postoji li u bazi roditeljski zapis.
 * Pronadjeni zapis dohvaca se u roditeljski wrapper (echo polja ga prikazuju), a
 * njegov kljuc prenosi u polja stranog kljuca podredjenog wrappera.
 * <p>
 * Ako kljuc nije potpun, zapis se trazi ("picking") i po vrijednostima koje je
 * korisnik upisao u echo polja (dopusteni su znakovi * i ?): jedan pronadjeni zapis
 * se preuzima, a za vise njih forma otvara dohvat ogranicen s
 * {@link #getPickingWherePart()}.
 * <p>
 * Cvor ima jedno dijete, cvor slobodnih (echo) polja roditeljskog wrappera, ispod
 * kojeg su cvorovi stranih kljuceva daljnjih roditeljskih wrappera.
 */
public class CheckAreaFkNode extends AbstractCheckAreaNode {

	/**Help Logger*/
	private static Logger canLogger = Logger.getLogger("CHECKAREANODE_LOGGER");

	/**
	 * Znak u where dijelu koji wrapper dohvata zamjenjuje svojim SQL aliasom.
	 */
	private static final String TABLE_TOKEN = "--table--.";

	/**
	 * Strani kljuc podredjenog wrappera prema wrapperu ovog cvora.
	 */
	protected ForeignKey foreignKey;

	/**
	 * Podredjeni wrapper (wrapper roditeljskog cvora).
	 */
	protected RowWrapper childWrapper;

	/**
	 * Cvor echo polja roditeljskog wrappera.
	 */
	protected CheckAreaFreeNode echoNode;

	/**
	 * Vrijednosti kljuca i echo polja nakon zadnjeg dohvacenog zapisa.
	 */
	private List lastCheckedValues = null;

	/**
	 * The parent node's wrapper is the referencing side; this node's own wrapper is the referenced
	 * one.
	 */
	public CheckAreaFkNode(CheckAreaFreeNode parentNode, ClassicForm form, RowWrapper wrapper) {
		super(parentNode, form, wrapper);
		childWrapper = parentNode.getWrapper();
	}

	/**
	 * Za svaki par kljuceva stranog kljuca trazi polje forme koje pokazuje kljuc
	 * roditeljskog wrappera (null ako ga nema) te slaze cvor echo polja.
	 * @param formFields polja forme
	 * @return true ako barem jedan dio kljuca ima polje na formi
	 */
	public boolean populateCheckAreaNode(ArrayMap formFields) {
		foreignKey = findForeignKey();
		if (foreignKey == null) {
			return false;
		}
		boolean found = false;
		List pairs = foreignKey.getPairs();
		for (int i = 0; i < pairs.size(); i++) {
			KeyPair kp = (KeyPair) pairs.get(i);
			// Slot i matches key pair i; the first form field whose wrapper fields include the
			// referenced column is taken.
			WrapperField parentWf = wrapper.getWrapperFieldFromDbField(kp.getSecondKey());
			FormField keyField = null;
			for (int j = 0; j < formFields.size() && parentWf != null; j++) {
				FormField ff = (FormField) formFields.get(j);
				if (ff.getWrapperFieldsList() != null && ff.getWrapperFieldsList().contains(parentWf)) {
					keyField = ff;
					break;
				}
			}
			// A null is added when no field shows that part, so ffieldsList stays index-aligned
			// with the key pairs, which grabKeyValuesDown, isKeyPartWithoutFieldEmpty and
			// printFirstPart rely on.
			ffieldsList.add(keyField);
			if (keyField != null) {
				found = true;
			}
		}
		// A key with no field on the form gets no echo subtree, and the caller drops the node.
		if (!found) {
			return false;
		}

		echoNode = new CheckAreaFreeNode(this, form, wrapper);
		echoNode.addFreeFields(formFields);
		// Recurses only into parent wrappers marked for the check area; each one with at least one
		// key field on the form becomes a child of the echo node.
		for (int i = 0; i < wrapper.getParentWrappers().size(); i++) {
			RowWrapper parentWrapper = (RowWrapper) wrapper.getParentWrappers().get(i);
			if (parentWrapper.isMarkedForCheckArea()) {
				CheckAreaFkNode c = new CheckAreaFkNode(echoNode, form, parentWrapper);
				if (c.populateCheckAreaNode(formFields)) {
					echoNode.addChildNode(c);
				}
			}
		}
		addChildNode(echoNode);
		return true;
	}

	/**
	 * Strani kljuc kojim podredjeni wrapper pokazuje na wrapper ovog cvora.
	 */
	private ForeignKey findForeignKey() {
		if (childWrapper == null) {
			return null;
		}
		List parents = childWrapper.getParentWrappers();
		for (int i = 0; i < parents.size(); i++) {
			// Identity search; the matching index also picks the key name from the parallel
			// getParentWrapperForKeys list.
			if (parents.get(i) == wrapper) {
				String fkName = (String) childWrapper.getParentWrapperForKeys().get(i);
				return childWrapper.getTable().getForKey(fkName);
			}
		}
		return null;
	}

	public final boolean containsFormField(FormField ff) {
		return ffieldsList.contains(ff);
	}

	/**
	 * Provjera u bazi: s potpunim kljucem dohvaca roditeljski zapis (FOUND_ONE ili
	 * FOUND_ZERO), a inace trazi zapise po poznatim dijelovima kljuca i vrijednostima
	 * koje je korisnik upisao u echo polja (FOUND_ONE, FOUND_ZERO ili FOUND_MANY). Bez
	 * upisanih vrijednosti vraca KEY_FIELDS_EMPTY, a s djelomicno upisanim kljucem bez
	 * echo vrijednosti KEY_FIELDS_PARTIALY_EMPTY.
	 */
	public int dbCheck() throws SQLException {
		if (isCheckAreaNodeDisabled() || foreignKey == null) {
			return KEY_FIELDS_EMPTY;
		}
		// Typed key values are copied first so the cache comparison and emptiness tests below see
		// what is on the form now.
		grabKeyValuesDown();
		List values = currentValues();
		// Cache hit: the key and echo values match the last successful fetch and the status is
		// still FOUND_ONE, so no query runs.
		if (lastCheckedValues != null && lastCheckedValues.equals(values) && lastDbCheckStatus == FOUND_ONE) {
			return FOUND_ONE;
		}

		// Example: with key parts sifVU, filled by the form, and a second part the user leaves
		// empty, the node is SOME_EMPTY but its typed key fields are ALL_EMPTY, so the key counts
		// as empty.
		int emptyStatus = checkEmpty(ffieldsList);
		if (emptyStatus == SOME_EMPTY && checkEmpty(getTypedKeyFields()) == ALL_EMPTY) {
			// forma je sama popunila samo dijelove kljuca koje korisnik ovdje ne upisuje
			emptyStatus = ALL_EMPTY;
		}
		List typedEcho = getTypedEchoFields();

		// With no key, or an empty key part outside the form, and nothing typed in echo fields,
		// the parent row is cleared and the cleared key is copied down again.
		if ((emptyStatus == ALL_EMPTY || isKeyPartWithoutFieldEmpty()) && typedEcho.isEmpty()) {
			// nema kljuca: roditeljski zapis se brise iz echo polja
			wrapper.clearWrapperFields();
			grabKeyValuesDown();
			lastDbCheckStatus = KEY_FIELDS_EMPTY;
		} else if (emptyStatus == ALL_FILLED && wrapper.checkPrimKeys()) {
			lastDbCheckStatus = fetchParent() ? FOUND_ONE : FOUND_ZERO;
			if (lastDbCheckStatus == FOUND_ZERO) {
				// echo polja ne smiju pokazivati prethodno dohvaceni zapis
				wrapper.clearWrapperFields();
				grabKeyValuesDown();
			}
		} else if (emptyStatus != ALL_FILLED && typedEcho.isEmpty()) {
			lastDbCheckStatus = KEY_FIELDS_PARTIALY_EMPTY;
		} else {
			// Rows are matched on known key parts plus typed echo fields: none gives FOUND_ZERO,
			// more than one FOUND_MANY, and exactly one is selected and its remaining columns are
			// fetched.
			List pickingFields = getKeyPickingFields();
			pickingFields.addAll(typedEcho);
			int count = countPicked(pickingFields);
			if (count == 0) {
				lastDbCheckStatus = FOUND_ZERO;
			} else if (count > 1) {
				lastDbCheckStatus = FOUND_MANY;
			} else {
				lastDbCheckStatus = selectPicked(pickingFields) && wrapper.fetchRest() ? FOUND_ONE : FOUND_ZERO;
			}
		}

		// Only a found row is pushed into the child's foreign key and cached; a failure leaves
		// lastCheckedValues unchanged, but the status test at the cache check then forces a new
		// query.
		if (lastDbCheckStatus == FOUND_ONE) {
			pushKeyValuesUp();
			lowerFlags();
			lastCheckedValues = currentValues();
		}
		canLogger.debug("dbCheck " + toString() + ": " + lastDbCheckStatus);
		return lastDbCheckStatus;
	}

	/**
	 * Je li u podredjenom wrapperu prazan neki dio stranog kljuca koji nema polje na formi: takav
	 * zapis ne pokazuje ni na koji roditeljski zapis, pa se on ne trazi po ostalim dijelovima
	 * kljuca (npr. put studRaspPismeni -> ispit -> rok, na kojem datumRok dolazi tek iz zapisa
	 * studRaspPismeni, a njega student bez termina nema).
	 */
	private boolean isKeyPartWithoutFieldEmpty() {
		List pairs = foreignKey.getPairs();
		for (int i = 0; i < pairs.size(); i++) {
			WrapperField childWf = childWrapper.getWrapperFieldFromDbField(((KeyPair) pairs.get(i)).getFirstKey());
			if (ffieldsList.get(i) == null && childWf != null && childWf.isNull()) return true;
		}
		return false;
	}

	/**
	 * Na pocetku unosa ili izmjene zaboravlja i zadnji dohvaceni zapis.
	 */
	public void resetValueChanged() {
		// Dropping the cache makes the next dbCheck query again, even for the same values.
		lastCheckedValues = null;
		super.resetValueChanged();
	}

	/**
	 * Greska je nepostojeci zapis, vise pronadjenih zapisa (forma otvara dohvat) i
	 * djelomicno popunjen kljuc.
	 */
	protected boolean isErrorStatus(int status) {
		// These statuses keep the focus in the node; KEY_FIELDS_EMPTY does not, so an empty
		// foreign key can be left.
		return status == FOUND_ZERO || status == FOUND_MANY || status == KEY_FIELDS_PARTIALY_EMPTY;
	}

	/**
	 * Dohvaca roditeljski zapis po kljucu.
	 */
	private boolean fetchParent() throws SQLException {
		// When the child wrapper locks parents, the fetch runs under repeatable read, and the
		// finally block restores dirty read even if the fetch throws.
		if (childWrapper.isParentLocking()) {
			wrapper.getDatabaseToolkit().getDatabaseProvider().setIsolationToRepeatableRead(wrapper.getConnection());
		}
		try {
			return wrapper.fetchRest();
		} finally {
			if (childWrapper.isParentLocking()) {
				wrapper.getDatabaseToolkit().getDatabaseProvider().setIsolationToDirtyRead(wrapper.getConnection());
			}
		}
	}

	/**
	 * Poznati dijelovi kljuca roditeljskog wrappera.
	 */
	private List getKeyPickingFields() {
		List result = new ArrayList();
		List pairs = foreignKey.getPairs();
		for (int i = 0; i < pairs.size(); i++) {
			WrapperField parentWf = wrapper.getWrapperFieldFromDbField(((KeyPair) pairs.get(i)).getSecondKey());
			// Null key parts add no condition, so a partial key narrows the search only by the
			// parts that are known.
			if (parentWf != null && !parentWf.isNull()) {
				result.add(parentWf);
			}
		}
		return result;
	}

	/**
	 * Polja kljuca koja korisnik upisuje za ovaj dohvat: ona koja primaju fokus, a nisu i
	 * polja drugog cvora, ni na razini ovog ni na razini nekog cvora iznad njega (npr. sifVU,
	 * kljuc ustanove, koji forma sama popunjava).
	 */
	private List getTypedKeyFields() {
		List result = new ArrayList();
		for (int i = 0; i < ffieldsList.size(); i++) {
			FormField ff = (FormField) ffieldsList.get(i);
			boolean shared = false;
			// Walks up the tree; at each level a field also held by a sibling node counts as
			// shared, so a key field filled through another node is not treated as typed here.
			for (CheckAreaNode n = this; n.getParentCheckAreaNode() != null && ff != null; n = n.getParentCheckAreaNode()) {
				List siblings = n.getParentCheckAreaNode().getChildCheckAreaNodesList();
				for (int j = 0; j < siblings.size(); j++) {
					shared |= siblings.get(j) != n && ((CheckAreaNode) siblings.get(j)).containsFormField(ff);
				}
			}
			if (ff != null && ff.isFocusEnabled() && !shared) {
				result.add(ff);
			}
		}
		return result;
	}

	/**
	 * Echo polja roditeljskog wrappera u koja je korisnik upisao vrijednost (različitu od
	 * vrijednosti zadnjeg dohvaćenog zapisa).
	 */
	private List getTypedEchoFields() {
		List result = new ArrayList();
		if (echoNode == null) {
			return result;
		}
		// In lastCheckedValues the echo values follow the key values, so echo field i is at
		// keyCount + i, the layout currentValues builds.
		int keyCount = foreignKey.getPairs().size();
		for (int i = 0; i < echoNode.ffieldsList.size(); i++) {
			FormField ff = (FormField) echoNode.ffieldsList.get(i);
			WrapperField wf = ff.getWrapperField();
			// Skips fields that cannot take focus, belong to another wrapper, have no column or
			// are empty.
			if (!ff.isFocusEnabled() || wf.getWrapper() != wrapper || wf.getDbField() == null || wf.isNull()) {
				continue;
			}
			// A value still equal to the last fetched row's value was not typed by the user and is
			// left out of the search.
			if (lastCheckedValues != null && wf.getValue().equals(lastCheckedValues.get(keyCount + i))) {
				continue;
			}
			result.add(wf);
		}
		return result;
	}

	/**
	 * Je li u vrijednosti uzorak (znakovi * ili ?).
	 */
	private static boolean isPattern(WrapperField wf) {
		// Only character columns can hold patterns; a '*' in another type is compared as a plain
		// value.
		if (wf.getType() != Types.CHAR && wf.getType() != Types.VARCHAR && wf.getType() != Types.LONGVARCHAR) {
			return false;
		}
		String s = wf.getFormatted();
		return s.indexOf('*') >= 0 || s.indexOf('?') >= 0;
	}

	private String buildParameterCondition(List fields) {
		StringBuffer cond = new StringBuffer(100);
		for (int i = 0; i < fields.size(); i++) {
			WrapperField wf = (WrapperField) fields.get(i);
			if (i > 0) cond.append(" AND ");
			cond.append(wf.getDbField().getName());
			// Example: a key column k with value 5 and a text column n holding Ab* give "k = ? AND
			// n LIKE ?".
			cond.append(isPattern(wf) ? " LIKE ?" : " = ?");
		}
		return cond.toString();
	}

	private void bindParameters(DbPreparedStatement stmt, List fields) throws SQLException {
		for (int i = 0; i < fields.size(); i++) {
			WrapperField wf = (WrapperField) fields.get(i);
			if (isPattern(wf)) {
				// Parameters are 1-based and follow the condition's field order; Ab* becomes Ab%
				// and each ? becomes the single-character wildcard _, after trimming.
				String pattern = wf.getFormatted().trim().replace('*', '%').replace('?', '_');
				stmt.setValueFromString(i + 1, pattern, Types.VARCHAR);
			} else {
				stmt.setValueFromWrapperField(i + 1, wf);
			}
		}
	}

	private int countPicked(List fields) throws SQLException {
		IntegerField count = new IntegerField();
		DbPreparedStatement stmt = new DbPreparedStatement(wrapper.getDatabaseToolkit(), wrapper.getConnection());
		try {
			stmt.prepareStatement("SELECT COUNT(*) FROM " + wrapper.getTableSelectName() + " WHERE "
					+ buildParameterCondition(fields));
			bindParameters(stmt, fields);
			stmt.executeSelectInto(new WrapperField[] {count});
		} finally {
			stmt.close();
		}
		// A null count is read as zero, which dbCheck reports as FOUND_ZERO.
		return count.isNull() ? 0 : count.getIntValue();
	}

	/**
	 * Dohvaca primarni kljuc jedinog pronadjenog zapisa u roditeljski wrapper.
	 */
	private boolean selectPicked(List fields) throws SQLException {
		WrapperField[] pkFields = wrapper.getPrimKeyFieldsArray();
		StringBuffer columns = new StringBuffer(50);
		for (int i = 0; i < pkFields.length; i++) {
			if (i > 0) columns.append(", ");
			columns.append(pkFields[i].getDbField().getName());
		}
		DbPreparedStatement stmt = new DbPreparedStatement(wrapper.getDatabaseToolkit(), wrapper.getConnection());
		DbCursor dbc = new DbCursor(wrapper.getDatabaseToolkit(), wrapper.getConnection());
		stmt.prepareStatement("SELECT " + columns + " FROM " + wrapper.getTableSelectName() + " WHERE "
				+ buildParameterCondition(fields));
		bindParameters(stmt, fields);
		// Only the first row is read; countPicked has just reported exactly one match, and the key
		// goes straight into the wrapper's primary key fields.
		dbc.openAndRelease(stmt, pkFields);
		return dbc.fetchNext();
	}

	/**
	 * Where dio za dohvat kojim korisnik bira jedan od vise pronadjenih zapisa, u
	 * obliku QBE uvjeta nad stupcima roditeljske tablice.
	 */
	public String getPickingWherePart() {
		if (foreignKey == null) {
			return "";
		}
		// Uses the same field set as the picking search in dbCheck, so the lookup shows the rows
		// that were counted.
		List fields = getKeyPickingFields();
		fields.addAll(getTypedEchoFields());
		StringBuffer cond = new StringBuffer(100);
		for (int i = 0; i < fields.size(); i++) {
			WrapperField wf = (WrapperField) fields.get(i);
			String attribute = TABLE_TOKEN + wf.getDbField().getName();
			String part;
			// The QBE string is temporarily set to the shown value so fieldCondParse parses it,
			// and the finally block restores it even when parsing fails.
			String savedQbe = wf.getQbeString();
			try {
				wf.setQbeString(wf.getFormatted().trim());
				part = wf.fieldCondParse(attribute);
			} catch (QBEParserException e) {
				// A value that is not valid QBE falls back to an equality test on the quoted
				// value.
				part = attribute + " = " + wf.getQuotedFormatted();
			} finally {
				wf.setQbeString(savedQbe);
			}
			if (part == null || part.trim().equals("")) continue;
			if (cond.length() > 0) cond.append(" AND ");
			cond.append(part);
		}
		return cond.toString();
	}

	/**
	 * Vrijednosti kljuca (iz roditeljskog wrappera) i echo polja koja se mogu mijenjati.
	 */
	private List currentValues() {
		// Key values followed by echo values, with null for empty fields; the list is compared
		// with equals, so the order must stay as it is.
		List values = new ArrayList();
		List pairs = foreignKey.getPairs();
		for (int i = 0; i < pairs.size(); i++) {
			WrapperField parentWf = wrapper.getWrapperFieldFromDbField(((KeyPair) pairs.get(i)).getSecondKey());
			values.add(parentWf == null || parentWf.isNull() ? null : parentWf.getValue());
		}
		if (echoNode != null) {
			for (int i = 0; i < echoNode.ffieldsList.size(); i++) {
				WrapperField wf = ((FormField) echoNode.ffieldsList.get(i)).getWrapperField();
				values.add(wf.isNull() ? null : wf.getValue());
			}
		}
		return values;
	}

	/**
	 * Kljuc iz roditeljskog wrappera prenosi u polja stranog kljuca podredjenog wrappera.
	 */
	public void pushKeyValuesUp() {
		List pairs = foreignKey.getPairs();
		for (int i = 0; i < pairs.size(); i++) {
			KeyPair kp = (KeyPair) pairs.get(i);
			WrapperField parentWf = wrapper.getWrapperFieldFromDbField(kp.getSecondKey());
			WrapperField childWf = childWrapper.getWrapperFieldFromDbField(kp.getFirstKey());
			// Skips pairs whose two sides are the same wrapper field, which would copy a value
			// onto itself.
			if (parentWf != null && childWf != null && childWf != parentWf) {
				copyValue(parentWf, childWf);
			}
		}
	}

	/**
	 * Vrijednosti koje je korisnik upisao u polja kljuca prenosi u kljuc roditeljskog
	 * wrappera i u strani kljuc podredjenog wrappera; dio kljuca bez polja na formi
	 * uzima se iz stranog kljuca podredjenog wrappera.
	 */
	public void grabKeyValuesDown() {
		List pairs = foreignKey.getPairs();
		for (int i = 0; i < pairs.size(); i++) {
			FormField ff = (FormField) ffieldsList.get(i);
			KeyPair kp = (KeyPair) pairs.get(i);
			WrapperField parentWf = wrapper.getWrapperFieldFromDbField(kp.getSecondKey());
			WrapperField childWf = childWrapper.getWrapperFieldFromDbField(kp.getFirstKey());
			// A key part without a form field is taken from the child's foreign key, but only when
			// that value is not null.
			if (ff == null) {
				if (parentWf != null && childWf != null && !childWf.isNull()) copyValue(childWf, parentWf);
				continue;
			}
			WrapperField source = ff.getWrapperField();
			// The typed value goes to both sides of the pair, skipping whichever one is the
			// field's own wrapper field.
			if (parentWf != null && parentWf != source) copyValue(source, parentWf);
			if (childWf != null && childWf != source) copyValue(source, childWf);
		}
	}

	private static void copyValue(WrapperField from, WrapperField to) {
		if (from.isNull()) {
			to.setNull();
		} else {
			to.setValue(from.getValue());
		}
	}

	/**
	 * Sastavlja tekst za potrebe javljanja greske.
	 */
	public String getErrorText() {
		if (!isErrorActionNeeded()) {
			return null;
		}
		// A non-empty long table name goes on its own indented line; otherwise a single space
		// joins the sentence.
		String tablica = (wrapper.getLongName() != null && !wrapper.getLongName().equals(""))
				? "\n               " + wrapper.getLongName() + "\n" : " ";
		switch (getLastDbCheckStatus()) {
			case FOUND_ZERO:
				return "U tablici" + tablica + "ne postoji zapis s vrijednostima koje ste upisali.";
			case FOUND_MANY:
				return "U tablici" + tablica + "postoji vi\u0161e zapisa s vrijednostima koje ste upisali.";
			case KEY_FIELDS_PARTIALY_EMPTY:
				return "Nisu popunjena sva polja klju\u010da za tablicu" + tablica;
			default:
				return null;
		}
	}

	/**
	 * Moves to the next visible, focus-enabled slot, skipping null slots and wrapping to 0 past
	 * the end; reaching the starting index ends the search. Example: 3 slots, start 2, slot 0
	 * enabled: 3 wraps to 0, which is taken.
	 */
	public void incrementCyclicCounter() {
		int enteredWithValue = cyclicCounter;
		cyclicCounter++;
		while (enteredWithValue != cyclicCounter) {
			if (cyclicCounter >= ffieldsList.size()) cyclicCounter = 0;
			else if (getCyclicFormField() == null || !getCyclicFormField().isVisible()) cyclicCounter++;
			else if (getCyclicFormField().isFocusEnabled()) break;
			else cyclicCounter++;
		}
	}

	public FormField getCyclicFormField() {
		return (FormField) ffieldsList.get(cyclicCounter);
	}

	/**
	 * Clears the change flag on every field of this node's wrapper, not only its key fields.
	 */
	public void lowerFlags() {
		for (int i = 0; i < wrapper.getWrapperFields().size(); i++) {
			((WrapperField) wrapper.getWrapperFields().get(i)).setValueChanged(false);
		}
	}

	/**
	 * Ispisuje prvi redak za tu instancu.
	 * @param level koliko ispisati razmaka ispred
	 */
	protected void printFirstPart(int level) {
		// Logs each key pair as child column -> parent column with its form field name; the lookup
		// by i relies on slots matching pairs.
		canLogger.debug(leveling(level) + "CheckAreaFkNode (" + wrapper.getFullPathName() + ")");
		canLogger.debug(leveling(level + 1) + "keyfields:");
		for (int i = 0; i < ffieldsList.size(); i++) {
			FormField ff = (FormField) ffieldsList.get(i);
			KeyPair kp = (KeyPair) foreignKey.getPairs().get(i);
			canLogger.debug(leveling(level + 2) + kp.getFirstKey() + "->" + kp.getSecondKey() + "="
					+ (ff == null ? "NO FORM FIELD ATTACHED" : ff.getName()));
		}
	}

	public String toString() {
		return "CheckAreaFkNode:" + wrapper.getFullPathName();
	}
}
