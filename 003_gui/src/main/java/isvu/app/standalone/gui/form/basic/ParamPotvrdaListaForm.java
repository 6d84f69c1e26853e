/*
 * Sets up a grid list of certificate parameter rows that each show the institution's names and the
 * language name next to the row's own values. The constructor runs three steps in a fixed order:
 * it builds the wrapper, then binds each display field to one of the wrapper's columns or joined
 * name columns, then adds everything to the form. Free-text columns get text fields. Yes/no flags
 * and the signatory choice get combo boxes whose stored codes are mapped to display labels.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ParamPotvrdaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ParamPotvrdaListaForm extends GridForm {
	
	/* Wrapper */
	protected ParamPotvrdaWrapper paramPotvrda;

	/* Konstruktor */
	public ParamPotvrdaListaForm(FormFrame frame) {
		// The wrapper must be built first, because setDefaultFormFields reads the nested members
		// of paramPotvrda. Calling it later would hit a null field. addToForm goes last so that
		// every field is already registered.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}			
	
	public void setDefaultWrapper() {

		// Wrapper
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern joins the row itself, its org unit's parent org unit and its language. These
		// joins back the nested fields used below, such as orgJed.nadOrgJed.nazOrgJed and
		// jezik.nazJezik.
		rwec.setAttachPattern("/paramPotvrda|/paramPotvrda/orgJed/nadOrgJed|/paramPotvrda/jezik");
		// The assignment inside the call makes the protected field and the form's wrapper the same
		// object, so the fields bound later read from the rows the form fetches.
		setWrapper(paramPotvrda = new ParamPotvrdaWrapper(rwec));
		paramPotvrda.setDefaultOrderBy();
		// The whole row is fetched, plus three name columns from the joined rows. These match the
		// three lookup-name fields added in setDefaultFormFields.
		setFetchFields(new Object[]{
							paramPotvrda,
							paramPotvrda.orgJed.nazOrgJed,
							paramPotvrda.orgJed.nadOrgJed.nazOrgJed,
							paramPotvrda.jezik.nazJezik
						});
		
	}

	public void setDefaultFormFields() {
		// Both icons are loaded once and shared by every yes/no combo below. In each Icon array,
		// yesIcon comes first to line up with "D" and noIcon second to line up with "N".
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		//KOMPONENTE u listi

		//Visoko učilište
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		// Code fields get a small width argument (2 or 4) and name or file fields get 30, so the
		// number tracks the expected length of the column.
		addFormField(sifVUFF, paramPotvrda.sifVU);
		
		//OrgJed Naziv visokog učilišta
		FormField orgJedNazOrgJedFF  = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 30, this);
		addFormField(orgJedNazOrgJedFF , paramPotvrda.orgJed.nazOrgJed);
		
		//NadOrgJed Naziv generičkog VU
		FormField orgJedNazNadOrgJedFF  = new TextFormField("F.orgJedNazNadOrgJed", "Naziv generičkog VU", "", 30, this);
		addFormField(orgJedNazNadOrgJedFF , paramPotvrda.orgJed.nadOrgJed.nazOrgJed);
		
		
		//Jezik
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, paramPotvrda.oznJezik);
		
		//Jezik naz jezik
		FormField jezikNazJezikFF  = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF , paramPotvrda.jezik.nazJezik);
		
		//Datoteka sa logom
		FormField datotekaSaLogomFF  = new TextFormField("F.datotekaSaLogom", "Datoteka s logom", "", 30, this);
		addFormField(datotekaSaLogomFF , paramPotvrda.datotekaSaLogom);
		
		//Visina logo slike
		FormField logoHeightFF  = new TextFormField("F.logoHeight", "Visina logo slike", "", 4, this);
		addFormField(logoHeightFF, paramPotvrda.logoHeight);
		
		//Potpis uvijek na dno
		String [] values1 = {"D", "N"};
		String [] displayValues1 = {"Da", "Ne"};
		FormField potpisUvijekNaDnoFF =  ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.potpisUvijekNaDno","Potpis uvijek na dno", "", 3, values1, displayValues1, new Icon[]{yesIcon, noIcon},"N", false, false, this);
		addFormField(potpisUvijekNaDnoFF , paramPotvrda.potpisUvijekNaDno);	
		
		
		//Ispis Potpisnika
		String [] valIspisPotpisnika = {"P", "D", "O"};
		String [] dispValIspisPotpisnika = {"samo prvi potpisnik", "samo drugi potpisnik", "oba potpisnika"};
		FormField ispisPotpisnikaFF =  ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.ispisPotpisnika", "Ispis potpisnika", "", 26, valIspisPotpisnika, dispValIspisPotpisnika, "P", false, this);
		addFormField(ispisPotpisnikaFF, paramPotvrda.ispisPotpisnika);
		
		//Naslov prvog potpisnika
		FormField naslovPotpisnikaFF  = new TextFormField("F.naslovPotpisnika", "Naslov prvog potpisnika", "", 30, this);
		addFormField(naslovPotpisnikaFF , paramPotvrda.naslovPotpisnika);
		
		//Ime prvog potpisnika
		FormField imePotpisnikaFF  = new TextFormField("F.imePotpisnika", "Ime prvog potpisnika", "", 30, this);
		addFormField(imePotpisnikaFF , paramPotvrda.imePotpisnika);
		
		//Datoteka sa potpisom
		FormField datotekaSaPotpisomFF  = new TextFormField("F.datotekaSaPotpisom", "Datoteka s prvim potpisom", "", 30, this);
		addFormField(datotekaSaPotpisomFF , paramPotvrda.datotekaSaPotpisom);
		
		//Naslov drugog potpisnika
		FormField naslovPotpisnika2FF  = new TextFormField("F.naslovPotpisnika2", "Naslov drugog potpisnika", "", 30, this);
		addFormField(naslovPotpisnika2FF , paramPotvrda.naslovPotpisnika2);
		
		//Ime drugog potpisnika
		FormField imePotpisnika2FF  = new TextFormField("F.imePotpisnika2", "Ime drugog potpisnika", "", 30, this);
		addFormField(imePotpisnika2FF , paramPotvrda.imePotpisnika2);
		
		//Datoteka sa drugim potpisom
		FormField datotekaSaPotpisom2FF  = new TextFormField("F.datotekaSaPotpisom2", "Datoteka s drugim potpisom", "", 30, this);
		addFormField(datotekaSaPotpisom2FF , paramPotvrda.datotekaSaPotpisom2);
		
		//Prednji prefiks broja potvrde
		FormField prefiksBrojPotvrdeFF  = new TextFormField("F.prefiksBrojPotvrde", "Prefiks ispred broja potvrde", "", 7, this);
		addFormField(prefiksBrojPotvrdeFF , paramPotvrda.prefiksBrojPotvrde);
		
		//Ispis naziva mjesta uz naziv VU
		FormField ispisNazMjestoUzNazVUFF =  ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.ispisNazMjestoUzNazVU","Ispis naziva mjesta uz naziv VU", "", 3, values1, displayValues1, new Icon[]{yesIcon, noIcon},"D", false, false, this);
		addFormField(ispisNazMjestoUzNazVUFF , paramPotvrda.ispisNazMjestoUzNazVU);	
		
		//Ispis ECTS bodova
		FormField ispisECTSbodovaFF =  ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.ispisECTSbodova","Ispis ECTS bodova", "", 3, values1, displayValues1, new Icon[]{yesIcon, noIcon},"D", false, false, this);
		addFormField(ispisECTSbodovaFF , paramPotvrda.ispisECTSbodova);
		
		//Ispis stečenog naziva za studente koji su završili studij
		FormField ispisSteceniNazivFF =  ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.ispisSteceniNaziv","Ispis stečenog naziva za studente koji su završili studij", "", 3, values1, displayValues1, new Icon[]{yesIcon, noIcon},"N", false, false, this);
		addFormField(ispisSteceniNazivFF , paramPotvrda.ispisSteceniNaziv);
		
		//Ispis nastavne godine za aktivne studente
		FormField ispisNastGodinaFF =  ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.ispisNastGodina","Ispis nastavne godine za aktivne studente", "", 3, values1, displayValues1, new Icon[]{yesIcon, noIcon},"N", false, false, this);
		addFormField(ispisNastGodinaFF , paramPotvrda.ispisNastGodina);
		
		//Ispis tezinskog prosjeka ocjena
		FormField tezinskiProsjekOcjenaFF =  ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.tezinskiProsjekOcjena","Ispis i težinskog prosjeka ocjena", "", 3, values1, displayValues1, new Icon[]{yesIcon, noIcon},"N", false, false, this);
		// The last combo also passes "N". Rows therefore show the weighted average only when the
		// stored code is "D".
		addFormField(tezinskiProsjekOcjenaFF , paramPotvrda.tezinskiProsjekOcjena);
		
	
	
	}
	
	
}
