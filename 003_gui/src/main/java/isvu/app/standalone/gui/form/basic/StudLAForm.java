/*
 * Builds a single-record form for one StudLAWrapper row and places each bound field on its own
 * line. setDefaultWrapper creates the wrapper with no expand constraint and with its default
 * ordering. setDefaultFormFields then binds text fields to the record's own columns and to nested
 * paths under studPeriodBoravakIzvanMatVU and orgJed. The constructor must call these two before
 * addToForm, since every binding reads the studLA field that setDefaultWrapper assigns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudLAWrapper;

public class StudLAForm extends FreeForm {
	/**
	 * Stays null until setDefaultWrapper runs. Each addFormField call below dereferences it, so
	 * calling setDefaultFormFields first would throw a NullPointerException.
	 */
	protected StudLAWrapper studLA;
	
	public StudLAForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
		// Unlike the grid listing of the same wrapper, this passes no RowWrapperExpandConstraint
		// and sets no fetch field list.
		setWrapper(studLA = new StudLAWrapper());
		// The sort order comes from the wrapper's own default rather than from explicit field and
		// direction arrays.
		studLA.setDefaultOrderBy();
	}
	
	/**
	 * Every addFormField is followed by simpleLayoutAddNewline, so the fields stack vertically in
	 * the order of the calls. Moving a pair of calls moves that field in the layout.
	 */
	public void setDefaultFormFields(){
		FormField JMBAGFF;
		// The first string is the field key. Keys like this are what getFormField looks up, as
		// StudLAListaForm does with "F.sifOrgJedLA", so renaming a key breaks any lookup by the
		// old string.
		addFormField(JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",7,this),studLA.JMBAG);
		simpleLayoutAddNewline();
		
		FormField sifVUFF;
		addFormField(sifVUFF = new TextFormField("F.sifVU","Matično visoko učilište","",4,this),studLA.sifVU);
		simpleLayoutAddNewline();
		
		FormField paralelniStudijFF;
		addFormField(paralelniStudijFF = new TextFormField("F.paralelniStudij","Paralelni studij","",2,this),studLA.paralelniStudij);
		simpleLayoutAddNewline();
		
		FormField rbrBoravakFF;
		addFormField(rbrBoravakFF = new TextFormField("F.rbrBoravak","Rbr. boravka","",2,this),studLA.rbrBoravak);
		simpleLayoutAddNewline();
		
		FormField akGodinaFF;
		addFormField(akGodinaFF = new TextFormField("F.akGodina","Ak. god.","",4,this),studLA.akGodina);
		simpleLayoutAddNewline();
		
		FormField oznElUstNastFF;
		addFormField(oznElUstNastFF = new TextFormField("F.oznElUstNast","Oznaka elementa ustroja nastave","",2,this),studLA.oznElUstNast);
		simpleLayoutAddNewline();
		
		FormField rbrElustNastFF;
		addFormField(rbrElustNastFF = new TextFormField("F.rbrElustNast","Redni broj elementa ustroja nastave","",2,this),studLA.rbrElustNast);
		simpleLayoutAddNewline();
		
		FormField studPeriodBoravakIzvanMatVUIzvanSemestraFF;
		// This field and the two after it bind through studPeriodBoravakIzvanMatVU rather than the
		// record's own columns. Their keys join the path segments into a single name.
		addFormField(studPeriodBoravakIzvanMatVUIzvanSemestraFF = new TextFormField("F.studPeriodBoravakIzvanMatVUIzvanSemestra","Izvan semestra","",2,this), studLA.studPeriodBoravakIzvanMatVU.izvanSemestra);
		simpleLayoutAddNewline();
		
		FormField studPeriodBoravakIzvanMatVUDatumOdFF;
		addFormField(studPeriodBoravakIzvanMatVUDatumOdFF = new TextFormField("F.studPeriodBoravakIzvanMatVUDatumOd","Boravi od","", 7, this), studLA.studPeriodBoravakIzvanMatVU.datumOd);
		simpleLayoutAddNewline();

		FormField studPeriodBoravakIzvanMatVUDatumDoFF;
		addFormField(studPeriodBoravakIzvanMatVUDatumDoFF = new TextFormField("F.studPeriodBoravakIzvanMatVUDatumDo","Boravi do","", 7, this), studLA.studPeriodBoravakIzvanMatVU.datumDo);
		simpleLayoutAddNewline();
		
		FormField sifOrgJedLAFF;
		// sifOrgJedLA is the record's own column, while every field after it reads columns of the
		// orgJed sub-wrapper.
		addFormField(sifOrgJedLAFF = new TextFormField("F.sifOrgJedLA","Org. jedinica","",4,this),studLA.sifOrgJedLA);
		simpleLayoutAddNewline();
		
		FormField orgJedKratOrgJedFF;
		addFormField(orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed","Kratica ustroj. jed.","",4,this),studLA.orgJed.kratOrgJed);
		simpleLayoutAddNewline();
		
		FormField orgJedSifVrOrgJedFF;
		addFormField(orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed","Vrsta ustroj. jedinice","",2,this),studLA.orgJed.sifVrOrgJed);
		simpleLayoutAddNewline();
		
		FormField orgJedSifNadOrgJedFF;
		addFormField(orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed","Nadređena ustroj. jedinica","",4,this),studLA.orgJed.sifNadOrgJed);
		simpleLayoutAddNewline();
		
		FormField orgJedSifGenOrgJedFF;
		addFormField(orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed","Naziv nasljeđuje od","",4,this),studLA.orgJed.sifGenOrgJed);
		simpleLayoutAddNewline();
		
		FormField orgJedSifMatOrgJedFF;
		addFormField(orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed","Matično visoko učilište","",4,this),studLA.orgJed.sifMatOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedTelOrgJedFF;
		addFormField(orgJedTelOrgJedFF = new TextFormField("F.orgJedTelOrgJed","Telefon","",30,this),studLA.orgJed.telOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedFaksOrgJedFF;
		addFormField(orgJedFaksOrgJedFF = new TextFormField("F.orgJedFaksOrgJed","Faks","",30,this),studLA.orgJed.faksOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedEmailOrgJedFF;
		addFormField(orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed","Email","",22,this),studLA.orgJed.emailOrgJed);
		simpleLayoutAddNewline();
		
		FormField orgJedUrlOrgJedFF;
		addFormField(orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed","URL","",30,this),studLA.orgJed.urlOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedOznDrzavaFF;
		addFormField(orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava","Država i mjesto ustroj. jed.","",3,this),studLA.orgJed.oznDrzava);
		simpleLayoutAddNewline();
		
		FormField orgJedPostOznFF;
		addFormField(orgJedPostOznFF = new TextFormField("F.orgJedPostOzn","Poštanska oznaka","",9,this),studLA.orgJed.postOzn);
		simpleLayoutAddNewline();

		FormField orgJedUlicaBrFF;
		addFormField(orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr","Ulica i kućni broj","",30,this),studLA.orgJed.ulicaBr);
		simpleLayoutAddNewline();
		
		FormField orgJedAAIdcFF;
		addFormField(orgJedAAIdcFF = new TextFormField("F.orgJedAAIdc","","",22,this),studLA.orgJed.AAIdc);
		simpleLayoutAddNewline();
		
		FormField orgJedAAIDNSDomenaFF;
		addFormField(orgJedAAIDNSDomenaFF = new TextFormField("F.orgJedAAIDNSDomena","","",22,this),studLA.orgJed.AAIDNSDomena);
		simpleLayoutAddNewline();
		
		FormField orgJedNazOrgJedFF;
		addFormField(orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","","",30,this),studLA.orgJed.nazOrgJed);
		simpleLayoutAddNewline();
	}
}
