/*
 * Edits one diplomaJezikVU row in a free form: its key, document type, language, VU and XSL text.
 * The wrapper also attaches the diplomaJezik, jezik, vrDokum and orgJed nodes, so the form can
 * show their names. Insert and query start with the VU set to Globals.temUstanova. During insert,
 * afterFieldInsert finds sifDiplomaJezik for the chosen document type and language with a select
 * on _diplomaJezik. defaultAfterInsertCheck then refuses the row until that key, the VU and a
 * non-empty XSL are present.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.DiplomaJezikVUWrapper;

import java.awt.Font;
import java.sql.SQLException;

import javax.swing.JTextArea;

public class DiplomaJezikVUForm extends FreeForm {

	/**
	 * Assigned only in setDefaultWrapper; every binding in setDefaultFormFields dereferences it
	 * and its nodes, so it is null until that call.
	 */
	protected DiplomaJezikVUWrapper diplomaJezikVU;

	// Buttons
	protected ControlButton ucitaj;
	protected ControlButton spremi;

	public DiplomaJezikVUForm(FormFrame frame) {
		super(frame);
		// Order matters: setDefaultFormFields reads diplomaJezikVU's fields, which would throw
		// NullPointerException if the wrapper were not created first.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	// --------------------
	// Default setup of form
	// --------------------

	public void setDefaultWrapper() {

		// define expandConstraint for wrapper
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Paths are joined by |. Besides the root, the listed nodes are the ones whose fields this
		// form shows: vrDokum for the document type name, jezik for the language name and orgJed
		// for the VU name.
		rwec.setAttachPattern(
				"/diplomaJezikVU|/diplomaJezikVU/diplomaJezik|/diplomaJezikVU/diplomaJezik/jezik|/diplomaJezikVU/diplomaJezik/vrDokum|/diplomaJezikVU/orgJed");

		// define wrapper
		setWrapper(diplomaJezikVU = new DiplomaJezikVUWrapper(rwec));

		// set default order by
		diplomaJezikVU.setDefaultOrderBy();

	}

	public void setDefaultFormFields() {

		FormField sifDiplomaJezikFF = new TextFormField("F.sifDiplomaJezik", "Šifra", "", 3, this);
		// Unlike the other bindings this one passes false; on insert its wrapper value is written
		// by afterFieldInsert from the type and language lookup.
		addFormField(sifDiplomaJezikFF, diplomaJezikVU.sifDiplomaJezik, false);

		FormField sifVrDokumFF = new TextFormField("F.sifVrDokum", "Vrsta dokumenta", "", 3, this);
		addFormField(sifVrDokumFF, diplomaJezikVU.diplomaJezik.sifVrDokum);
		// Type and language can be set on a new row but not changed later, since together they
		// pick the row's sifDiplomaJezik.
		sifVrDokumFF.setInputEnabled(true);
		sifVrDokumFF.setUpdateEnabled(false);

		FormField nazVrDokumFF = new TextFormField("F.nazVrDokum", "", "", 30, this);
		addFormField(nazVrDokumFF, diplomaJezikVU.diplomaJezik.vrDokum.nazVrDokum);

		simpleLayoutAddNewline();

		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 3, this);
		addFormField(oznJezikFF, diplomaJezikVU.diplomaJezik.oznJezik);
		oznJezikFF.setInputEnabled(true);
		oznJezikFF.setUpdateEnabled(false);

		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "", "", 30, this);
		addFormField(jezikNazJezikFF, diplomaJezikVU.diplomaJezik.jezik.nazJezik);

		simpleLayoutAddNewline();

		FormField sifVUFF = new TextFormField("F.sifVU", "VU", "", 5, this);
		addFormField(sifVUFF, diplomaJezikVU.sifVU);

		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 20, this);
		addFormField(nazVUFF, diplomaJezikVU.orgJed.nazOrgJed);

		simpleLayoutAddNewline();

		// Line wrap and word wrap are turned off and the font becomes monospaced at one size below
		// the default, e.g. 12 becomes 11, so each XSL line stays on one screen row.
		FormField XSLFF = new TextAreaFormField("F.XSL", "XSL", "", 0, 0, 34, 20, 0, 0, 0, 0, 30, 20, this);
		((JTextArea) XSLFF.getValueComponent()).setWrapStyleWord(false);
		((JTextArea) XSLFF.getValueComponent()).setLineWrap(false);
		Font font = ((JTextArea) XSLFF.getValueComponent()).getFont();
		Font font2 = new Font("monospaced", font.getStyle(), font.getSize() - 1);
		((JTextArea) XSLFF.getValueComponent()).setFont(font2);
		addFormField(XSLFF, diplomaJezikVU.XSL);

		simpleLayoutAddNewline(2);

	}

	/**
	 * Both check nodes are disabled before the VU defaults are set, but only orgJed is re-enabled
	 * at the end; the diplomaJezik check stays off until beforeUpdate turns it on.
	 */
	@Override
	public void beforeInsert() {

		// disable check for diplomaJezik node
		disableCheckAreaNode("/diplomaJezikVU/diplomaJezik");

		// disable check for orgJed node while setting default values
		disableCheckAreaNode("/diplomaJezikVU/orgJed");

		// set default VU from current institution
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);

		wrapperToForm();
		moveFocus(getFormField("F.sifVrDokum"));

		// re-enable check for /diplomaJezikVU/orgJed node
		enableCheckAreaNode("/diplomaJezikVU/orgJed");

	}

	@Override
	public void beforeUpdate() {
		// enable check for /diplomaJezikVU/diplomaJezik node
		enableCheckAreaNode("/diplomaJezikVU/diplomaJezik");
	}

	/**
	 * Same VU defaults as beforeInsert but without toggling check nodes, and focus starts on the
	 * key field instead of the document type.
	 */
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.sifDiplomaJezik"));
	}

	/**
	 * Acts only while focus is on the document type or language field. With both filled, the key
	 * is cleared and then selected from _diplomaJezik by that pair. If no row matches it stays
	 * null, an alert is shown and focus jumps to the other field, e.g. from F.sifVrDokum to
	 * F.oznJezik. With either field empty the key is cleared, so a key from an earlier pair does
	 * not survive. A SQLException is shown as a message after the key was already cleared.
	 */
	@Override
	protected void afterFieldInsert() {

		// if sifVrDokum or oznJezik changed,
		// look up the matching diplomaJezik,
		// fill it in if it exists, otherwise set it to null
		if (isFocusedField("F.sifVrDokum") || isFocusedField("F.oznJezik")) {
			if (!getFormField("F.sifVrDokum").getWrapperField().isNull()
					&& !getFormField("F.oznJezik").getWrapperField().isNull()) {
				WrapperField wf = getFormField("F.sifDiplomaJezik").getWrapperField();
				try {
					wf.setNull();
					DbStatement.executeSelectIntoAndRelease("SELECT sifDiplomaJezik FROM _diplomaJezik"
							+ " WHERE sifVrDokum = " + getFormField("F.sifVrDokum").getWrapperField().getQuotedFormatted()
							+ " AND oznJezik = " + getFormField("F.oznJezik").getWrapperField().getQuotedFormatted(),
							new WrapperField[] { wf });
					// alert the user if no diplomaJezik exists
					// for the combination of sifVrDokum and oznJezik
					if (wf.isNull()) {
						setMessage("Za navedenu vrstu dokumenta i jezik nije moguće definirati izgled dokumenta.",
								Message.ALERT);
						// move focus to the other of the two fields
						if (isFocusedField("F.sifVrDokum")) {
							moveFocus(getFormField("F.oznJezik"));
						} else {
							moveFocus(getFormField("F.sifVrDokum"));
						}
					}
				} catch (SQLException e) {
					setMessage(e);
				}
			} else {
				getFormField("F.sifDiplomaJezik").getWrapperField().setNull();
			}
		}

		super.afterFieldInsert();

	}

	/**
	 * Checks run in order and the first failure returns false with an alert. A null key gets a
	 * message that tells apart a filled pair with no match from a missing choice. A null VU also
	 * moves focus to F.sifVU, and an XSL whose formatted text has length zero fails last.
	 */
	@Override
	protected boolean defaultAfterInsertCheck() {

		// Check for null-values in sifDiplomaJezik, sifVrDokum and oznJezik
		if (getFormField("F.sifDiplomaJezik").getWrapperField().isNull()) {
			if (!getFormField("F.sifVrDokum").getWrapperField().isNull()
					&& !getFormField("F.oznJezik").getWrapperField().isNull()) {
				setMessage("Za navedenu vrstu dokumenta i jezik nije moguće definirati izgled dokumenta.",
						Message.ALERT);
			} else {
				setMessage("Nisu odabrani vrsta dokumenta i jezik.", Message.ALERT);
			}
			return false;
		}

		// Check for null-value in sifVU
		if (getFormField("F.sifVU").getWrapperField().isNull()) {
			setMessage("Nije navedeno visoko učilište.", Message.ALERT);
			moveFocus(getFormField("F.sifVU"));
			return false;
		}

		// Check for XSL-document
		if (getFormField("F.XSL").getWrapperField().getFormatted().length() == 0) {
			setMessage("Potrebno je definirati XSL dokument.", Message.ALERT);
			return false;
		}

		return true;
	}

}
