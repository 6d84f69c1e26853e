package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.anketa.AnketaVUWrapper;

import javax.swing.JTextArea;

/**
 * GUI forma koja prikazuje listu anketa na VU 
 * s podacima o objavama rezultata tih anketa
 */
public class AnketaVUListaForm extends GridForm {

	/** Wrapper koji sadrži podatke glavnoga DB upita */
	protected AnketaVUWrapper anketaVU;

	/**
	 * The order matters: the wrapper must exist before the fields bind to its columns, and every
	 * field must be added before addToForm lays the form out.
	 */
	public AnketaVUListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}

	/** 
	 * Samo za ovu grid formu! 
	 * 
	 * Postavlja wrapper, 
	 * a po istom wrapperu settaju se i grid stupci 
	 */
	public void setDefaultWrapper() {
		
		// The attach pattern makes the fetch join the organisational unit both through the
		// survey's element and directly, so both orgJed paths listed in setFetchFields below are
		// filled.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/kalendarAnketa/element/orgJed|/kalendarAnketa/orgJed");
		setWrapper(anketaVU = new AnketaVUWrapper(rwec));
		
		anketaVU.setDefaultOrderBy();
		//postavi wrappere koji se dohvaćaju
		setFetchFields(new Object[]{anketaVU, anketaVU.element, anketaVU.element.orgJed, anketaVU.orgJed
		});
	}

	/** 
	 * Samo za trenutnu GridFormu sa šifrom i nazivom VU	
	 */
	public void setDefaultFormFields() {		
		//VU koja definira anketu
		FormField sifOrgJedDefiniraFF = new TextFormField("F.sifOrgJedDefinira", "orgJedDefinira", "", 4, this);
		// Shows the unit that defines the survey, read through element, as distinct from the
		// participating unit bound below.
		addFormField(sifOrgJedDefiniraFF, anketaVU.element.sifOrgJed);
		
		//VU koja sudjeluje u anketi
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra VU", "", 4, this);
		addFormField(sifOrgJedFF, anketaVU.sifOrgJed);
		// The variable is reused for the name field. The first field is already registered, so the
		// reassignment only drops the local reference.
		sifOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv VU", "", 30, this);
		addFormField(sifOrgJedFF, anketaVU.orgJed.nazOrgJed);
		
		//Anketa
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Anketa", "", 4, this);
		addFormField(sifAnketaFF, anketaVU.sifAnketa);
		
		//Akademska godina
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, anketaVU.akGodina);
				
		//Polugodište u kojem se ostvaruje anketiranje
		 FormField oznElustNastFF = new TextFormField("F.oznElustNast", "Oznaka", "", 2, this);
		 addFormField(oznElustNastFF, anketaVU.oznElustNast);
		 FormField rbrElUstNastFF = new TextFormField("F.rbrElustNast", "Semestar", "", 2, this);
		 addFormField(rbrElUstNastFF, anketaVU.rbrElUstNast);
		
		//Datum od, datum do - početak i kraj ankete
		FormField datumOdFF = new TextFormField("F.datumOd", "Početak ankete", "", 7, this);
		addFormField(datumOdFF, anketaVU.datumOd);
		FormField datumDoFF = new TextFormField("F.datumDo", "Kraj ankete", "", 7, this);
		addFormField(datumDoFF, anketaVU.datumDo);
		
		//URL na HTML stranicu koja obrazlaže rezultate ankete
		FormField urlRezultatUputeFF = new TextFormField("F.urlRezultatUpute", "URL na opis rezultata ankete", "", 30, this);
		addFormField(urlRezultatUputeFF, anketaVU.urlRezultatUpute);	
		//Tekst koji definira obrazloženje rezultata ankete
		FormField tekstRezultatUputeFF = new TextAreaFormField("F.tekstRezultatUpute", "Opis rezultata ankete", "", 0, 0, 36, 4, 0, 0, 0, 0, 30, 20, this);
		((JTextArea)tekstRezultatUputeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)tekstRezultatUputeFF.getValueComponent()).setLineWrap(true);
   
		addFormField(tekstRezultatUputeFF, anketaVU.tekstRezultatUpute);
	}
	
	/**
	 * Zabranjuje unos, izmjenu i brisanje zapisa
	 */
	protected boolean isActionPermittedRoot(String action) {
		// Actions are matched by their exact label text, shortcut included, so a relabelled button
		// would no longer be blocked. Every other action falls through to the parent rule.
		if(action.equals("Unesi (F8)") || 
		   action.equals("Izmijeni (F9)") ||
		   action.equals("Obriši (F3)")) { 
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}
	
}
