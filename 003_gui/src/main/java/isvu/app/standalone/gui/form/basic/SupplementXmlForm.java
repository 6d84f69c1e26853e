/*
 * Edits one SupplementXmlWrapper row in a free-layout form: the row's codes with joined names
 * beside them, and its xml column in a large unwrapped text area. As in the other forms, the
 * constructor must call setDefaultWrapper before setDefaultFormFields, since the fields are bound
 * through supplementXml, which stays null until the wrapper is created. Sorting comes from the
 * wrapper's own default order instead of an explicit field list.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.SupplementXmlWrapper;

import java.awt.Font;

import javax.swing.JTextArea;

public class SupplementXmlForm extends FreeForm {

	protected SupplementXmlWrapper supplementXml;

	public SupplementXmlForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The paths cover the relations walked by the bindings below: smjer for nazSmjer and
		// orgJed.nazOrgJed, smjer/orgJed/genOrgJed for the inherited name, and jezik for nazJezik.
		rwec
				.setAttachPattern("/supplementXml|/supplementXml/smjer/orgJed/genOrgJed|/supplementXml/jezik|/supplementXml/smjer");

		setWrapper(supplementXml = new SupplementXmlWrapper(rwec));

		supplementXml.setDefaultOrderBy();
		System.out.println(supplementXml.getWrapperTree());
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifVUFF, nazVUFF, orgJedNazGenOrgJedFF;
		FormField sifSmjerFF, nazSmjerFF;
		FormField oznJezikFF, jezikNazJezikFF;
		FormField xmlFF;

		addFormField(sifVUFF = new TextFormField("F.sifVU",
				"Visoko učilište", "", 5, this), supplementXml.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");

		addFormField(nazVUFF = new TextFormField("F.nazVU", "", "", 30, this),
				supplementXml.smjer.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();

		addFormField(orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "Naslijeđeni naziv", "", 30, this),
				supplementXml.smjer.orgJed.genOrgJed.nazOrgJed);

		simpleLayoutAddNewline();

		addFormField(sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "",
				4, this), supplementXml.sifSmjer);

		addFormField(nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 30,
				this), supplementXml.smjer.nazSmjer);

		simpleLayoutAddNewline();

		addFormField(oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "",
				2, this), supplementXml.oznJezik);

		addFormField(jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "",
				"", 30, this), supplementXml.jezik.nazJezik);

		simpleLayoutAddNewline();

		// Wrapping is turned off so each XML line stays on one screen line, and the font is
		// swapped for a monospaced one that keeps the current style but is one point smaller: a
		// 12-point plain font becomes 11-point plain monospaced.
		xmlFF = new TextAreaFormField("F.xml", "XML", "", 0, 0, 45,
				12, 0, 0, 0, 0, 30, 20, this);
		((JTextArea) xmlFF.getValueComponent()).setWrapStyleWord(false);
		((JTextArea) xmlFF.getValueComponent()).setLineWrap(false);
		Font font = ((JTextArea) xmlFF.getValueComponent()).getFont();
		Font font2 = new Font("monospaced", font.getStyle(), font.getSize() - 1);
		((JTextArea) xmlFF.getValueComponent()).setFont(font2);
		addFormField(xmlFF, supplementXml.xml);
		
		simpleLayoutAddNewline(7);

	}
}
