/*
 * Builds the grid counterpart of OdgovorPitanjeAnketaForm, with the same fifteen columns, labels
 * and field names in the same order, but without layout newline calls. The fetch list holds both
 * the wrapper and its nested pitanjeAnketa wrapper, which are the two sources the fields bind to.
 * The constructor keeps the same order as the other forms: it sets the wrapper first, then the
 * fields, then calls addToForm, because building the fields dereferences the wrapper and its
 * nested member.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OdgovorPitanjeAnketaWrapper;

public class OdgovorPitanjeAnketaListaForm extends GridForm {

	/**
	 * {@link OdgovorPitanjeAnketaWrapper}
	 */
	protected OdgovorPitanjeAnketaWrapper odgovorPitanjeAnketa;

	public OdgovorPitanjeAnketaListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		// This depends on setDefaultWrapper having run, since both odgovorPitanjeAnketa and
		// odgovorPitanjeAnketa.pitanjeAnketa are read when the fields are bound.
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(
			odgovorPitanjeAnketa = new OdgovorPitanjeAnketaWrapper()
		);

		odgovorPitanjeAnketa.setDefaultOrderBy();
		// pitanjeAnketa is listed beside the top wrapper because seven of the columns below are
		// read through it. The single-record form sets no such list.
		setFetchFields(new Object[]{odgovorPitanjeAnketa, odgovorPitanjeAnketa.pitanjeAnketa});
	}

	public void setDefaultFormFields() {

		FormField sifPitanjeFF = new TextFormField("F.sifPitanje", "Šifra pitanja", "", 4, this);
		addFormField(sifPitanjeFF, odgovorPitanjeAnketa.sifPitanje);
		
		// This field and the six after it read the nested pitanjeAnketa wrapper. The remaining
		// fields, apart from the sifPitanje key above, bind to odgovorPitanjeAnketa directly.
		FormField pitanjeAnketaSifTipOdgovorFF = new TextFormField("F.pitanjeAnketaSifTipOdgovor", "Šifra tipa odgovora", "", 2, this);
		addFormField(pitanjeAnketaSifTipOdgovorFF, odgovorPitanjeAnketa.pitanjeAnketa.sifTipOdgovor);
		
		FormField pitanjeAnketaOdgovorObavezanFF = new TextFormField("F.pitanjeAnketaOdgovorObavezan", "Odgovor obavezan", "", 2, this);
		addFormField(pitanjeAnketaOdgovorObavezanFF, odgovorPitanjeAnketa.pitanjeAnketa.odgovorObavezan);
		
		FormField pitanjeAnketaPozicijaOdgovorFF = new TextFormField("F.pitanjeAnketaPozicijaOdgovor", "Pozicija odgovora (u odnosu na tekst pitanja)", "", 1, this);
		addFormField(pitanjeAnketaPozicijaOdgovorFF, odgovorPitanjeAnketa.pitanjeAnketa.pozicijaOdgovor);
		
		FormField pitanjeAnketaPoredakOdgovorFF = new TextFormField("F.pitanjeAnketaPoredakOdgovor", "Poredak ponuđenih odgovora", "", 1, this);
		addFormField(pitanjeAnketaPoredakOdgovorFF, odgovorPitanjeAnketa.pitanjeAnketa.poredakOdgovor);
		
		FormField pitanjeAnketaPozicijaTekstOdgovorFF = new TextFormField("F.pitanjeAnketaPozicijaTekstOdgovor", "Pozicija teksta odgovora", "", 1, this);
		addFormField(pitanjeAnketaPozicijaTekstOdgovorFF, odgovorPitanjeAnketa.pitanjeAnketa.pozicijaTekstOdgovor);
		
		FormField pitanjeAnketaDozvBrOdgovorFF = new TextFormField("F.pitanjeAnketaDozvBrOdgovor", "Dozvoljeni broj odabranih odgovora", "", 2, this);
		addFormField(pitanjeAnketaDozvBrOdgovorFF, odgovorPitanjeAnketa.pitanjeAnketa.dozvBrOdgovor);
		
		FormField pitanjeAnketaVidljivoFF = new TextFormField("F.pitanjeAnketaVidljivo", "Pitanje vidljivo ispitaniku", "", 2, this);
		addFormField(pitanjeAnketaVidljivoFF, odgovorPitanjeAnketa.pitanjeAnketa.vidljivo);
		
		// The top wrapper's own columns resume here with rbrOdgovor and tekstPonudjeniOdgovor,
		// followed by the four slobodanTekst-related columns and rbrUListi.
		FormField rbrOdgovorFF = new TextFormField("F.rbrOdgovor", "Redni broj odgovora", "", 2, this);
		addFormField(rbrOdgovorFF, odgovorPitanjeAnketa.rbrOdgovor);
		
		FormField tekstPonudjeniOdgovorFF = new TextFormField("F.tekstPonudjeniOdgovor", "Tekst ponuđenog odgovora", "", 30, this);
		addFormField(tekstPonudjeniOdgovorFF, odgovorPitanjeAnketa.tekstPonudjeniOdgovor);
		
		// The pozicija, obavezan, sirina and visina columns for the free-text input appear
		// consecutively, in the same order as in the single-record form.
		FormField pozicijaSlobodanTekstFF = new TextFormField("F.pozicijaSlobodanTekst", "Pozicija polja za unos slobodnog teksta", "", 1, this);
		addFormField(pozicijaSlobodanTekstFF, odgovorPitanjeAnketa.pozicijaSlobodanTekst);
		
		FormField slobodanTekstObavezanFF = new TextFormField("F.slobodanTekstObavezan", "Obavezan unos teksta odgovora", "", 2, this);
		addFormField(slobodanTekstObavezanFF, odgovorPitanjeAnketa.slobodanTekstObavezan);
		
		FormField sirinaSlobodanTekstFF = new TextFormField("F.sirinaSlobodanTekst", "Širina polja za unos teksta odgovora", "", 4, this);
		addFormField(sirinaSlobodanTekstFF, odgovorPitanjeAnketa.sirinaSlobodanTekst);
		
		FormField visinaSlobodanTekstFF = new TextFormField("F.visinaSlobodanTekst", "Visina polja za unos teksta odgovora", "", 4, this);
		addFormField(visinaSlobodanTekstFF, odgovorPitanjeAnketa.visinaSlobodanTekst);
		
		// rbrUListi ends the list, just as it ends OdgovorPitanjeAnketaForm, whose field sequence
		// this grid repeats one for one.
		FormField rbrUListiFF = new TextFormField("F.rbrUListi", "Redni broj u listi", "", 2, this);
		addFormField(rbrUListiFF, odgovorPitanjeAnketa.rbrUListi);

	}

}
