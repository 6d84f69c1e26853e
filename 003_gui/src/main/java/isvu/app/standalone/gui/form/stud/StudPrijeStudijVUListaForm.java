/*
 * Sets up a grid form over StudPrijeStudijVUWrapper rows. The constructor first builds the wrapper
 * with an expand constraint naming the related paths, then applies the default ordering and
 * registers the fetch fields. It then binds one form field per displayed column and finally calls
 * addToForm. Most columns come straight from the row, while the institution, generic unit, student
 * and mobility program names are read through nested wrappers reached via studStudijVU, orgJed and
 * programLL.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.StudPrijeStudijVUWrapper;

public class StudPrijeStudijVUListaForm extends GridForm{
	
	/**
	 * Root wrapper for the grid. It is assigned in setDefaultWrapper and then read by
	 * setDefaultFormFields to reach every bound column, so it is null until the former has run.
	 */
	protected StudPrijeStudijVUWrapper studPrijeStudijVU;
	
	public StudPrijeStudijVUListaForm(FormFrame frame){
		super(frame);
		// Order matters: setDefaultFormFields dereferences studPrijeStudijVU and its nested
		// wrappers, so calling it before setDefaultWrapper would throw a NullPointerException.
		// addToForm is called only after both have run.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern is a pipe-separated list of paths rooted at /studPrijeStudijVU. Each
		// path names a chain of related wrappers matching the nested chains the fields read
		// through, e.g. /studPrijeStudijVU/programLL/vrProgramLL reaches the wrapper that holds
		// nazVrProgramLL.
		rwec.setAttachPattern("/studPrijeStudijVU|/studPrijeStudijVU/studStudijVU/studVU|/studPrijeStudijVU/studStudijVU/studVU/stud|/studPrijeStudijVU/orgJed/genOrgJed|/studPrijeStudijVU/studStudijVU/studVU/orgJed/genOrgJed|/studPrijeStudijVU/programLL/vrProgramLL");
		// The assignment inside the call keeps the field and the form's wrapper pointing at the
		// same object.
		setWrapper(studPrijeStudijVU = new StudPrijeStudijVUWrapper(rwec)); 
		studPrijeStudijVU.setDefaultOrderBy();
		// Lists the root and eight nested wrappers, and each nested wrapper that a form field
		// below reads through appears here.
		setFetchFields(new Object [] {studPrijeStudijVU,
									studPrijeStudijVU.studStudijVU.studVU.orgJed,
									studPrijeStudijVU.studStudijVU.studVU.orgJed.genOrgJed,
									studPrijeStudijVU.studStudijVU.studVU.stud,
									studPrijeStudijVU.orgJed,
									studPrijeStudijVU.studStudijVU,
									studPrijeStudijVU.studStudijVU.studVU,
									studPrijeStudijVU.programLL,
									studPrijeStudijVU.programLL.vrProgramLL
		});
	}
	
	public void setDefaultFormFields() {
		// Fields come in pairs: a code read from the row itself, then a name read through a nested
		// wrapper. For example, sifVU here is followed by the institution name from
		// studStudijVU.studVU.orgJed.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te","",5,this);
		addFormField(sifVUFF, studPrijeStudijVU.sifVU);
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog u\u010dili\u0161ta","",21,this);
		addFormField(nazVUFF, studPrijeStudijVU.studStudijVU.studVU.orgJed.nazOrgJed);
		FormField NazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generi\u010dkog VU","",12,this);
		addFormField(NazGenOrgJedFF, studPrijeStudijVU.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student","",7,this);
		addFormField(JMBAGFF, studPrijeStudijVU.JMBAG);
		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta","",12,this);
		addFormField(studImeStudFF, studPrijeStudijVU.studStudijVU.studVU.stud.imeStud);
		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta","",19,this);
		addFormField(studPrezStudFF, studPrijeStudijVU.studStudijVU.studVU.stud.prezStud);
		// values and displayValues are parallel arrays, so index i of one is shown as index i of
		// the other. Stored "3" displays as "Treći" and "N" as "Ne", so both arrays must keep the
		// same length and order.
		String values[] = new String[] {"N","1","2","3","4","5","6","7","8","9"};
		String displayValues[] = new String[] {"Ne","Prvi","Drugi","Tre\u0107i","\u010cetvrti","Peti","\u0160esti","Sedmi","Osmi","Deveti"};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij","Paralelan studij", "",4,values,displayValues,"N",false,this);
		addFormField(paralelniStudijFF, studPrijeStudijVU.paralelniStudij);	
		FormField rbrStudPrijeStudijVUFF = new TextFormField("F.rbrStudPrijeStudijVU","Rbr. priznatih aktivnosti","",2,this);
		addFormField(rbrStudPrijeStudijVUFF, studPrijeStudijVU.rbrStudPrijeStudijVU);
		FormField nazSmjerFF = new TextFormField("F.nazSmjer","Zadnji upisani element strukture studija","",40,this);
		addFormField(nazSmjerFF, studPrijeStudijVU.nazSmjer);
		FormField razinaVrstaStudijaFF = new TextFormField("F.razinaVrstaStudija","Razina i vrsta studija","",24,this);
		addFormField(razinaVrstaStudijaFF, studPrijeStudijVU.razinaVrstaStudija);
		FormField nacinIzvedbeFF = new TextFormField("F.nacinIzvedbe", "Na\u010din izvedbe studija","",7,this);
		addFormField(nacinIzvedbeFF, studPrijeStudijVU.nacinIzvedbe);
		// sifOrgJedPartner is the code stored on the row. The next field reads its name through
		// studPrijeStudijVU.orgJed, the orgJed chain attached without the studStudijVU prefix.
		FormField sifOrgJedPartnerFF = new TextFormField("F.sifOrgJedPartner","Institucija na kojoj je obavljena aktivnost","",5,this);
		addFormField(sifOrgJedPartnerFF, studPrijeStudijVU.sifOrgJedPartner);
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","Naziv institucije na kojoj je obavljena aktivnost","",34,this);
		addFormField(orgJedNazOrgJedFF, studPrijeStudijVU.orgJed.nazOrgJed);
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rje\u0161enja","",7,this);
		addFormField(datumRjesenjeFF, studPrijeStudijVU.datumRjesenje);
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rje\u0161enja","",24,this);
		addFormField(brojRjesenjeFF, studPrijeStudijVU.brojRjesenje);
		FormField komentarFF = new TextFormField("F.komentar", "Komentar","",40,this);
		addFormField(komentarFF, studPrijeStudijVU.komentar);
		
		// Mobility program block: the program and type codes come from the row and from programLL,
		// and their names come from programLL and programLL.vrProgramLL.
		FormField sifProgramLLFF = new TextFormField("F.sifProgramLL","Program mobilnosti","",5,this);
		addFormField(sifProgramLLFF, studPrijeStudijVU.sifProgramLL);
		FormField nazProgramLLFF = new TextFormField("F.nazProgramLL","Naziv programa mobilnosti","",34,this);
		addFormField(nazProgramLLFF, studPrijeStudijVU.programLL.nazProgramLL);
		FormField programLLSifVrProgramLLFF = new TextFormField("F.sifVrProgramLL","Vrsta programa mobilnosti","",5,this);
		addFormField(programLLSifVrProgramLLFF, studPrijeStudijVU.programLL.sifVrProgramLL);
		FormField nazVrProgramLLFF = new TextFormField("F.nazVrProgramLL","Naziv vrste programa mobilnosti","",34,this);
		addFormField(nazVrProgramLLFF, studPrijeStudijVU.programLL.vrProgramLL.nazVrProgramLL);
		FormField datumOdFF = new TextFormField("F.datumOd", "Boravi od","",7,this);
		addFormField(datumOdFF, studPrijeStudijVU.datumOd);
		FormField datumDoFF = new TextFormField("F.datumDo", "Boravi do","",7,this);
		addFormField(datumDoFF, studPrijeStudijVU.datumDo);
	}
}
