/*
 * Single-record editor for a survey calendar entry: the organisational unit it belongs to, the
 * survey, the academic year, the teaching element and semester, and the survey's start and end
 * dates. Besides the entry's own columns, it shows many attributes read through the related
 * orgJed, anketa and rbrElUstNastV wrappers, so one screen shows the unit's contact data and the
 * survey's settings alongside the calendar row. Each field is followed by simpleLayoutAddNewline,
 * placing one field per line in the order written. No insert or update hooks are overridden, so
 * saving follows the FreeForm defaults.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.KalendarAnketaWrapper;

public class KalendarAnketaForm 
   extends FreeForm {

protected KalendarAnketaWrapper kalendarAnketa;
public KalendarAnketaForm(FormFrame parent) {
	super(parent);
	setDefaultWrapper();
	setDefaultFormFields();
	addToForm();
}

public void setDefaultWrapper(){
	setWrapper(kalendarAnketa = new KalendarAnketaWrapper());
	kalendarAnketa.setDefaultOrderBy();
}

public void setDefaultFormFields(){
	FormField sifOrgJedFF;
	// sifOrgJed is the calendar row's own column; the fields after it down to nazOrgJed read the
	// related organisational unit through kalendarAnketa.orgJed.
	addFormField(sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustrojstvena jedinica", "", 4, this), kalendarAnketa.sifOrgJed);
	simpleLayoutAddNewline();
	FormField orgJedKratOrgJedFF;
	// Short name, type and the parent, generic and home-institution codes of the unit follow, each
	// as a plain text field of width 4 or less.
	addFormField(orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this), kalendarAnketa.orgJed.kratOrgJed);
	simpleLayoutAddNewline();
	FormField orgJedSifVrOrgJedFF;
	addFormField(orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this), kalendarAnketa.orgJed.sifVrOrgJed);
	simpleLayoutAddNewline();
	FormField orgJedSifNadOrgJedFF;
	addFormField(orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this), kalendarAnketa.orgJed.sifNadOrgJed);
	simpleLayoutAddNewline();
	FormField orgJedSifGenOrgJedFF;
	addFormField(orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this), kalendarAnketa.orgJed.sifGenOrgJed);
	simpleLayoutAddNewline();
	FormField orgJedSifMatOrgJedFF;
	addFormField(orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this), kalendarAnketa.orgJed.sifMatOrgJed);
	simpleLayoutAddNewline();
	FormField orgJedTelOrgJedFF;
	// Contact fields (phone, fax, email, URL) use widths of 30 or 22.
	addFormField(orgJedTelOrgJedFF = new TextFormField("F.orgJedTelOrgJed", "Telefon", "", 30, this), kalendarAnketa.orgJed.telOrgJed);
	simpleLayoutAddNewline();
	FormField orgJedFaksOrgJedFF;
	addFormField(orgJedFaksOrgJedFF = new TextFormField("F.orgJedFaksOrgJed", "Faks", "", 30, this), kalendarAnketa.orgJed.faksOrgJed);
	simpleLayoutAddNewline();
	FormField orgJedEmailOrgJedFF;
	addFormField(orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this), kalendarAnketa.orgJed.emailOrgJed);
	simpleLayoutAddNewline();
	FormField orgJedUrlOrgJedFF;
	addFormField(orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this), kalendarAnketa.orgJed.urlOrgJed);
	simpleLayoutAddNewline();
	FormField orgJedOznDrzavaFF;
	// Country and place, postal code and street describe the unit's address.
	addFormField(orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this), kalendarAnketa.orgJed.oznDrzava);
	simpleLayoutAddNewline();
	FormField orgJedPostOznFF;
	addFormField(orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "Poštanska oznaka", "", 9, this), kalendarAnketa.orgJed.postOzn);
	simpleLayoutAddNewline();
	FormField orgJedUlicaBrFF;
	addFormField(orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this), kalendarAnketa.orgJed.ulicaBr);
	simpleLayoutAddNewline();
	FormField orgJedAAIdcFF;
	// This and the next two fields have empty labels, so the screen shows them without a caption.
	addFormField(orgJedAAIdcFF = new TextFormField("F.orgJedAAIdc", "", "", 22, this), kalendarAnketa.orgJed.AAIdc);
	simpleLayoutAddNewline();
	FormField orgJedAAIDNSDomenaFF;
	addFormField(orgJedAAIDNSDomenaFF = new TextFormField("F.orgJedAAIDNSDomena", "", "", 22, this), kalendarAnketa.orgJed.AAIDNSDomena);
	simpleLayoutAddNewline();
	FormField orgJedNazOrgJedFF;
	addFormField(orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this), kalendarAnketa.orgJed.nazOrgJed);
	simpleLayoutAddNewline();
	FormField sifAnketaFF;
	// sifAnketa is the row's own column; the three fields after it read the survey's respondent
	// type, respondent group and anonymity through kalendarAnketa.anketa.
	addFormField(sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this), kalendarAnketa.sifAnketa);
	simpleLayoutAddNewline();
	FormField anketaVrIspitanikFF;
	addFormField(anketaVrIspitanikFF = new TextFormField("F.anketaVrIspitanik", "Vrsta ispitanika", "", 2, this), kalendarAnketa.anketa.vrIspitanik);
	simpleLayoutAddNewline();
	FormField anketaGrupaIspitanikFF;
	addFormField(anketaGrupaIspitanikFF = new TextFormField("F.anketaGrupaIspitanik", "Grupa ispitanika", "", 2, this), kalendarAnketa.anketa.grupaIspitanik);
	simpleLayoutAddNewline();
	FormField anketaAnonimnaFF;
	addFormField(anketaAnonimnaFF = new TextFormField("F.anketaAnonimna", "Anketa anonimna", "", 2, this), kalendarAnketa.anketa.anonimna);
	simpleLayoutAddNewline();
	FormField akGodinaFF;
	// From here the fields bind to the calendar row again, except the semester name, which comes
	// through rbrElUstNastV.
	addFormField(akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this), kalendarAnketa.akGodina);
	simpleLayoutAddNewline();
	FormField oznElustNastFF;
	addFormField(oznElustNastFF = new TextFormField("F.oznElustNast", "Oznaka", "", 2, this), kalendarAnketa.oznElustNast);
	simpleLayoutAddNewline();
	FormField rbrElUstNastFF;
	// Width 1 allows a single character for the semester ordinal.
	addFormField(rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this), kalendarAnketa.rbrElUstNast);
	simpleLayoutAddNewline();
	FormField rbrElUstNastVNazRbrElUstNastFF;
	// Shows the name that matches rbrElUstNast, read from the related rbrElUstNastV record.
	addFormField(rbrElUstNastVNazRbrElUstNastFF = new TextFormField("F.rbrElUstNastVNazRbrElUstNast", "", "", 30, this), kalendarAnketa.rbrElUstNastV.nazRbrElUstNast);
	simpleLayoutAddNewline();
	FormField datumOdFF;
	// Both dates use plain text fields of width 7 rather than a dedicated date control.
	addFormField(datumOdFF = new TextFormField("F.datumOd", "Početak ankete", "", 7, this), kalendarAnketa.datumOd);
	simpleLayoutAddNewline();
	FormField datumDoFF;
	addFormField(datumDoFF = new TextFormField("F.datumDo", "Kraj ankete", "", 7, this), kalendarAnketa.datumDo);
	simpleLayoutAddNewline();
}

}
