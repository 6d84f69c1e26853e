/*
 * Lists rjesPrelazSm records in a grid with the student's JMBAG, OIB and name, the old and new
 * academic year, teaching year and parallel-study values, plus the decision date, number,
 * generated number and reason. The constructor follows the same order as the single-record form:
 * wrapper first, then field bindings, then addToForm. Ordering comes from the wrapper's own
 * setDefaultOrderBy, and setFetchFields names the wrapper objects whose data is loaded for the
 * rows. No action is restricted here, since isActionPermittedRoot is not overridden.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.RjesPrelazSmWrapper;

public class RjesPrelazSmListaForm extends GridForm {


	/**
	 * Wrapper created in setDefaultWrapper; the field bindings read through it, so
	 * setDefaultFormFields must run after it is set.
	 */
	protected RjesPrelazSmWrapper rjesPrelazSm; 
	
	public RjesPrelazSmListaForm(FormFrame frame){
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern(
				"/rjesPrelazSm/stariUpisGodine/studVU/orgJed/*"+
				"|/rjesPrelazSm/stariUpisGodine/studVU/stud/*"+
				"|/rjesPrelazSm/stariUpisGodine/studVU/smjer/*"+
				"|/rjesPrelazSm/stariUpisGodine/studStudijVU/*"+
				"|/rjesPrelazSm/stariUpisGodine/upisGodinePreth/*"+
				"|/rjesPrelazSm/noviUpisGodine/*"+
				"|/rjesPrelazSm/stariUpisGodine/centarVU"+
				"|/rjesPrelazSm/stariUpisGodine/upisGodinePreth"+
				"|/rjesPrelazSm/stariUpisGodine/temeljFinStudij"+
				"|/rjesPrelazSm/stariUpisGodine/indUpis"+
				"|/rjesPrelazSm/stariUpisGodine/studVU/razlprestprava"
				);
		setWrapper(rjesPrelazSm = new RjesPrelazSmWrapper(rwec));
		// Sorting is left to the wrapper's default order rather than an explicit field list.
		rjesPrelazSm.setDefaultOrderBy();
		
		// Lists the root wrapper, both enrolment records, and the institution and student records
		// reached through stariUpisGodine.studVU, the nested records the grid columns bind to.
		setFetchFields(new Object[]
		{
				rjesPrelazSm,
				rjesPrelazSm.stariUpisGodine,
				rjesPrelazSm.stariUpisGodine.studVU.orgJed,
				rjesPrelazSm.stariUpisGodine.studVU.stud,
				rjesPrelazSm.noviUpisGodine,
		});
		
	}
	
	public void setDefaultFormFields(){
		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",5,this);
		// Institution code, the old year, teaching year and parallel-study columns, and the new
		// parallel-study and generated-number columns are bound with false as an extra argument;
		// the others use the two-argument form.
		addFormField(sifVUFF,rjesPrelazSm.stariUpisGodine.sifVU,false);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",15,this);
		addFormField(JMBAGFF,rjesPrelazSm.stariUpisGodine.JMBAG);
		
		FormField OIBFF = new TextFormField("F.OIB","OIB studenta","",15,this);
		addFormField(OIBFF,rjesPrelazSm.stariUpisGodine.studVU.
				stud.OIB);
		
		FormField imeStudFF = new TextFormField("F.imeStud","Ime studenta","",20,this);
		addFormField(imeStudFF,rjesPrelazSm.stariUpisGodine.studVU.
				stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud","Prezime studenta","",20,this);
		addFormField(prezStudFF,rjesPrelazSm.stariUpisGodine.studVU.
				stud.prezStud);
		
		FormField stariUpisGodineAkGodinaFF = new TextFormField("F.stariUpisGodineAkGodina","Ak. god.","",4,this);
		addFormField(stariUpisGodineAkGodinaFF,rjesPrelazSm.stariUpisGodine.akGodina,false);	
		FormField stariUpisGodineNastGodinaFF = new TextFormField("F.stariUpisGodineNastGodina","Nast. god.","",2,this);
		addFormField(stariUpisGodineNastGodinaFF,rjesPrelazSm.stariUpisGodine.nastGodina,false);
		// Parallel study is a plain two-character text column here, so the raw code is shown
		// rather than the combobox labels used in the single-record form.
		FormField stariUpisGodineParalelniStudij = new TextFormField("F.stariUpisGodineParalelniStudij","Paralelni studij","",2,this);
		addFormField(stariUpisGodineParalelniStudij,rjesPrelazSm.stariUpisGodine.paralelniStudij,false);
		
		FormField noviUpisGodineAkGodinaFF = new TextFormField("F.noviUpisGodineAkGodina","Prelazi na ak. god.","",4,this);
		addFormField(noviUpisGodineAkGodinaFF,rjesPrelazSm.noviUpisGodine.akGodina);
		FormField noviUpisGodineNastGodinaFF = new TextFormField("F.noviUpisGodineNastGodina","Prelazi na nast. god.","",2,this);
		addFormField(noviUpisGodineNastGodinaFF,rjesPrelazSm.noviUpisGodine.nastGodina);		
		FormField noviUpisGodineParalelniStudij = new TextFormField("F.noviUpisGodineParalelniStudij","Prelazi na paralelni studij","",2,this);
		addFormField(noviUpisGodineParalelniStudij,rjesPrelazSm.noviUpisGodine.paralelniStudij,false);

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rješenja","",7,this);
		addFormField(datumRjesenjeFF,rjesPrelazSm.datumRjesenje);
		
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rješenja","",15,this);
		addFormField(brojRjesenjeFF,rjesPrelazSm.brojRjesenje);
		
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje","Generirani br. rješ.","",4,this);
		addFormField(genBrojRjesenjeFF,rjesPrelazSm.genBrojRjesenje,false);
		
		
		// Same code-to-label pairs as the single-record form, matched by index; the combo defaults
		// to "1" and is locked for input and update.
		String [] valuesRP = {"1","2"};
		String [] displayValuesRP = {"Regularan","Zbog gubitka prava studiranja na prethodnom studiju"};

		FormField razlogPrelazaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrelaza","Razlog prelaska","",
				 														15,valuesRP,displayValuesRP,
				 														"1",false,this);
		addFormField(razlogPrelazaFF,rjesPrelazSm.razlogPrelaza);
		
		razlogPrelazaFF.setInputEnabled(false);
		razlogPrelazaFF.setUpdateEnabled(false);
	}
}
