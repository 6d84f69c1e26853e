/*
 * Builds a free-layout edit form for a message template tied to a document type and a language. It
 * shows the document-type code with its name, a language combo box, a subject line and a
 * multi-line, word-wrapping message body. The wrapper is created with an expand constraint that
 * names the vrDokum and jezik paths, and several fields read columns through those two related
 * wrappers. setDefaultWrapper must run before setDefaultFormFields, which dereferences
 * predlozakPorukaZavDokum.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.koordinator.PredlozakPorukaZavDokumWrapper;

import javax.swing.JTextArea;

public class PredlozakPorukaZavDokumForm extends FreeForm {
	protected PredlozakPorukaZavDokumWrapper predlozakPorukaZavDokum;

	public PredlozakPorukaZavDokumForm(FormFrame frame) {
		this(frame, null);
	}

	public PredlozakPorukaZavDokumForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The two pipe-separated paths name the related records that the nazVrDokum field and the
		// language combo box reach through vrDokum and jezik.
		rwec.setAttachPattern("/predlozakPorukaZavDokum/vrDokum|/predlozakPorukaZavDokum/jezik");
		setWrapper(predlozakPorukaZavDokum = new PredlozakPorukaZavDokumWrapper(rwec));
		predlozakPorukaZavDokum.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVrDokumFF =
			new TextFormField("F.sifVrDokum", "Vrsta dokumenta", "", 4, this);
		addFormField(sifVrDokumFF, predlozakPorukaZavDokum.sifVrDokum);
		sifVrDokumFF.setDefaultToolTip("Šifra vrste dokumenta");

		FormField nazVrDokumFF =
			new TextFormField("F.nazVrDokum", "", "", 30, this);
		// Bound through the related vrDokum wrapper rather than to a column of the main record.
		// Its empty label leaves the tooltip as its only caption.
		addFormField(nazVrDokumFF, predlozakPorukaZavDokum.vrDokum.nazVrDokum);
		nazVrDokumFF.setDefaultToolTip("Naziv vrste dokumenta");
		
		simpleLayoutAddNewline();

		// jezik
		ComboBoxFormField oznJezikPorukaFF =
			CatalogComboBoxFormFieldHelper.createComboBoxFormField(
					"F.oznJezikPoruka", "Jezik poruke", "", 8,
					predlozakPorukaZavDokum.jezik.oznJezik,
					predlozakPorukaZavDokum.jezik.nazJezik,
					predlozakPorukaZavDokum.jezik.zastava,
					false, false,
					new WrapperField[] {predlozakPorukaZavDokum.jezik.defJezik},
					new String[] {"ASC"}, null, this);

		// The combo box draws its entries from the jezik wrapper's oznJezik, nazJezik and zastava
		// columns, with defJezik paired with ASC as its ordering. The chosen value is stored in
		// the main record's oznJezikPoruka.
		addFormField(oznJezikPorukaFF, predlozakPorukaZavDokum.oznJezikPoruka);
		
		simpleLayoutAddNewline();
		
		FormField tekstSubjectFF =
			new TextFormField("F.tekstSubject", "Naslov poruke", "", 35, this);

		addFormField(tekstSubjectFF, predlozakPorukaZavDokum.tekstSubject);
		simpleLayoutAddNewline();

		// The value component is cast to JTextArea and given line wrapping at word boundaries, so
		// long text breaks between words instead of running on one line.
		FormField tekstPredlozakPorukaFF =
			new TextAreaFormField("F.tekstPredlozakPoruka", "Tekst poruke", "", 4, 11, 35, 10, 4, 3, 6, 30, 31, 20, this);
		((JTextArea)tekstPredlozakPorukaFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)tekstPredlozakPorukaFF.getValueComponent()).setLineWrap(true);
		
		addFormField(tekstPredlozakPorukaFF, predlozakPorukaZavDokum.tekstPredlozakPoruka);


	}
	

}
