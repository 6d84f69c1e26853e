package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RokRazredSmjerCentarVUPosStatWrapper;

/**
 * Grid listing of special-status counts per row of the parent table, one grid row per status; rows
 * can be edited but not added or removed here.
 */
public class RokRazredSmjerCentarVUPosStatListaForm extends GridForm {
	
	//BEANS
	protected RokRazredSmjerCentarVUPosStatWrapper rokRazredSmjerCentarVUPosStat;
	
	//CONSTRUCTORS
	public RokRazredSmjerCentarVUPosStatListaForm(FormFrame frame) {
		this(frame, null);
	}
	public RokRazredSmjerCentarVUPosStatListaForm(FormFrame frame, String title) {
		super(frame, title);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	//BEAN METHODS
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attach pattern alternatives are separated by "|"; the trailing numbers tag each path so
		// the fetch list below can be matched against them.
		rwec.setAttachPattern("/rokRazredSmjerCentarVUPosStat|" // 0
			+ "/rokRazredSmjerCentarVUPosStat/posStatAkGod/posStat"	// 1
			+ "|"
			+ "/rokRazredSmjerCentarVUPosStat/rokRazredSmjerCentarVU"	// 2
		);
		rokRazredSmjerCentarVUPosStat = new RokRazredSmjerCentarVUPosStatWrapper(rwec);
		this.setWrapper(rokRazredSmjerCentarVUPosStat);
		rokRazredSmjerCentarVUPosStat.setDefaultOrderBy();
		// The grid's columns read values through posStatAkGod and posStatAkGod.posStat, so both
		// must be fetched with the base wrapper or those columns stay empty.
		this.setFetchFields(
			new Object[] {
				rokRazredSmjerCentarVUPosStat,	// 0
				rokRazredSmjerCentarVUPosStat.posStatAkGod,	// 1
				rokRazredSmjerCentarVUPosStat.posStatAkGod.posStat	// 1
			}
		);
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
		this.addFormField(sifVUFF, rokRazredSmjerCentarVUPosStat.sifVU);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		this.addFormField(akGodinaFF, rokRazredSmjerCentarVUPosStat.akGodina);
		FormField rbrRokFF = new TextFormField("F.rbrRok", "Redni broj roka", "", 3, this);
		this.addFormField(rbrRokFF, rokRazredSmjerCentarVUPosStat.rbrRok);
		FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar VU", "", 2, this);
		this.addFormField(oznCentarVUFF, rokRazredSmjerCentarVUPosStat.oznCentarVU);
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 3, this);
		this.addFormField(sifSmjerFF, rokRazredSmjerCentarVUPosStat.sifSmjer);

		FormField sifPosStatFF = new TextFormField("F.sifPosStat", "\u0160ifra posebnog statusa", "", 2, this);
		this.addFormField(sifPosStatFF, rokRazredSmjerCentarVUPosStat.sifPosStat);
		FormField nazPosStatFF = new TextFormField("F.nazPosStat", "Opis posebnog statusa", "", 2, this);
		// This column is bound through posStatAkGod.posStat, so it only shows a value when that
		// path is attached and fetched above.
		this.addFormField(nazPosStatFF, rokRazredSmjerCentarVUPosStat.posStatAkGod.posStat.nazPosStat);
		FormField brojPrijavljeniFF = new TextFormField("F.brojPrijavljeni","Kandidati prijavljeno","",4, this);
		this.addFormField(brojPrijavljeniFF, rokRazredSmjerCentarVUPosStat.brojPrijavljeni);
		FormField brojMozeUpisatiFF = new TextFormField("F.brojMozeSeUpisati", "Kandidati - mo\u017Ee se upisati","",4, this);
		this.addFormField(brojMozeUpisatiFF, rokRazredSmjerCentarVUPosStat.brojMozeSeUpisati);
		brojMozeUpisatiFF.setUserDefinedReportLongName("Broj studenata koji se mogu upisati");
		FormField brojUpisaniFF = new TextFormField("F.brojUpisani","Upisano","",4, this);
		this.addFormField(brojUpisaniFF, rokRazredSmjerCentarVUPosStat.brojUpisani);
	}
	
	// checks for actions not allowed on either master or detail
	protected boolean isActionPermittedMD(String action) {
		// Insert and delete are refused here whatever the base class allows. The strings must
		// match the action labels exactly, including the key suffix, or the check silently stops
		// matching.
		if (action.equals("Unesi (F8)") || action.equals("Obri\u0161i (F3)")) return false;
		return super.isActionPermittedMD(action);
	}
	
	/**
	 * Update reuses the insert defaults, so a count cleared while editing is saved as 0 rather
	 * than null.
	 */
	public void beforeUpdateRow() {
		this.beforeInsertRow();
	}
	
	/**
	 * Null counts become 0 before the row is written. wrapperToForm then copies the zeroes back to
	 * the grid so the shown row matches what is stored.
	 */
	public void beforeInsertRow() {
		if (rokRazredSmjerCentarVUPosStat.brojPrijavljeni.isNull()) rokRazredSmjerCentarVUPosStat.brojPrijavljeni.setValue(0);
		if (rokRazredSmjerCentarVUPosStat.brojMozeSeUpisati.isNull()) rokRazredSmjerCentarVUPosStat.brojMozeSeUpisati.setValue(0);
		if (rokRazredSmjerCentarVUPosStat.brojUpisani.isNull()) rokRazredSmjerCentarVUPosStat.brojUpisani.setValue(0);
		this.wrapperToForm();
	}

}
