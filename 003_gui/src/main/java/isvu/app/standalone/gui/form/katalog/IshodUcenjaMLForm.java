/*
 * Edits one multilingual record bound to IshodUcenjaMLWrapper: its institution code and names, its
 * code and label, and a wrapped text area per language for the description. setDefaultWrapper
 * builds the wrapper with an attach pattern before setDefaultFormFields creates fields over it,
 * and addToForm registers them. Before an insert or a query, beforeInsert and beforeQuery fill the
 * three institution fields from Globals.temUstanova and move the focus. Wrapper fields from
 * getWfieldsML are bound by index, with entry 0 above the separator and the others below the
 * heading.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.IshodUcenjaMLWrapper;

import java.util.List;

import javax.swing.JTextArea;

public class IshodUcenjaMLForm extends MLForm {
	// atributi
	protected IshodUcenjaMLWrapper ishodUcenja;

	public IshodUcenjaMLForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern lists three paths joined by |; the last ends at orgJed/genOrgJed, the part
		// whose nazOrgJed is bound to F.orgJedNazGenOrgJed below.
		rwec.setAttachPattern("/ishodUcenja|/ishodUcenja/opisIshodUcenja|/ishodUcenja/orgJed/genOrgJed");
		setWrapper(ishodUcenja = new IshodUcenjaMLWrapper(rwec));
		ishodUcenja.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		setDefaultFormFieldLengths(new int[] { 40 });
		definirajMLListe();

		FormField sifVUFF = new TextFormField(
				"F.sifVU",
				"Visoko u\u010dili\u0161te",
				"", 10, this);
		sifVUFF.setDefaultToolTip("\u0160ifra visokog u\u010dili\u0161ta");
		// The institution code cannot be changed during an update; beforeInsert and beforeQuery
		// write it from Globals.temUstanova instead.
		sifVUFF.setUpdateEnabled(false);
		addFormField(sifVUFF, ishodUcenja.sifVU);

		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 30, this);
		nazVUFF.setDefaultToolTip("Naziv visokog u\u010dili\u0161ta");
		addFormField(nazVUFF, ishodUcenja.orgJed.nazOrgJed);

		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", "", 15, this);
		addFormField(orgJedNazGenOrgJedFF,
				ishodUcenja.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF
				.setDefaultToolTip("Naziv generi\u010dkog visokog u\u010dili\u0161ta");
		sifVUFF.setUpdateEnabled(false);

		simpleLayoutAddNewline();

		FormField sifIshodUcenjaFF = new TextFormField(
				"F.sifIshodUcenja",
				"\u0160ifra ishoda u\u010denja",
				"", 4, this);
		sifIshodUcenjaFF
				.setDefaultToolTip("\u0160ifra ishoda u\u010denja");
		addFormField(sifIshodUcenjaFF, ishodUcenja.sifIshodUcenja);
		simpleLayoutAddSpaces(1);

		FormField labelaFF = new TextFormField(
				"F.labela",
				"Labela",
				"", 12, this);
		labelaFF.setDefaultToolTip("Labela ishoda u\u010denja");
		addFormField(labelaFF, ishodUcenja.labela);

		simpleLayoutAddNewline();
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		// The first language gets a new text area instead of the ffieldsML entry, bound to wrapper
		// field 0. Its value component is cast to JTextArea, so any other component type would
		// throw ClassCastException. setLineWrap wraps long text to the area width, and
		// setWrapStyleWord breaks lines at word boundaries rather than mid-word.
		FormField defaultLangFF = new TextAreaFormField(
				"F.opisIshodUcenja",
				"Ishod u\u010denja",
				"", 0, 0, 57, 1, 0, 0, 0, 0, 31, 20, this);
		((JTextArea) defaultLangFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) defaultLangFF.getValueComponent()).setLineWrap(true);
		WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
		defaultLangFF.setDefaultToolTip("Opis ishoda u\u010denja");
		addFormField(defaultLangFF, defaultLangWf);
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);

		simpleLayoutAddNewline();
		simpleLayoutAddNewline();

		// The heading for the other languages is framed by two addGraphicLine calls, one before it
		// and one after it.
		addGraphicLine(4, 2, 20);
		dodajNaslovOstalihJezika(
				4,
				23,
				42,
				"Opis ishoda u\u010denja na ostalim jezicima");
		addGraphicLine(4, 42, 26);

		// ffieldsML only sets the count here: each language gets a fresh text area named "F." plus
		// the wrapper field name and labelled with its long name. This means wfieldsML must have
		// at least ffieldsML.size() entries.
		for (int i = 1; i < ffieldsML.size(); i++) {
			FormField otherLangFF = new TextAreaFormField(
					"F." + ((WrapperField) wfieldsML.get(i)).getName(),
					((WrapperField) wfieldsML.get(i)).getLongName(), "", 0, 0,
					57, 1, 0, 0, 0, 0, 31, 20, this);
			((JTextArea) otherLangFF.getValueComponent())
					.setWrapStyleWord(true);
			((JTextArea) otherLangFF.getValueComponent()).setLineWrap(true);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);

			addFormField(otherLangFF, otherLangWf);
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);
			simpleLayoutAddNewline();
		}
	}

	@Override
	public void beforeInsert() {
		// The orgJed check is switched off only while the institution values are written, the form
		// is refreshed and the focus is moved. It is switched back on at the end, so it is active
		// again once the method returns normally.
		disableCheckAreaNode("/ishodUcenja/orgJed");
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.nazML_0"));
		enableCheckAreaNode("/ishodUcenja/orgJed");
	}

	@Override
	public void beforeQuery() {
		// Writes the same three values as beforeInsert, but without switching off the orgJed
		// check, and the focus goes to the label field instead.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.labela"));
	}

}
