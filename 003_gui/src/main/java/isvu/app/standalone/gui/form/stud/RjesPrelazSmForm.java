/*
 * Shows one rjesPrelazSm record in a free-layout form: the student and institution reached through
 * stariUpisGodine, the previous and new year-enrolment records (stariUpisGodine, noviUpisGodine)
 * one under the other, then the decision date, number, generated number and reason. The
 * constructor builds the RjesPrelazSmWrapper first, then binds every form field to a field of that
 * wrapper, then calls addToForm. beforeQuery fills the current institution and its current
 * academic year into the query fields. New entries and deletions are refused through
 * isActionPermittedRoot.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.RjesPrelazSmWrapper;

import javax.swing.JLabel;

public class RjesPrelazSmForm extends FreeForm {
	/**
	 * Wrapper built in setDefaultWrapper and also handed to setWrapper; every field binding in
	 * setDefaultFormFields reads through it, so it must be set before they run.
	 */
	protected RjesPrelazSmWrapper rjesPrelazSm; 
	
	public RjesPrelazSmForm(FormFrame frame){
		super(frame);
		// Order matters: setDefaultFormFields dereferences rjesPrelazSm and its nested records, so
		// calling it before setDefaultWrapper would throw NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern(
				"/rjesPrelazSm/stariUpisGodine/studVU/orgJed/*"+
				"|/rjesPrelazSm/stariUpisGodine/studVU/stud/*"+
				"|/rjesPrelazSm/stariUpisGodine/studVU/smjer"+
				"|/rjesPrelazSm/noviUpisGodine/*"+
				"|/rjesPrelazSm/stariUpisGodine/centarVU"+
				"|/rjesPrelazSm/stariUpisGodine/upisGodinePreth"+
				"|/rjesPrelazSm/stariUpisGodine/temeljFinStudij"+
				"|/rjesPrelazSm/stariUpisGodine/indUpis"+
				"|/rjesPrelazSm/stariUpisGodine/studVU/razlprestprava"+
				"|/rjesPrelazSm/stariUpisGodine/studStudijVU"
				);
		setWrapper(rjesPrelazSm = new RjesPrelazSmWrapper(rwec));
		// The same four fields are suppressed on both the old and the new enrolment record;
		// changing one side without the other makes the two records fetch differently.
		rjesPrelazSm.stariUpisGodine.opisRazlogNeRacuna.setFetchSuppressed(true);
		rjesPrelazSm.stariUpisGodine.datPravaDo.setFetchSuppressed(true);
		rjesPrelazSm.stariUpisGodine.promjenaSmjera.setFetchSuppressed(true);
		rjesPrelazSm.stariUpisGodine.uPrekidu.setFetchSuppressed(true);
		
		rjesPrelazSm.noviUpisGodine.opisRazlogNeRacuna.setFetchSuppressed(true);
		rjesPrelazSm.noviUpisGodine.datPravaDo.setFetchSuppressed(true);
		rjesPrelazSm.noviUpisGodine.promjenaSmjera.setFetchSuppressed(true);
		rjesPrelazSm.noviUpisGodine.uPrekidu.setFetchSuppressed(true);

		// The two arrays are parallel: direction i applies to field i, so they must stay the same
		// length. Rows sort by institution code, then academic year, surname, first name, and
		// JMBAG as the last tie-breaker; two rows with the same institution, year and surname are
		// ordered by first name.
		wrapper.setOrderBy(new WrapperField[]{
				rjesPrelazSm.stariUpisGodine.sifVU,
				rjesPrelazSm.stariUpisGodine.akGodina,
				rjesPrelazSm.stariUpisGodine.studVU.stud.prezStud,
				rjesPrelazSm.stariUpisGodine.studVU.stud.imeStud,
				rjesPrelazSm.stariUpisGodine.JMBAG
		}
		,new String[]{
				"ASC",
				"ASC",
				"ASC",
				"ASC",
				"ASC"
		});
	}
	
	public void setDefaultFormFields(){
		// Institution code and JMBAG are the inputs a user types for a query; the name fields next
		// to them are filled from the fetched record.
		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",5,this);
		addFormField(sifVUFF,rjesPrelazSm.stariUpisGodine.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		sifVUFF.setInputEnabled(true);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","","",32,this);
		addFormField(orgJedNazOrgJedFF,rjesPrelazSm.stariUpisGodine.studVU.
				orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv VU");
		
		simpleLayoutAddNewline();
		
		FormField JMBAGFF = new TextFormField("F.JMBAG","Student","",7,this);
		addFormField(JMBAGFF,rjesPrelazSm.stariUpisGodine.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");
		JMBAGFF.setInputEnabled(true);
		
		FormField imeStudFF = new TextFormField("F.imeStud","","",14,this);
		addFormField(imeStudFF,rjesPrelazSm.stariUpisGodine.studVU.
				stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		
		FormField prezStudFF = new TextFormField("F.prezStud","","",15,this);
		addFormField(prezStudFF,rjesPrelazSm.stariUpisGodine.studVU.
				stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		
		simpleLayoutAddNewline();
		
		FormField sifUpGodStariFF = new TextFormField(
				"F.sifUpGodStari","Šifra prethodnog upisa godine","",4,this
		);
		// The previous enrolment code is bound with an extra false argument, as is the new one,
		// unlike the visible data fields.
		addFormField(sifUpGodStariFF,rjesPrelazSm.sifUpGodStari,false);
		
		JLabel labela1 = new FormLabel("Podaci o prethodnom upisnom listu:");
		addFormLabel(labela1,3,2,15,1);
		
		simpleLayoutAddSpaces(15);
		
		FormField stariUpisGodineAkGodinaFF = new TextFormField("F.stariUpisGodineAkGodina","Ak. godina","",4,this);
		addFormField(stariUpisGodineAkGodinaFF,rjesPrelazSm.stariUpisGodine.akGodina);
		stariUpisGodineAkGodinaFF.setInputEnabled(true);
		
		FormField stariUpisGodineAkGodina2FF = new TextFormField("F.stariUpisGodineAkGodina2","/","",4,this);
		addFormField(stariUpisGodineAkGodina2FF,rjesPrelazSm.stariUpisGodine.akGodina2);
		stariUpisGodineAkGodina2FF.setUserDefinedReportLongName("");
		FormField stariUpisGodineNastGodinaFF = new TextFormField("F.stariUpisGodineNastGodina","Nast. godina","",2,this);
		addFormField(stariUpisGodineNastGodinaFF,rjesPrelazSm.stariUpisGodine.nastGodina);	
		stariUpisGodineNastGodinaFF.setInputEnabled(true);
		
		// values and displayValues pair by index ("N" shows as "Ne", "1" as "Prvi" ... "9" as
		// "Deveti"), so both must keep the same length and order; both comboboxes below share them
		// and default to "N".
		String [] values = {"N","1","2","3","4","5","6","7","8","9"};
		String [] displayValues = {"Ne","Prvi","Drugi","Treći","Četvrti","Peti","Šesti","Sedmi","Osmi","Deveti"};

		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.stariUpisGodineParalelniStudij","Paralelni studij","",
                3,values,displayValues,"N",false,this),rjesPrelazSm.stariUpisGodine.paralelniStudij);
		
		simpleLayoutAddNewline();
		
		FormField sifUpGodFF = new TextFormField("F.sifUpGod","Šifra upisa godine","",4,this);
		addFormField(sifUpGodFF,rjesPrelazSm.sifUpGod,false);
		
		JLabel labela2 = new FormLabel("Podaci o novom upisnom listu:");
		addFormLabel(labela2,4,4,13,1);
		
		simpleLayoutAddSpaces(15);
		
		FormField noviUpisGodineAkGodinaFF = new TextFormField("F.noviUpisGodineAkGodina","Ak. godina","",4,this);
		addFormField(noviUpisGodineAkGodinaFF,rjesPrelazSm.noviUpisGodine.akGodina);
		FormField noviUpisGodineAkGodina2FF = new TextFormField("F.noviUpisGodineAkGodina2","/","",4,this);
		addFormField(noviUpisGodineAkGodina2FF,rjesPrelazSm.noviUpisGodine.akGodina2);
		noviUpisGodineAkGodina2FF.setUserDefinedReportLongName("");
		FormField noviUpisGodineNastGodinaFF = new TextFormField("F.noviUpisGodineNastGodina","Nast. godina","",2,this);
		addFormField(noviUpisGodineNastGodinaFF,rjesPrelazSm.noviUpisGodine.nastGodina);		
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.noviUpisGodineParalelniStudij","Paralelni studij","",
                3,values,displayValues,"N",false,this),rjesPrelazSm.noviUpisGodine.paralelniStudij);
		
		simpleLayoutAddNewline();
		
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rješenja","",7,this);
		addFormField(datumRjesenjeFF,rjesPrelazSm.datumRjesenje);

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rješenja","",15,this);
		addFormField(brojRjesenjeFF,rjesPrelazSm.brojRjesenje);
		
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje","Generirani broj rješenja","",7,this);
		addFormField(genBrojRjesenjeFF,rjesPrelazSm.genBrojRjesenje);
		// Generated number is shown but can be neither entered nor updated from this form.
		genBrojRjesenjeFF.setInputEnabled(false);genBrojRjesenjeFF.setUpdateEnabled(false);
		
		simpleLayoutAddNewline();
		
		// Stored code "1" means a regular change and "2" a change after loss of study rights; the
		// combo defaults to "1" and is locked for input and update below.
		String [] valuesRP = {"1","2"};
		String [] displayValuesRP = {"Regularan","Zbog gubitka prava studiranja na prethodnom studiju"};

		FormField razlogPrelazaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrelaza","Razlog prelaska","",
				 														15,valuesRP,displayValuesRP,
				 														"1",false,this);
		addFormField(razlogPrelazaFF,rjesPrelazSm.razlogPrelaza);
		
		razlogPrelazaFF.setInputEnabled(false);
		razlogPrelazaFF.setUpdateEnabled(false);
		razlogPrelazaFF.setUserDefinedReportLongName("Razlog prelaska");
		
	}
	
	/**
	 * Institution code and name come from Globals.temUstanova; the current academic year is then
	 * looked up from the integer value of the wrapper field bound to F.sifVU, so it relies on that
	 * field having been set just above. Focus ends on JMBAG, the field the user fills next.
	 */
	public void beforeQuery(){
		// postavi podatke trenutne ustanove
		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"),Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		int godina = IsvuFunctions.
						getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.noviUpisGodineAkGodina"),godina);
		moveFocus(getFormField("F.JMBAG"));
	}
	
	/**
	 * Matches the action strings exactly, hotkey text included, so both entry and deletion are
	 * blocked; any other action falls through to the parent rule.
	 */
	protected boolean isActionPermittedRoot(String action){
		if(
				action.equals("Unesi (F8)") || action.equals("Obriši (F3)")
		){
			return false;
		}else{
			return super.isActionPermittedRoot(action);
		}
	}
}
