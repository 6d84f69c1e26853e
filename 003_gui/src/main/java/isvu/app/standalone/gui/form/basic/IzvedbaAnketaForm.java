/*
 * Shows one IzvedbaAnketa record as a free-layout form: its own key columns, three values from the
 * nested anketa wrapper, a name from the nested rbrElUstNast wrapper, and a multi-line text area
 * for XMLPrezentRez. The constructor creates and orders the wrapper first, then binds fields to
 * it, then calls addToForm; each binding reads the izvedbaAnketa field, so that order must hold. A
 * newline call follows every field so they stack vertically, with a double newline after the text
 * area.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IzvedbaAnketaWrapper;

import javax.swing.JTextArea;

/**
 * Forma IzvedbaAnketa.
 *
 */
@SuppressWarnings("serial")
public class IzvedbaAnketaForm extends FreeForm {

	protected IzvedbaAnketaWrapper izvedbaAnketa;

	/**
	 * Konstruktor.
	 * @param frame 
	 */
	public IzvedbaAnketaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(izvedbaAnketa = new IzvedbaAnketaWrapper());
		izvedbaAnketa.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		// sifra ankete
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "\u0160ifra ankete", "", 4, this);
		addFormField(sifAnketaFF, izvedbaAnketa.sifAnketa);
		// This is the only field in the form that gets a default tooltip.
		sifAnketaFF.setDefaultToolTip("\u0160ifra");
		simpleLayoutAddNewline();

		// vrsta ispitanika
		FormField anketaVrIspitanikFF = new TextFormField("F.anketaVrIspitanik", "Vrsta ispitanika", "", 2, this);
		// The next three fields read from the nested anketa wrapper, not from columns of
		// izvedbaAnketa.
		addFormField(anketaVrIspitanikFF, izvedbaAnketa.anketa.vrIspitanik);
		simpleLayoutAddNewline();
		// grupa ispitanika
		FormField anketaGrupaIspitanikFF = new TextFormField("F.anketaGrupaIspitanik", "Grupa ispitanika", "", 2, this);
		addFormField(anketaGrupaIspitanikFF, izvedbaAnketa.anketa.grupaIspitanik);
		simpleLayoutAddNewline();
		// anonimna anketa
		FormField anketaAnonimnaFF = new TextFormField("F.anketaAnonimna", "Anketa anonimna", "", 2, this);
		addFormField(anketaAnonimnaFF, izvedbaAnketa.anketa.anonimna);
		simpleLayoutAddNewline();
		
		// akademska godina
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 2, this);
		addFormField(akGodinaFF, izvedbaAnketa.akGodina);
		simpleLayoutAddNewline();
		// oznaka elementa ustroja nastave
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, izvedbaAnketa.oznElUstNast);
		simpleLayoutAddNewline();
		// redni broj elementa ustroja nastave
		FormField rbrElustNastFF = new TextFormField("F.rbrElustNast", "Redni broj elementa ustroja nastave", "", 2, this);
		addFormField(rbrElustNastFF, izvedbaAnketa.rbrElustNast);
		simpleLayoutAddNewline();
		// naziv elementa ustroja nastave
		FormField rbrElUstNastNazRbrElUstNastFF = new TextFormField("F.rbrElUstNastNazRbrElUstNast", "", "", 30, this);
		// This field is bound to the name column of the nested rbrElUstNast wrapper, whereas the
		// field above holds the number stored on izvedbaAnketa itself.
		addFormField(rbrElUstNastNazRbrElUstNastFF, izvedbaAnketa.rbrElUstNast.nazRbrElUstNast);
		simpleLayoutAddNewline();

		
		// XML za prezentaciju
		FormField XMLPrezentRezFF = new TextAreaFormField("F.XMLPrezentRez", "", "",9,20,7,2,9,1,9,30,31,20, this);
		((JTextArea)XMLPrezentRezFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)XMLPrezentRezFF.getValueComponent()).setLineWrap(true);
		// The two casts above rely on TextAreaFormField returning a JTextArea from
		// getValueComponent; they turn on Swing line wrapping at word boundaries so long XML text
		// stays inside the area's width.
		addFormField(XMLPrezentRezFF,izvedbaAnketa.XMLPrezentRez);
		simpleLayoutAddNewline(2);
	}

}
