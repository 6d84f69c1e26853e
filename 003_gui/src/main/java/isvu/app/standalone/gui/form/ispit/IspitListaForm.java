/*
 * Builds a grid form that lists exam records joined with their term, course, organisational unit,
 * term type, student and the staff for each exam part. The constructor first creates the
 * IspitWrapper and sets its joins, sort order and fetched columns, then binds each column to a
 * text or combo-box form field, and finally calls addToForm. The order is fixed because the
 * form-field step dereferences the ispit field, which only the wrapper step assigns. Combo fields
 * for yes/no flags show icons unless the GUI version is 1.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.IspitWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IspitListaForm extends GridForm {

	/**
	 * Set by setDefaultWrapper and read by setDefaultFormFields, so it stays null until the
	 * wrapper step has run.
	 */
	protected IspitWrapper ispit;
	
	/**
	 * Swapping the first two calls would make setDefaultFormFields read a null ispit and throw a
	 * NullPointerException.
	 */
	public IspitListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {
		// wrapper
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each '|'-separated path starts at /ispit and names a chain of related rows to attach.
		// Every fetched column and bound field below lies on one of these chains, for example
		// studVU.mbrStudStari under /ispit/studVU/stud.
		rwec.setAttachPattern("/ispit|/ispit/rok/pred/orgJed/genOrgJed|/ispit/rok/vrstaRok|/ispit/studVU/stud|/ispit/osobaUstP/osoba|/ispit/osobaUstU/osoba");
		// The assignment inside the call keeps ispit pointing at the same instance handed to
		// setWrapper, so the field paths used later refer to it.
		this.setWrapper(ispit = new IspitWrapper(rwec));
		// The two arrays pair by index: subject-area code, course code and JMBAG ascend, and term
		// date descends. Within one course the latest term date is listed first.
		wrapper.setOrderBy(
				new WrapperField[] {
						ispit.rok.pred.sifVU, 
						ispit.sifPred,
						ispit.datumRok,
						ispit.JMBAG
						},
				new String[] {"ASC","ASC","DESC","ASC"}
			);
		// The first entry is the exam wrapper itself; the rest are columns reached through the
		// attached relations. These include both name parts of the staff on the P and U paths.
		setFetchFields(new Object[] {
			ispit,
			ispit.rok.pred.sifVU,
			ispit.rok.pred.orgJed.nazOrgJed,
			ispit.rok.pred.orgJed.genOrgJed.nazOrgJed,  
			ispit.rok.pred.nazPred, 
			ispit.rok.pred.kratPred, 
			ispit.rok.vrstaRok.opisVrstaRok, 
			ispit.studVU.stud.OIB, 
			ispit.studVU.stud.imeStud, 
			ispit.studVU.stud.prezStud, 
			ispit.studVU.mbrStudStari, 
			ispit.rok.oznPismeni, 
			ispit.rok.oznZakljuc, 
			ispit.osobaUstP.osoba.imeOsoba, 
			ispit.osobaUstU.osoba.imeOsoba, 
			ispit.osobaUstP.osoba.prezOsoba, 
			ispit.osobaUstU.osoba.prezOsoba
		       });
	}

	@Override
	public void setDefaultFormFields() {
		FormField ispitSifVUFF = new TextFormField("F.sifVU","Visoko učilište","",5,this);
		addFormField(ispitSifVUFF,ispit.rok.pred.sifVU);
		
		FormField nazVUFF = new TextFormField("F.nazVU","Naziv visokog učilišta","",45,this); 
		addFormField(nazVUFF,ispit.rok.pred.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.nazGenOrgJed","Naziv generičkog VU","",15,this);
		// This call and the one for kratPred pass an extra false, which the other bindings omit.
		addFormField(orgJedNazGenOrgJedFF,ispit.rok.pred.orgJed.genOrgJed.nazOrgJed,false);
		
		FormField sifPredFF = new TextFormField("F.sifPred","Predmet","",4,this);
		addFormField(sifPredFF,ispit.sifPred);
		
		FormField nazPredFF = new TextFormField("F.nazPred","Naziv predmeta","",4,this);
		addFormField(nazPredFF,ispit.rok.pred.nazPred);
		
		FormField kratPredFF = new TextFormField("F.kratPred","Kratica predmeta","",7,this);
		addFormField(kratPredFF,ispit.rok.pred.kratPred,false);
		
		FormField datumRokFF = new TextFormField("F.datumRok","Datum roka","",7,this);
		addFormField(datumRokFF,ispit.datumRok);
		
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok","Vrsta roka","",2,this);
		addFormField(oznVrstaRokFF,ispit.oznVrstaRok);
		
		FormField vrstaRokOpisVrstaRokFF = new TextFormField("F.vrstaRokOpisVrstaRok","Opis vrste roka","",18,this);
		addFormField(vrstaRokOpisVrstaRokFF,ispit.rok.vrstaRok.opisVrstaRok);
		
		// Stored codes and display labels pair by index, so N shows as Ne and D as Da. The icon
		// arrays built below keep the same order, noIcon then yesIcon, so each icon matches its
		// code.
		String[] values = new String[] {"N","D"};
		String[] displayValues = new String[] {"Ne","Da"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
				
		// With GUI version 1 the field is a plain combo two wide. In any other version it is three
		// wide and shows the icons.
		if (GUIApplicationContext.getGuiVersion()==1) {
			FormField rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc","Rok zaključan","",2,values,displayValues,"N",false,this);
			addFormField(rokOznZakljucFF,ispit.rok.oznZakljuc);
		} else {
			FormField rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc","Rok zaključan","",3,values,displayValues,new Icon[] {noIcon,yesIcon},"N",false,false,this);
			addFormField(rokOznZakljucFF,ispit.rok.oznZakljuc);
		}
		
		FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",15,this);
		addFormField(JMBAGFF,ispit.JMBAG);
		
		FormField oibFF = new TextFormField("F.OIB","OIB studenta","",15,this);
		addFormField(oibFF,ispit.studVU.stud.OIB);
		
		FormField imeStudFF = new TextFormField("F.imeStud","Ime studenta","",20,this);
		addFormField(imeStudFF,ispit.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud","Prezime studenta","",25,this);
		addFormField(prezStudFF,ispit.studVU.stud.prezStud);
		
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari","Lokalni mbr.","",8,this);
		addFormField(mbrStudStariFF,ispit.studVU.mbrStudStari);
		
		FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz","Rbr. izlaska","",2,this);
		addFormField(rbrIzlazFF,ispit.rbrIzlaz);
		
		FormField rbrIzlazUAkGodFF = new TextFormField("F.rbrIzlazUAkGod","Rbr. izlaska u ak. godini","",3,this);
		addFormField(rbrIzlazUAkGodFF,ispit.rbrIzlazUAkGod);
		
		// P and U are the stored codes for the two choices, and P is the default.
		String[] values2 = new String[] {"P","U"};
		String[] displayValues2 = new String[] {"pismenog","usmenog"};
		FormField ispitImaOslobodenFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.imaOslob","Oslobođen od","",5,values2,displayValues2,"P",false,this);
		addFormField(ispitImaOslobodenFF,ispit.imaOslob);
		
		// Three codes map by index to three labels, with P as the default. The stored code for
		// žalba is the non-ASCII letter Ž.
		String[] values3 = new String[] {"P","Ž","R"};
		String[] displayValues3 = new String[] {"pravilo","žalba","rješenje"};
		FormField ispitPredPovjFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispitPredPovj","Razlog ispita pred povj.","",5,values3,displayValues3,"P",false,this);
		addFormField(ispitPredPovjFF,ispit.ispitPredPovj);
		
		// Uses the same version switch as the locked-term flag, but here the default is D rather
		// than N.
		if (GUIApplicationContext.getGuiVersion()==1) {
			FormField ispitVaziFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispitVazi","Ispit vrijedi","",2,values,displayValues,"D",false,this);
			addFormField(ispitVaziFF,ispit.ispitVazi);
		} else {
			FormField ispitVaziFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispitVazi","Ispit vrijedi","",3,values,displayValues,new Icon[] {noIcon,yesIcon},"D",false,false,this);
			addFormField(ispitVaziFF,ispit.ispitVazi);
		}
		
		FormField akGodPrviUpisNaVUFF = new TextFormField("F.akGodPrviUpisNaVU","Ak.godina prvog upisa na VU","",5,this);
		addFormField(akGodPrviUpisNaVUFF,ispit.akGodPrviUpisNaVU);
		
		// The staff code comes from the exam row itself, while the name and surname below are
		// reached through the osobaUstP relation. The oral-part fields further down follow the
		// same pattern through osobaUstU.
		FormField oznDjelPismeniFF = new TextFormField("F.oznDjelPismeni","Djelatnik-pismeni dio","",5,this);
		addFormField(oznDjelPismeniFF,ispit.oznDjelPismeni);
		
		FormField imeDjelPismeniFF = new TextFormField("F.imeDjelPismeni","Ime djelatnika-pismeni dio","",10,this);
		addFormField(imeDjelPismeniFF,ispit.osobaUstP.osoba.imeOsoba);

		FormField prezDjelPismeniFF = new TextFormField("F.prezDjelPismeni","Prezime djelatnika-pismeni dio","",10,this);
		addFormField(prezDjelPismeniFF,ispit.osobaUstP.osoba.prezOsoba);
		
		FormField kratOcjenaPZaVUFF = new TextFormField("F.kratOcjenaPZaVU","Ocjena pismenog","",3,this);
		addFormField(kratOcjenaPZaVUFF,ispit.kratOcjenaPZaVU);
		
		// Uses the same N/D codes but has no version switch, so it never shows icons.
		FormField oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam","Reklamacija uvažena","",2,values,displayValues,"N",false,this);
		addFormField(oznReklamFF,ispit.oznReklam);
		
		FormField oznDjelUsmeniFF = new TextFormField("F.oznDjelUsmeni","Djelatnik-usmeni dio","",5,this);
		addFormField(oznDjelUsmeniFF,ispit.oznDjelUsmeni);
		
		FormField imeDjelUsmeniFF = new TextFormField("F.imeDjelUsmeni","Ime djelatnika-usmeni dio","",10,this);
		addFormField(imeDjelUsmeniFF,ispit.osobaUstU.osoba.imeOsoba);

		FormField prezDjelUsmeniFF = new TextFormField("F.prezDjelUsmeni","Prezime djelatnika-usmeni dio","",10,this);
		addFormField(prezDjelUsmeniFF,ispit.osobaUstU.osoba.prezOsoba);
		
		FormField kratOcjenaUZaVUFF = new TextFormField("F.kratOcjenaUZaVU","Konačna ocjena","",3,this);
		addFormField(kratOcjenaUZaVUFF,ispit.kratOcjenaUZaVU);
		
		// Binds the exam's own date, which is a separate column from datumRok, the term date used
		// in the sort order.
		FormField ispitDatumIspitFF = new TextFormField("F.ispitDatumIspit","Datum ispita","",8,this);
		addFormField(ispitDatumIspitFF,ispit.datumIspit);
		
	}

}
