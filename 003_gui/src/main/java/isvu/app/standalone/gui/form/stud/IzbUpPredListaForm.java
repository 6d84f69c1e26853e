/*
 * A grid form that lists elective subjects offered per academic year, showing the group, the
 * programme, the subject with its name, and its edition, workload, ECTS and duration. The
 * constructor builds the wrapper before binding fields and adding them to the form. Delete, insert
 * and edit are refused while the offering's programme direction is marked locked.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.IzbPredAkGodinaWrapper;

public class IzbUpPredListaForm extends GridForm {


	/**
	 * The row wrapper that every field in this form is bound to. It is created in
	 * setDefaultWrapper, which must run before setDefaultFormFields.
	 */
	protected IzbPredAkGodinaWrapper izbPredAkGodina;
	/**
	 * Konstruktor forme.
	 * 
	 * @param frame
	 *            container forme
	 * @see hr.fer.zpm.app.standalone.gui.form.FormInterface
	 * @see hr.fer.zpm.app.standalone.gui.frame.FormFrame
	 */
	public IzbUpPredListaForm(FormFrame frame) {
		this(frame, (String) null);
	}

	/**
	 * Kostruktor forme.
	 * 
	 * @param frame
	 *            container forme
	 * @param captionPrefix
	 *            naslov forme
	 * @see hr.fer.zpm.app.standalone.gui.form.FormInterface
	 * @see hr.fer.zpm.app.standalone.gui.frame.FormFrame
	 */
	public IzbUpPredListaForm(FormFrame frame, String captionPrefix) {
		super(frame, captionPrefix);
		// The wrapper must exist before setDefaultFormFields, because every field binds to one of
		// its members.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Inicijalno postavlja wrapper. Ovu metodu pozivamo prije metode
	 * <it>addToForm</it>.
	 */

	public void setDefaultWrapper() {
	    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern lists the related paths for the subject, the programme direction and the
		// parent group offer; their fields are read in setDefaultFormFields and
		// isActionPermittedMD.
		rwec
				.setDetachPattern("/izbPredAkGodina/pred/*|/izbPredAkGodina/ponudaIzbGrupa/nasProgSmjer/*|/izbPredAkGodina/ponudaIzbGrupa/nadPonudaIzbGrupa");
		izbPredAkGodina = new IzbPredAkGodinaWrapper(rwec);
		setWrapper(izbPredAkGodina);
		izbPredAkGodina.setDefaultOrderBy();
		// The subject and the group offer are fetched with each row; the offer supplies the lock
		// flag read in isActionPermittedMD.
		setFetchFields(new Object[] {izbPredAkGodina, izbPredAkGodina.pred,izbPredAkGodina.ponudaIzbGrupa});
	}

	/**
	 * Inicijalno postavlja gui formu. Ovu metodu pozivamo prije metode
	 * <it>addToForm</it>.
	 */
	public void setDefaultFormFields() {
		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra izborne grupe", "", 4, this);
		addFormField(sifIzbGrupaFF,izbPredAkGodina.sifIzbGrupa,false,true);
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra NPS", "", 4, this);
		addFormField(sifNasProgSmjerFF,izbPredAkGodina.sifNasProgSmjer,false,true);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF,izbPredAkGodina.akGodina,false,true);
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF,izbPredAkGodina.sifPred,true,true);
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 4, this);
		addFormField(nazPredFF,izbPredAkGodina.pred.nazPred,true,true);
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba predmeta", "", 2, this);
		addFormField(rbrIzvedbaFF,izbPredAkGodina.rbrIzvedba);
		FormField opterecenjeFF = new TextFormField("F.opterecenje", "Opterećenje", "", 30, this);
		addFormField(opterecenjeFF,izbPredAkGodina.opterecenje);
		FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
		addFormField(ECTSBodFF,izbPredAkGodina.ECTSBod);
		FormField trajeElUstNastFF= new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 2, this);
		addFormField(trajeElUstNastFF,izbPredAkGodina.trajeElUstNast);
	}
	
	// brisanje, unos i izmjena nisu dopusteni ako je smjer zakljucan
	protected boolean isActionPermittedMD(String actionName){
		// Actions are matched by their exact caption, shortcut included. A caption that differs in
		// any character is not blocked here and falls through to the base check.
		if ((actionName.equals("Obriši (F3)") || actionName.equals("Unesi (F8)")
				|| actionName.equals("Izmijeni (F9)")) &&  izbPredAkGodina.ponudaIzbGrupa.nasProgSmjer.zakljucan.getString().equals("D")){
			return false;
		}
		return super.isActionPermittedMD(actionName);
	}
}
