/*
 * Builds a grid form listing rjesFin rows, each shown with values from its linked upisGodine
 * record and from that record's student, institution and financing basis. The constructor fixes
 * the call order: setDefaultWrapper creates the wrapper and stores it in rjesFin,
 * setDefaultFormFields binds one text field per column through paths starting at that field, and
 * addToForm runs last, after every field is registered. Both later steps read the wrapper that
 * setDefaultWrapper creates.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RjesFinWrapper;

public class RjesFinListaForm extends GridForm {

	/**
	 * Assigned only in setDefaultWrapper, and every binding in setDefaultFormFields dereferences
	 * it. If the bindings ran first, or an override skipped the assignment, they would throw a
	 * NullPointerException.
	 */
	protected RjesFinWrapper rjesFin;

	public RjesFinListaForm( FormFrame frame ) {
		super(frame);

		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/rjesFin/upisGodine/studVU/stud/*|/rjesFin/upisGodine/studVU/orgJed/*|"+
				"/rjesFin/upisGodine/studVU/smjer/*|/rjesFin/upisGodine/centarVU/*|"+
				"/rjesFin/upisGodine/studStudijVU/*|/rjesFin/upisGodine/upisGodinePreth/*");
		// Builds the wrapper with the constraint, stores it in the field and hands it to the form
		// in one expression, so the field and the form's wrapper are the same object.
		this.setWrapper(rjesFin = new RjesFinWrapper(rwec));
		rjesFin.setDefaultOrderBy();

		// Each object whose column is bound below appears here: upisGodine for its own columns,
		// stud for OIB and names, and orgJed for the institution name. Both temeljFinStudij
		// objects are listed because the form shows two financing descriptions, one reached
		// through upisGodine and one on rjesFin itself.
		this.setFetchFields(new Object[] { rjesFin, rjesFin.upisGodine,
				rjesFin.upisGodine.studVU.stud, rjesFin.upisGodine.studVU.orgJed,
				rjesFin.temeljFinStudij, rjesFin.upisGodine.temeljFinStudij });
	}

	public void setDefaultFormFields() {
		FormField sifUpGodStariFF = new TextFormField("F.sifUpGodStari","Šifra upisa godine","",4,this);
		// Only this field passes false,true to the four-argument overload; the four later
		// upisGodine fields that use explicit flags all pass false,false.
		this.addFormField(sifUpGodStariFF,rjesFin.sifUpGodStari,false,true);

		FormField upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU","Šifra visokog učilišta","",4,this);
		this.addFormField(upisGodineSifVUFF,rjesFin.upisGodine.sifVU);

		FormField upisGodineNazVUFF = new TextFormField("F.upisGodineNazVU","Naziv visokog učilišta","",4,this);
		this.addFormField(upisGodineNazVUFF,rjesFin.upisGodine.studVU.orgJed.nazOrgJed);

		FormField upisGodineJMBAGFF = new TextFormField("F.upisGodineJMBAG","JMBAG","",15,this);
		this.addFormField(upisGodineJMBAGFF,rjesFin.upisGodine.JMBAG);

		FormField upisGodineOIBFF = new TextFormField("F.upisGodineOIB","OIB studenta","",15,this);
		this.addFormField(upisGodineOIBFF,rjesFin.upisGodine.studVU.stud.OIB);

		FormField upisGodineImeFF = new TextFormField("F.upisGodineIme","Ime studenta","",20,this);
		this.addFormField(upisGodineImeFF,rjesFin.upisGodine.studVU.stud.imeStud);

		FormField upisGodinePrezimeFF = new TextFormField("F.upisGodinePrezime","Prezime studenta","",20,this);
		this.addFormField(upisGodinePrezimeFF,rjesFin.upisGodine.studVU.stud.prezStud);

		FormField upisGodineAkGodinaFF = new TextFormField("F.upisGodineAkGodina","Akademska godina","",4,this);
		this.addFormField(upisGodineAkGodinaFF,rjesFin.upisGodine.akGodina);

		FormField upisGodineNastGodinaFF = new TextFormField("F.upisGodineNastGodina","Nastavna godina","",2,this);
		this.addFormField(upisGodineNastGodinaFF,rjesFin.upisGodine.nastGodina);

		FormField upisGodineSifTemeljFinFF = new TextFormField("F.upisGodineSifTemeljFin","Temelj financiranja studija","",2,this);
		this.addFormField(upisGodineSifTemeljFinFF,rjesFin.upisGodine.sifTemeljFin);

		FormField upisGodineOpisStariTemeljFinFF = new TextFormField("F.upisGodineOpisStariTemeljFin","Stari temelj financiranja studija","",10,this);
		// Reads the description through upisGodine.temeljFinStudij under the "old" label, while
		// the later description field reads rjesFin.temeljFinStudij, so the two paths must not be
		// swapped.
		this.addFormField(upisGodineOpisStariTemeljFinFF,rjesFin.upisGodine.temeljFinStudij.opisTemeljFin);

		FormField upisGodineOznCentarVUFF = new TextFormField("F.upisGodineOznCentarVU","Centar visokog učilišta","",3,this);
		this.addFormField(upisGodineOznCentarVUFF,rjesFin.upisGodine.oznCentarVU,false,false);

		FormField upisGodineParalelniStudijFF = new TextFormField("F.upisGodineParalelniStudij","Paralelni studij","",2,this);
		this.addFormField(upisGodineParalelniStudijFF,rjesFin.upisGodine.paralelniStudij);

		FormField upisGodineSifIndUpisFF = new TextFormField("F.upisGodineSifIndUpis","Indikator upisa","",1,this);
		this.addFormField(upisGodineSifIndUpisFF,rjesFin.upisGodine.sifIndUpis,false,false);

		FormField upisGodineNacinUpisaFF = new TextFormField("F.upisGodineNacinUpisa","Način upisa","",2,this);
		this.addFormField(upisGodineNacinUpisaFF,rjesFin.upisGodine.nacinUpisa,false,false);

		FormField upisGodineObavioSveFF = new TextFormField("F.upisGodineObavioSve","Upis obavljen u cijelosti","",2,this);
		this.addFormField(upisGodineObavioSveFF,rjesFin.upisGodine.obavioSve,false,false);

		FormField sifTemeljFinNovoFF = new TextFormField("F.sifTemeljFinNovo","Novi temelj financiranja","",1,this);
		this.addFormField(sifTemeljFinNovoFF,rjesFin.sifTemeljFinNovo);

		FormField temeljFinStudijOpisTemeljFinFF = new TextFormField("F.temeljFinStudijOpisTemeljFin","Opis temelja financiranja studija","",30,this);
		this.addFormField(temeljFinStudijOpisTemeljFinFF,rjesFin.temeljFinStudij.opisTemeljFin);
		
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rješenja","",7,this);
		this.addFormField(datumRjesenjeFF,rjesFin.datumRjesenje);

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rješenja","",15,this);
		this.addFormField(brojRjesenjeFF,rjesFin.brojRjesenje);

		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje","Generirani broj rješenja","",4,this);
		this.addFormField(genBrojRjesenjeFF,rjesFin.genBrojRjesenje);
	}
	
}
