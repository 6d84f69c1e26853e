/*
 * Builds a free-layout single-record form for an OdgovorPitanjeAnketaWrapper, with fifteen fields,
 * each followed by simpleLayoutAddNewline. After the key sifPitanje come seven columns read
 * through the nested pitanjeAnketa wrapper, then seven of the wrapper's own columns. Every field
 * is a plain TextFormField, so unlike the D/N combos in the other forms, no code-to-label mapping
 * is applied. No fetch field list is set here, although the grid version lists pitanjeAnketa
 * beside the top wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OdgovorPitanjeAnketaWrapper;

public class OdgovorPitanjeAnketaForm extends FreeForm {

	/**
	 * {@link OdgovorPitanjeAnketaWrapper}
	 */
	protected OdgovorPitanjeAnketaWrapper odgovorPitanjeAnketa;

	public OdgovorPitanjeAnketaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		// This comes after setDefaultWrapper, because the fields dereference odgovorPitanjeAnketa
		// and its nested pitanjeAnketa member, both unavailable before the wrapper is created.
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(
			odgovorPitanjeAnketa = new OdgovorPitanjeAnketaWrapper()
		);

		// The wrapper gets only its default ordering here, with no expand constraint or fetch
		// list, in contrast to the answer-report form and the grid version respectively.
		odgovorPitanjeAnketa.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		FormField sifPitanjeFF = new TextFormField("F.sifPitanje", "Šifra pitanja", "", 4, this);
		addFormField(sifPitanjeFF, odgovorPitanjeAnketa.sifPitanje);
		
		// The same no-argument newline call follows every field below, including the last, so all
		// fifteen fields are placed the same way in the simple layout.
		simpleLayoutAddNewline();
		
		// This field and the six after it read columns of the nested pitanjeAnketa wrapper rather
		// than of odgovorPitanjeAnketa itself. Their names carry the pitanjeAnketa prefix, which
		// keeps them distinct from the top wrapper's fields.
		FormField pitanjeAnketaSifTipOdgovorFF = new TextFormField("F.pitanjeAnketaSifTipOdgovor", "Šifra tipa odgovora", "", 2, this);
		addFormField(pitanjeAnketaSifTipOdgovorFF, odgovorPitanjeAnketa.pitanjeAnketa.sifTipOdgovor);
		
		simpleLayoutAddNewline();
		
		FormField pitanjeAnketaOdgovorObavezanFF = new TextFormField("F.pitanjeAnketaOdgovorObavezan", "Odgovor obavezan", "", 2, this);
		addFormField(pitanjeAnketaOdgovorObavezanFF, odgovorPitanjeAnketa.pitanjeAnketa.odgovorObavezan);
		
		simpleLayoutAddNewline();
		
		FormField pitanjeAnketaPozicijaOdgovorFF = new TextFormField("F.pitanjeAnketaPozicijaOdgovor", "Pozicija odgovora (u odnosu na tekst pitanja)", "", 1, this);
		addFormField(pitanjeAnketaPozicijaOdgovorFF, odgovorPitanjeAnketa.pitanjeAnketa.pozicijaOdgovor);
		
		simpleLayoutAddNewline();
		
		FormField pitanjeAnketaPoredakOdgovorFF = new TextFormField("F.pitanjeAnketaPoredakOdgovor", "Poredak ponuđenih odgovora", "", 1, this);
		addFormField(pitanjeAnketaPoredakOdgovorFF, odgovorPitanjeAnketa.pitanjeAnketa.poredakOdgovor);
		
		simpleLayoutAddNewline();
		
		FormField pitanjeAnketaPozicijaTekstOdgovorFF = new TextFormField("F.pitanjeAnketaPozicijaTekstOdgovor", "Pozicija teksta odgovora", "", 1, this);
		addFormField(pitanjeAnketaPozicijaTekstOdgovorFF, odgovorPitanjeAnketa.pitanjeAnketa.pozicijaTekstOdgovor);
		
		simpleLayoutAddNewline();
		
		FormField pitanjeAnketaDozvBrOdgovorFF = new TextFormField("F.pitanjeAnketaDozvBrOdgovor", "Dozvoljeni broj odabranih odgovora", "", 2, this);
		addFormField(pitanjeAnketaDozvBrOdgovorFF, odgovorPitanjeAnketa.pitanjeAnketa.dozvBrOdgovor);
		
		simpleLayoutAddNewline();
		
		FormField pitanjeAnketaVidljivoFF = new TextFormField("F.pitanjeAnketaVidljivo", "Pitanje vidljivo ispitaniku", "", 2, this);
		addFormField(pitanjeAnketaVidljivoFF, odgovorPitanjeAnketa.pitanjeAnketa.vidljivo);
		
		simpleLayoutAddNewline();
		
		// From here on, the fields bind back to the top wrapper's own columns.
		FormField rbrOdgovorFF = new TextFormField("F.rbrOdgovor", "Redni broj odgovora", "", 2, this);
		addFormField(rbrOdgovorFF, odgovorPitanjeAnketa.rbrOdgovor);
		
		simpleLayoutAddNewline();
		
		FormField tekstPonudjeniOdgovorFF = new TextFormField("F.tekstPonudjeniOdgovor", "Tekst ponuđenog odgovora", "", 30, this);
		addFormField(tekstPonudjeniOdgovorFF, odgovorPitanjeAnketa.tekstPonudjeniOdgovor);
		
		simpleLayoutAddNewline();
		
		// The four slobodanTekst-related columns follow together: pozicija, obavezan, sirina and
		// visina.
		FormField pozicijaSlobodanTekstFF = new TextFormField("F.pozicijaSlobodanTekst", "Pozicija polja za unos slobodnog teksta", "", 1, this);
		addFormField(pozicijaSlobodanTekstFF, odgovorPitanjeAnketa.pozicijaSlobodanTekst);
		
		simpleLayoutAddNewline();
		
		FormField slobodanTekstObavezanFF = new TextFormField("F.slobodanTekstObavezan", "Obavezan unos teksta odgovora", "", 2, this);
		addFormField(slobodanTekstObavezanFF, odgovorPitanjeAnketa.slobodanTekstObavezan);
		
		simpleLayoutAddNewline();
		
		FormField sirinaSlobodanTekstFF = new TextFormField("F.sirinaSlobodanTekst", "Širina polja za unos teksta odgovora", "", 4, this);
		addFormField(sirinaSlobodanTekstFF, odgovorPitanjeAnketa.sirinaSlobodanTekst);
		
		simpleLayoutAddNewline();
		
		FormField visinaSlobodanTekstFF = new TextFormField("F.visinaSlobodanTekst", "Visina polja za unos teksta odgovora", "", 4, this);
		addFormField(visinaSlobodanTekstFF, odgovorPitanjeAnketa.visinaSlobodanTekst);
		
		simpleLayoutAddNewline();
		
		// rbrUListi is the last field, matching the final column of the grid version.
		FormField rbrUListiFF = new TextFormField("F.rbrUListi", "Redni broj u listi", "", 2, this);
		addFormField(rbrUListiFF, odgovorPitanjeAnketa.rbrUListi);

		simpleLayoutAddNewline();

	}

}
