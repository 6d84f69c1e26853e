/*
 * Builds the grid form for anketa questions. One PitanjeAnketaWrapper is created as the form's
 * data source, and each column is a text or text-area field bound to a column of that wrapper or
 * of its related element and tipOdgovorAnketa wrappers. The constructor runs a fixed sequence:
 * create and register the wrapper, declare the fields that read its columns, then call addToForm.
 * The pitanjeAnketa field is the state the two setup methods share, so the wrapper must exist
 * before any field is declared.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PitanjeAnketaWrapper;

import javax.swing.JTextArea;

/**
 * Default GridForm for PitanjeAnketa entity.
 */
public class PitanjeAnketaListaForm extends GridForm {
	
	/**
	 * Set only by setDefaultWrapper. setDefaultFormFields dereferences it and its element and
	 * tipOdgovorAnketa members, so it must not be null by then.
	 */
	protected PitanjeAnketaWrapper pitanjeAnketa;

	/**
	 * The order matters: setDefaultFormFields reads pitanjeAnketa, which is null until
	 * setDefaultWrapper runs, so swapping the first two calls would throw a NullPointerException.
	 * addToForm is called only after every field has been registered.
	 */
	public PitanjeAnketaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// Assigns the field and registers the same instance with setWrapper in one expression, so
		// the form and this class share one wrapper object. Default ordering is then set on that
		// instance.
		setWrapper(pitanjeAnketa = new PitanjeAnketaWrapper());
		pitanjeAnketa.setDefaultOrderBy();
		// The fetch list names the main wrapper plus its tipOdgovorAnketa and element members, and
		// the fields below read columns from all three.
		setFetchFields(new Object [] { pitanjeAnketa, pitanjeAnketa.tipOdgovorAnketa, pitanjeAnketa.element });
	}

	public void setDefaultFormFields() {  
		// Each field gets a key made of "F." plus the column name, along with a Croatian label.
		// addFormField binds the field to the wrapper column it shows, and fields are added in the
		// order written here.
		FormField sifPitanjeFF = new TextFormField("F.sifPitanje", "Šifra pitanja", "", 4, this);
        addFormField(sifPitanjeFF, pitanjeAnketa.sifPitanje);
		FormField elementTipElementFF = new TextFormField("F.elementTipElement", "Tip elementa", "", 2, this);
        addFormField(elementTipElementFF, pitanjeAnketa.element.tipElement);
		// The four element text columns use TextAreaFormField with the same argument pattern,
		// differing only where 3, 4, 5 or 6 appears, which rises by one per field. The value
		// component is cast to JTextArea so that wrapping at word boundaries can be switched on.
		// The cast relies on TextAreaFormField returning a JTextArea.
		FormField elementNazElementFF = new TextAreaFormField("F.elementNazElement", "Naziv elementa ankete", "", 3, 20, 7, 2, 3, 1, 3, 30, 31, 20, this);
        ((JTextArea)elementNazElementFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementNazElementFF.getValueComponent()).setLineWrap(true);
        addFormField(elementNazElementFF, pitanjeAnketa.element.nazElement);
		FormField elementOpisElementPrijeFF = new TextAreaFormField("F.elementOpisElementPrije", "Dodatni opis elementa ankete (ispis prije naziva ankete)", "", 4, 20, 7, 2, 4, 1, 4, 30, 31, 20, this);
        ((JTextArea)elementOpisElementPrijeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementOpisElementPrijeFF.getValueComponent()).setLineWrap(true);
        addFormField(elementOpisElementPrijeFF, pitanjeAnketa.element.opisElementPrije);
		FormField elementOpisElementPoslijeFF = new TextAreaFormField("F.elementOpisElementPoslije", "Dodatni opis elementa ankete (ispis nakon naziva ankete)", "", 5, 20, 7, 2, 5, 1, 5, 30, 31, 20, this);
        ((JTextArea)elementOpisElementPoslijeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementOpisElementPoslijeFF.getValueComponent()).setLineWrap(true);
        addFormField(elementOpisElementPoslijeFF, pitanjeAnketa.element.opisElementPoslije);
		FormField elementKomentarElementFF = new TextAreaFormField("F.elementKomentarElement", "Komentar", "", 6, 20, 7, 2, 6, 1, 6, 30, 31, 20, this);
        ((JTextArea)elementKomentarElementFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementKomentarElementFF.getValueComponent()).setLineWrap(true);
        addFormField(elementKomentarElementFF, pitanjeAnketa.element.komentarElement);
		FormField elementSifObjektProcjenaFF = new TextFormField("F.elementSifObjektProcjena", "Objekt procjene", "", 2, this);
        addFormField(elementSifObjektProcjenaFF, pitanjeAnketa.element.sifObjektProcjena);
		FormField elementSifOrgJedFF = new TextFormField("F.elementSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
        addFormField(elementSifOrgJedFF, pitanjeAnketa.element.sifOrgJed);
		FormField sifTipOdgovorFF = new TextFormField("F.sifTipOdgovor", "Šifra tipa odgovora", "", 2, this);
        addFormField(sifTipOdgovorFF, pitanjeAnketa.sifTipOdgovor);
		// Reads from the related tipOdgovorAnketa wrapper, one of the fetch fields set in
		// setDefaultWrapper, and is bound right after sifTipOdgovor.
		FormField tipOdgovorAnketaOpisTipOdgovorFF = new TextFormField("F.tipOdgovorAnketaOpisTipOdgovor", "Opis tipa odgovora", "", 30, this);
        addFormField(tipOdgovorAnketaOpisTipOdgovorFF, pitanjeAnketa.tipOdgovorAnketa.opisTipOdgovor);
		FormField odgovorObavezanFF = new TextFormField("F.odgovorObavezan", "Odgovor obavezan", "", 2, this);
        addFormField(odgovorObavezanFF, pitanjeAnketa.odgovorObavezan);
		FormField pozicijaOdgovorFF = new TextFormField("F.pozicijaOdgovor", "Pozicija odgovora (u odnosu na tekst pitanja)", "", 1, this);
        addFormField(pozicijaOdgovorFF, pitanjeAnketa.pozicijaOdgovor);
		FormField poredakOdgovorFF = new TextFormField("F.poredakOdgovor", "Poredak ponuđenih odgovora", "", 1, this);
        addFormField(poredakOdgovorFF, pitanjeAnketa.poredakOdgovor);
		FormField pozicijaTekstOdgovorFF = new TextFormField("F.pozicijaTekstOdgovor", "Pozicija teksta odgovora", "", 1, this);
        addFormField(pozicijaTekstOdgovorFF, pitanjeAnketa.pozicijaTekstOdgovor);
		FormField dozvBrOdgovorFF = new TextFormField("F.dozvBrOdgovor", "Dozvoljeni broj odabranih odgovora", "", 2, this);
        addFormField(dozvBrOdgovorFF, pitanjeAnketa.dozvBrOdgovor);
		FormField vidljivoFF = new TextFormField("F.vidljivo", "Pitanje vidljivo ispitaniku", "", 2, this);
        addFormField(vidljivoFF, pitanjeAnketa.vidljivo);
	}
}
